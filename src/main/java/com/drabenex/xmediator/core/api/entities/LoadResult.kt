/*
 * The outcome of one load: its lifecycle and waterfall ids and, when an instance won, that
 * instance with its eCPM.
 */
package com.drabenex.xmediator.core.api.entities

data class LoadResult(
    val lifecycleId: String,
    val waterfallId: String,
    private val winningInstance: InstanceInformation?,
) {
    fun successResultOrNull(): InstanceInformation? = winningInstance
}
