/*
 * Batch settings: trigger kinds, a maximum size, a maximum idle value and a ban-trigger flag.
 */
package com.drabenex.xmediator.core.domain.tracking

data class BatchNotifierConfig(
    val triggers: List<Trigger>,
    val maxSize: Int,
    val maxIdle: Long,
    val ignoreBanTriggers: Boolean,
)
