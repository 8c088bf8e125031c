/*
 * Runs one block after a delay, on the given handler or, when that is null, on a HandlerThread of
 * its own. Scheduling again replaces a block that has not run yet.
 */
package com.drabenex.xmediator.core.domain.core

import android.os.Handler
import android.os.HandlerThread
import kotlin.time.Duration

class TimerController(handler: Handler?, name: String, private val id: String, priority: Int) {
    private val handler = handler ?: Handler(HandlerThread(name, priority).apply { start() }.looper)

    fun schedule(delay: Duration, block: () -> Unit) {
        handler.removeCallbacksAndMessages(id)
        handler.postDelayed(block, id, delay.inWholeMilliseconds)
    }
}
