/*
 * Impression tracking settings: whether tracking is off, how long impressions are kept, and an
 * optional cap on their count.
 */
package com.drabenex.xmediator.core.domain.initialization.entities

import kotlin.time.Duration

data class ImpressionSettings(
    val isImpressionTrackingDisabled: Boolean,
    val retentionPeriod: Duration,
    val maxImpressions: Int?,
)
