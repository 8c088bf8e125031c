/*
 * Persists ad impressions through the Room repository and passes revenue, count and delete queries
 * straight to it with the caller's filter set. saveImpression stamps each record with the current
 * session id and the wall-clock time. It drops banner impressions, and native ones when the
 * native-shares toggle is on, once the stored settings disable tracking. setInitialization stores
 * those settings for saveImpression to read, then trims the database by age and by a per-ad-type
 * count cap. Until it is called, nothing is skipped and no automatic trimming happens.
 */
package com.drabenex.xmediator.core.domain.segmentation.impressions

import com.drabenex.xmediator.core.domain.core.TimeProvider
import com.drabenex.xmediator.core.domain.initialization.SessionIdProvider
import com.drabenex.xmediator.core.domain.initialization.entities.ImpressionSettings
import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.RoomImpressionRepository
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles

/**
 * Room-based implementation of [ImpressionStore].
 *
 * When an [ImpressionSettings] is set via [setInitialization], impressions
 * are automatically cleaned up:
 * - Impressions older than the retention period are deleted when cleanup is enabled.
 * - The oldest impressions beyond the configured maximum are deleted.
 *
 * @property repository The Room repository for impression database operations.
 */
class RoomImpressionStore(
    private val repository: RoomImpressionRepository,
    timeProvider: TimeProvider,
    private val sessionIdProvider: SessionIdProvider,
) : ImpressionStore {
    /**
     * Written only by setInitialization; while it is null, saveImpression never skips an
     * impression.
     */
    private var currentInitialization: ImpressionSettings? = null

    override suspend fun saveImpression(
        id: String,
        placementId: String,
        adType: AdType,
        price: Float,
        networkName: String?
    ) {
        // Only banner impressions, and native ones when the toggle is on, depend on the tracking
        // setting; every other ad type is always saved.
        val shouldSkip =
            if (adType == AdType.BANNER || (XMediatorToggles.nativeSharesBannerImpressionDbSettings && adType == AdType.NATIVE)) {
                // The `== true` comparison means a missing settings object counts as tracking
                // enabled.
                currentInitialization?.isImpressionTrackingDisabled == true
            } else {
                false
            }
        if (shouldSkip) {
            return
        }

        val record = ImpressionRecord(
            id = id,
            sessionId = sessionIdProvider.session.id,
            timestamp = System.currentTimeMillis(),
            placementId = placementId,
            adType = adType,
            price = price,
            networkName = networkName
        )

        repository.insert(record)
    }

    override suspend fun getAverageRevenue(filters: LinkedHashSet<ImpressionFilter>): Double =
        repository.getAverageRevenue(filters)

    override suspend fun getTotalRevenue(filters: LinkedHashSet<ImpressionFilter>): Double =
        repository.getTotalRevenue(filters)

    override suspend fun getMaxRevenue(filters: LinkedHashSet<ImpressionFilter>): Double =
        repository.getMaxRevenue(filters)

    override suspend fun countImpressions(filters: LinkedHashSet<ImpressionFilter>): Long =
        repository.countImpressions(filters)

    override suspend fun deleteOldImpressions(sessionId: String, timestamp: Long) =
        repository.deleteOldImpressions(sessionId, timestamp)

    override suspend fun deleteImpressions(filters: LinkedHashSet<ImpressionFilter>): Int =
        repository.deleteImpressions(filters)

    override suspend fun setInitialization(initialization: ImpressionSettings) {
        currentInitialization = initialization

        // Automatic cleanup: delete impressions older than the retention period
        val shouldDeleteImpressions = XMediatorToggles.isImpressionDbCleanupEnabled
        if (shouldDeleteImpressions) {
            // For example, a 30-day retention gives a cutoff of now minus 2,592,000,000 ms, and
            // every record stamped before it is deleted.
            val cutoffTimestamp = System.currentTimeMillis() - initialization.retentionPeriod.inWholeMilliseconds
            repository.deleteOlderThan(cutoffTimestamp)
        }

        // Delete excess impressions if we exceed the maximum
        initialization.maxImpressions?.let { maxImpressions ->
            deleteExcessImpressions(AdType.BANNER, maxImpressions)
            // Native shares the banner cap value but is counted and trimmed separately, so each
            // type may keep up to maxImpressions records.
            if (XMediatorToggles.nativeSharesBannerImpressionDbSettings) {
                deleteExcessImpressions(AdType.NATIVE, maxImpressions)
            }
        }
    }

    /**
     * Counts only the given ad type. With 120 stored and a cap of 100, it deletes the 20 oldest;
     * at or below the cap it deletes nothing, and a cap of 0 removes every record of that type.
     */
    private suspend fun deleteExcessImpressions(adType: AdType, maxImpressions: Int) {
        val impressionsCount = repository.countImpressions(adType)
        if (impressionsCount > maxImpressions) {
            val overflowCount = impressionsCount - maxImpressions
            repository.deleteOldest(adType, overflowCount)
        }
    }
}
