/*
 * Counts retries and has its timer run each one after the backoff's next delay.
 */
package com.drabenex.xmediator.core.domain.core

class RetryScheduler(val backoff: Backoff, private val timer: TimerController) {
    var counter: Long = 0L

    fun schedule(block: () -> Unit) {
        counter++
        timer.schedule(backoff.nextDelay(), block)
    }
}
