package com.drabenex.xmediator.core.domain.waterfall.entities.request

import com.drabenex.xmediator.core.domain.waterfall.entities.AdRequest

/**
 * A request for a placement's first waterfall.
 */
class WaterfallRequest(val adRequest: AdRequest)

/**
 * A request for the waterfall after the first.
 */
class NextWaterfallRequest(val adRequest: AdRequest)
