/*
 * One impression's placement, its network if known, and its revenue amount.
 */
package com.drabenex.xmediator.core.api.entities

data class ImpressionData(val placementId: String, val networkName: String?, val revenue: Double)
