package com.drabenex.xmediator.core.domain.waterfall.entities.result

import com.drabenex.xmediator.core.domain.banner.e.BannerMode
import com.drabenex.xmediator.core.domain.waterfall.entities.AdRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.request.Instance

/**
 * A waterfall: its id and its instances, tried in order.
 */
class Waterfall(
    val id: String,
    val request: AdRequest,
    val instances: List<Instance>,
    val position: Int,
    val elapsedMs: Long,
    val bannerMode: BannerMode,
    val bids: Map<String, List<Any>>,
    val lifecycleId: String?,
    val isFallback: Boolean,
    val stats: WaterfallStats,
    val iafRule: String?,
)
