package com.drabenex.xmediator.core.infrastructure.repositories

import com.drabenex.xmediator.core.domain.core.Backoff
import kotlin.time.Duration.Companion.seconds

object BackoffRepository {
    /**
     * A new backoff on every read, so no two schedulers share one.
     */
    val defaultBackoff: Backoff
        get() = Backoff(initialDelay = 1.seconds, maxDelay = 60.seconds)
}
