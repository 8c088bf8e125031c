package com.drabenex.xmediator.core.domain.waterfall.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The placement and ad type a waterfall is asked for.
 */
data class AdRequest(val placementId: String, val adType: AdType)
