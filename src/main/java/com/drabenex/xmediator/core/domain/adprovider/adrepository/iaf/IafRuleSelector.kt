/*
 * Picks the first ad rule in list order whose cache types can be filled from the available ads
 * and, when a target score exists, that would beat it. Each rule is tried on its own copy of the
 * ad lists, so one attempt never consumes ads seen by the next.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf

import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.xmediator.core.domain.adprovider.adrepository.entities.AdRuleSet
import com.drabenex.xmediator.core.domain.waterfall.entities.result.RuleScore
import com.drabenex.xmediator.core.domain.waterfall.entities.result.ScoreCalculator
import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult

class IafRuleSelector {

	internal companion object {
		private const val TAG: String = "IAFRuleSelector"

		fun selectRule(
			rules: List<AdRuleSet.AdRule>,
			primaryCacheResult: RuleScore?,
			availableAds: LinkedHashMap<AdCacheType, List<WaterfallResult.ResultEntry>>,
		): AdRuleSet.AdRule? {
			return rules.firstNotNullOfOrNull { adRule ->
				IafLogger.info(TAG) { tryingFillMessage(adRule) }
				tryFillRule(adRule, primaryCacheResult, availableAds)
			}
		}

		private fun tryFillRule(
			adRule: AdRuleSet.AdRule,
			targetInstance: RuleScore?,
			availableAds: LinkedHashMap<AdCacheType, List<WaterfallResult.ResultEntry>>
		): AdRuleSet.AdRule? {
			// A rule is skipped when it has no cache types or when its first cache type has no
			// available ads.
			val primaryCacheType = adRule.cacheTypes.firstOrNull() ?: return null
			val primaryCacheAds = availableAds[primaryCacheType] ?: return null

			if (primaryCacheAds.isEmpty()) {
				return null
			}

			// Copies every list so that removing simulated ads leaves the caller's map untouched.
			val mutable = availableAds.mapValues { it.value.toMutableList() }

			// Take one ad per cache type of the rule, as if the rule were filled
			val simulatedAds = adRule.cacheTypes.mapNotNull { cacheType ->
				mutable[cacheType]?.run {
					// A cache type listed twice in a rule takes the first ad and then the second
					// from the same list.
					if (isEmpty()) null else removeFirstOrNull()
				}
			}

			if (simulatedAds.isEmpty()) {
				return null
			}

			// With no target to compare against, any rule that can be filled wins.
			if (targetInstance == null) {
				IafLogger.debug(TAG) { targetNullMessage() }
				return adRule
			}

			// Ads are grouped by mediation priority, each group's weights are summed, and the
			// greatest RuleScore wins; for example, weights 2 and 3 at the same priority give a
			// score of 5.
			val simulatedRuleResult = simulatedAds
				.groupBy { ScoreCalculator.calculate(it.result).priority }
				.map { (mediationPriority, ads) ->
					RuleScore(
						score = ads.map { it.result.weight }.sum(),
						priority = mediationPriority
					)
				}.maxOrNull() ?: return null

			// The target score is scaled by the rule weight; for example, a score of 4 with weight
			// 1.5 becomes 6, which the rule must then beat.
			val adjustedTargetInstance = RuleScore(targetInstance.score * adRule.weight, targetInstance.priority)

			// Only a strictly greater result selects the rule; an equal result discards it.
			if (simulatedRuleResult > adjustedTargetInstance) {
				IafLogger.info(TAG) { selectedMessage(adRule, simulatedRuleResult, adjustedTargetInstance) }
				return adRule
			}

			IafLogger.info(TAG) { discardedMessage(adRule, simulatedRuleResult, adjustedTargetInstance) }

			return null
		}

		private fun tryingFillMessage(adRule: AdRuleSet.AdRule) = "Trying to fill rule: $adRule"

		private fun targetNullMessage() = "Target instance value is null"

		private fun discardedMessage(
			adRule: AdRuleSet.AdRule,
			simulatedRuleResult: RuleScore?,
			targetInstanceEntry: RuleScore?
		) = "Discarded rule: $adRule because $simulatedRuleResult <= $targetInstanceEntry"

		private fun selectedMessage(
			adRule: AdRuleSet.AdRule,
			simulatedRuleResult: RuleScore,
			targetInstanceEntry: RuleScore,
		) = "Selected rule: $adRule because $simulatedRuleResult > $targetInstanceEntry"
	}
}
