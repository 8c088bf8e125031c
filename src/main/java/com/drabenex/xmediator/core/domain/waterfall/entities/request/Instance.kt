package com.drabenex.xmediator.core.domain.waterfall.entities.request

import com.drabenex.xmediator.core.domain.initialization.entities.InstanceType
import com.drabenex.xmediator.core.domain.waterfall.entities.result.Network
import kotlin.time.Duration

/**
 * One waterfall instance: the mediation class that creates its adapter and the params handed to it.
 */
class Instance(
    val id: String,
    val name: String,
    val className: String,
    val network: Network,
    val isBidding: Boolean,
    val isCached: Boolean,
    val params: Any?,
    val ecpm: Float,
    val expiration: Duration,
    val cappingLimit: Int,
    val bidPayload: String?,
    val type: InstanceType,
    val priority: Int,
    val isFallback: Boolean,
)
