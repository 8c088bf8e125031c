/*
 * A suspending store of impressions: it saves one impression at a time, and over a set of filters
 * it answers average, total or maximum revenue, counts impressions, or deletes them.
 * deleteOldImpressions takes a session id and a timestamp, and setInitialization hands the store
 * its impression settings.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions

import com.drabenex.xmediator.core.domain.initialization.entities.ImpressionSettings
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

interface ImpressionStore {
    suspend fun saveImpression(id: String, placementId: String, adType: AdType, price: Float, networkName: String?)

    suspend fun getAverageRevenue(filters: LinkedHashSet<ImpressionFilter>): Double

    suspend fun getTotalRevenue(filters: LinkedHashSet<ImpressionFilter>): Double

    suspend fun getMaxRevenue(filters: LinkedHashSet<ImpressionFilter>): Double

    suspend fun countImpressions(filters: LinkedHashSet<ImpressionFilter>): Long

    suspend fun deleteOldImpressions(sessionId: String, timestamp: Long)

    suspend fun deleteImpressions(filters: LinkedHashSet<ImpressionFilter>): Int

    suspend fun setInitialization(initialization: ImpressionSettings)
}
