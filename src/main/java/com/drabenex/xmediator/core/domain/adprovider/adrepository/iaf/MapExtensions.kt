package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

/**
 * Puts the entries whose value matches the predicate into the destination, in iteration order.
 */
internal inline fun <K, V, M : MutableMap<in K, in V>> Map<out K, V>.filterValuesTo(
	destination: M,
	predicate: (V) -> Boolean,
): M = filterTo(destination) { predicate(it.value) }
