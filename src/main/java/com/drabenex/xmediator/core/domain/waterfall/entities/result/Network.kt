package com.drabenex.xmediator.core.domain.waterfall.entities.result

/**
 * The network an instance belongs to.
 */
data class Network(val name: String)

/**
 * The waterfall's stats.
 */
data class WaterfallStats(val retryCount: Int)
