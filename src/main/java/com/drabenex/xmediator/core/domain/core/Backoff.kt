/*
 * Hands out retry delays that double from the initial delay up to the maximum; reset() starts over.
 */
package com.drabenex.xmediator.core.domain.core

import kotlin.time.Duration

class Backoff(private val initialDelay: Duration, private val maxDelay: Duration) {
    private var nextDelay = initialDelay

    fun nextDelay(): Duration = nextDelay.also { nextDelay = (it * 2).coerceAtMost(maxDelay) }

    fun reset() {
        nextDelay = initialDelay
    }
}
