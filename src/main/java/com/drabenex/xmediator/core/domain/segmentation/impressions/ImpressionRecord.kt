package com.drabenex.xmediator.core.domain.segmentation.impressions

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Represents a persisted impression record in the impression database.
 *
 * @property id Unique impression identifier
 * @property sessionId The session ID when the impression was recorded
 * @property timestamp Timestamp when the impression was recorded (milliseconds since epoch)
 * @property placementId The placement where the impression occurred
 * @property adType The type of ad
 * @property price The ad revenue
 * @property networkName The name of the network that served the ad (nullable)
 */
internal class ImpressionRecord(
    val id: String,
    val sessionId: String,
    val timestamp: Long,
    val placementId: String,
    val adType: AdType,
    val price: Float,
    val networkName: String?
)
