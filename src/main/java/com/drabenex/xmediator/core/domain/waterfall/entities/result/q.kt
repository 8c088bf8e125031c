package com.drabenex.xmediator.core.domain.waterfall.entities.result

import com.drabenex.xmediator.core.domain.banner.e.c
import com.drabenex.xmediator.core.domain.waterfall.entities.a
import com.drabenex.xmediator.core.domain.waterfall.entities.request.e

/**
 * A waterfall: its id and its instances, tried in order.
 */
class q(
    val id: String,
    val request: a,
    val instances: List<e>,
    val position: Int,
    val elapsedMs: Long,
    val bannerMode: c,
    val bids: Map<String, List<Any>>,
    val lifecycleId: String?,
    val isFallback: Boolean,
    val stats: s,
    val iafRule: String?,
)
