/*
 * One instance's result in a waterfall, with the weight and mediation priority the IAF rules
 * score it by.
 */
package com.drabenex.xmediator.core.domain.waterfall.entities.result

import com.drabenex.xmediator.core.api.entities.LoadResult

data class WaterfallResult(val weight: Float, val priority: Int) {
    data class ResultEntry(val result: WaterfallResult, val loadResult: LoadResult)
}
