/*
 * A source of waterfall result entries; LoadPlan takes the first entry one of these lists.
 */
package com.drabenex.xmediator.core.domain.adprovider.adrepository

import com.drabenex.xmediator.core.domain.waterfall.entities.result.WaterfallResult

interface AdRuleProvider {
    fun availableEntries(): List<WaterfallResult.ResultEntry>
}
