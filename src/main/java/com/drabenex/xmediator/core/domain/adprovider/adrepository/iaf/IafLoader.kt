/*
 * Builds a loadable ad for one opportunity by checking which caches hold ready entries, choosing
 * an ad rule from them and turning that rule into a load plan. load() scores the first entry of
 * the primary cache and passes it, with the non-empty caches, to IafRuleSelector. When no rule
 * wins, it falls back to a plan over the primary cache alone. If the plan yields an entry, that
 * entry is wrapped in an IafAdLoadable, which becomes the current loadable, and its load result
 * becomes the current result.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.adprovider.adrepository.AdRuleProvider
import com.drabenex.xmediator.core.domain.adprovider.adrepository.PendingLoadable
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdRuleSet
import com.drabenex.xmediator.core.domain.core.getValue
import com.drabenex.xmediator.core.domain.fullscreen.listener.FullScreenListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.waterfall.entities.result.ResultLoader
import com.drabenex.xmediator.core.domain.waterfall.entities.result.ScoreCalculator
import com.drabenex.xmediator.core.infrastructure.repositories.ViewabilityConfigurationRepository
import com.drabenex.xmediator.core.utils.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope

class IafLoader(
	private val primaryCacheType: AdCacheType,
	private val cacheServices: LinkedHashMap<AdCacheType, AdRuleProvider>,
	private val fillerServices: LinkedHashMap<AdCacheType, AdRuleProvider>,
	private val rules: List<AdRuleSet.AdRule>,
	private val scope: CoroutineScope,
	private val initialResult: LoadResult,
	iafRuleSelector: IafRuleSelector,
	private val opportunityId: String,
	private val viewabilityConfiguration: ViewabilityConfigurationRepository,
	private val dispatchers: CoroutineDispatchers
) : ResultLoader {

	/**
	 * Copied onto each new loadable when it is created, so it must be set before load() to reach
	 * that loadable.
	 */
	var extraData: Any? = null

	/**
	 * Stays null until a load() produces an entry; until then currentResult() reports
	 * initialResult.
	 */
	private var lastResult: LoadResult? = null
	override fun currentResult(): LoadResult {
		return lastResult ?: initialResult
	}

	/**
	 * Starts as a PendingLoadable, so load() and getLoadable() return it until some plan yields an
	 * entry.
	 */
	private var currentLoadable: Loadable = PendingLoadable()

	override fun onFullScreenEvent(listener: FullScreenListener) = Unit

	override fun load(): Loadable {
		// Only caches with at least one available entry are kept, and the LinkedHashMap keeps the
		// insertion order of cacheServices.
		val availableCaches = cacheServices.mapValues { it.value.availableEntries() }
			.filterValuesTo(LinkedHashMap()) { it.isNotEmpty() }

		// Null when the primary cache has nothing available; the selector then accepts the first
		// rule it can fill.
		val primaryCacheResult = availableCaches[primaryCacheType]?.firstOrNull()
			?.let { ScoreCalculator.calculate(it.result) }

		val selectedAdRule = IafRuleSelector.selectRule(rules, primaryCacheResult, availableCaches)

		val loadPlan: LoadPlan
		val setAsCurrent: Boolean

		if (selectedAdRule != null) {
			loadPlan = LoadPlan(
				cacheTypes = selectedAdRule.cacheTypes,
				rule = selectedAdRule,
				cacheServices = cacheServices,
				fillerServices = fillerServices,
				scope = scope,
				opportunityId = opportunityId,
			)
			// Only a rule chosen while the primary cache is Manual asks the loadable to be set as
			// current.
			setAsCurrent = primaryCacheType == AdCacheType.Manual
		} else {
			loadPlan = LoadPlan(
				cacheTypes = listOf(primaryCacheType),
				rule = null,
				cacheServices = cacheServices,
				fillerServices = fillerServices,
				scope = scope,
				opportunityId = opportunityId,
			)
			setAsCurrent = false
		}

		// When the plan has no entry, nothing changes and the previous loadable is returned again.
		loadPlan.entry().getValue()?.let { entry ->
			val loadable = IafAdLoadable(
				entry = entry,
				loadPlan = loadPlan,
				scope = scope,
				fillerServices = fillerServices,
				setAsCurrent = setAsCurrent,
				viewabilityConfiguration = viewabilityConfiguration,
				cacheTypeHolder = CacheTypeHolder(primaryCacheType),
				dispatchers = dispatchers,
			)
			loadable.extraData = extraData
			lastResult = entry.loadResult
			currentLoadable = loadable
		}
		return currentLoadable
	}

	override fun getLoadable(): Loadable {
		return currentLoadable
	}
}
