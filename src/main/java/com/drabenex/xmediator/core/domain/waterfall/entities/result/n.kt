package com.drabenex.xmediator.core.domain.waterfall.entities.result

/**
 * The network an instance belongs to.
 */
data class n(val name: String) {
    companion object {
        fun a(name: String) = n(name)
    }
}

/**
 * The waterfall's stats.
 */
data class s(val retryCount: Int)
