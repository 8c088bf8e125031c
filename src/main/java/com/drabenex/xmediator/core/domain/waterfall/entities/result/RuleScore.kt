/*
 * Scores a waterfall result for ranking, using its priority and its weight as the score.
 */
package com.drabenex.xmediator.core.domain.waterfall.entities.result

/**
 * Orders by priority first, then by score.
 */
data class RuleScore(val score: Float, val priority: Int) : Comparable<RuleScore> {
    /**
     * Priority 2 with score 0.1 compares greater than priority 1 with score 0.9.
     */
    override fun compareTo(other: RuleScore): Int =
        compareValuesBy(this, other, { it.priority }, { it.score })
}

object ScoreCalculator {
    fun calculate(result: WaterfallResult) = RuleScore(result.weight, result.priority)
}
