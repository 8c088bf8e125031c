package com.drabenex.xmediator.core.domain.waterfall.entities.request

import com.drabenex.xmediator.core.domain.waterfall.entities.a

/**
 * A request for a placement's first waterfall.
 */
class f(val g: a)

/**
 * A request for the waterfall after the first.
 */
class d(val g: a)
