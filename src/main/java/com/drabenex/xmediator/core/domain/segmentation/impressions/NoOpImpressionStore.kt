/*
 * Stands in for an impression store when nothing should be persisted. Saves and deletes are
 * dropped, and every query answers zero, so callers always see an empty history.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions

import com.drabenex.xmediator.core.domain.initialization.entities.ImpressionSettings
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * A no-operation implementation of [ImpressionStore] that ignores all data.
 */
internal class NoOpImpressionStore : ImpressionStore {
    override suspend fun saveImpression(
        id: String,
        placementId: String,
        adType: AdType,
        price: Float,
        networkName: String?
    ) { }

    override suspend fun getAverageRevenue(filters: LinkedHashSet<ImpressionFilter>): Double = 0.0

    override suspend fun getTotalRevenue(filters: LinkedHashSet<ImpressionFilter>): Double = 0.0

    override suspend fun getMaxRevenue(filters: LinkedHashSet<ImpressionFilter>): Double = 0.0

    override suspend fun countImpressions(filters: LinkedHashSet<ImpressionFilter>): Long = 0L

    override suspend fun deleteOldImpressions(sessionId: String, timestamp: Long) { }

    /**
     * Zero here means no rows were deleted.
     */
    override suspend fun deleteImpressions(filters: LinkedHashSet<ImpressionFilter>): Int = 0

    /**
     * The settings are ignored, so no retention or count cleanup ever runs.
     */
    override suspend fun setInitialization(initialization: ImpressionSettings) { }
}
