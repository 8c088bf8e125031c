/*
 * Holds what serving a load plan's entry needs: the entry and its plan, a coroutine scope and
 * dispatchers, filler providers keyed by cache type in insertion order, the viewability
 * configuration, a current-flag and the cache type inside a holder. All of these are fixed at
 * construction.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.domain.adprovider.adrepository.AdRuleProvider
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult
import com.drabenex.xmediator.core.infrastructure.repositories.ViewabilityConfigurationRepository
import com.drabenex.xmediator.core.utils.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * The loadable for the entry a load plan yielded.
 */
class IafAdLoadable(
	val entry: WaterfallResult.ResultEntry,
	val loadPlan: LoadPlan,
	val scope: CoroutineScope,
	val fillerServices: LinkedHashMap<AdCacheType, AdRuleProvider>,
	val setAsCurrent: Boolean,
	val viewabilityConfiguration: ViewabilityConfigurationRepository,
	val cacheTypeHolder: CacheTypeHolder,
	val dispatchers: CoroutineDispatchers,
) : Loadable {
	/**
	 * A slot for any extra object; it stays null until something assigns it.
	 */
	var extraData: Any? = null
}

/**
 * Wraps one cache type, which cannot change after construction.
 */
class CacheTypeHolder(val cacheType: AdCacheType)
