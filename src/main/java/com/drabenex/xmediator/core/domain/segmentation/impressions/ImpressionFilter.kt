package com.drabenex.xmediator.core.domain.segmentation.impressions

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Sealed class representing different types of filters for impression queries.
 */
sealed class ImpressionFilter {
    /**
     * Filters impressions by date range.
     * @property startDate The start date timestamp.
     * @property endDate The end date timestamp.
     */
    data class DateRange(
        val startDate: Long,
        val endDate: Long
    ) : ImpressionFilter()

    /**
     * Filters impressions by ad type.
     * @property adTypes Set of ad types to filter by.
     */
    data class AdTypes(
        val adTypes: Set<AdType>
    ) : ImpressionFilter()

    /**
     * Filters impressions by session ID.
     * @property sessionId The session ID to filter by.
     */
    data class SessionId(
        val sessionId: String
    ) : ImpressionFilter()

    /**
     * Filters impressions by ad space IDs.
     * @property adSpaces Set of ad space IDs to filter by.
     */
    data class AdSpaces(
        val adSpaces: Set<String>
    ) : ImpressionFilter()
}
