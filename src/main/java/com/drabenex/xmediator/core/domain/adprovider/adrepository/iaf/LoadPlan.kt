/*
 * The caches a chosen rule (or the primary cache alone) loads from, in order.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.domain.adprovider.adrepository.AdRuleProvider
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdRuleSet
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult
import kotlinx.coroutines.CoroutineScope

class LoadPlan(
	private val cacheTypes: List<AdCacheType>,
	rule: AdRuleSet.AdRule?,
	private val cacheServices: LinkedHashMap<AdCacheType, AdRuleProvider>,
	fillerServices: LinkedHashMap<AdCacheType, AdRuleProvider>,
	scope: CoroutineScope,
	opportunityId: String,
) {
	/**
	 * The first available entry of the plan's cache types, in order, or NoFill.
	 */
	fun entry(): Either<LoadError, WaterfallResult.ResultEntry> =
		cacheTypes.firstNotNullOfOrNull { cacheServices[it]?.availableEntries()?.firstOrNull() }
			?.let { success(it) } ?: error(LoadError.NoFill)
}
