/*
 * Keeps listener pairs and live activities in two in-memory maps keyed by a random UUID session
 * id, so the launcher and TestFullscreenActivity can share objects that the Intent carries only as
 * an id. register creates the id, the activity looks up its listeners and adds itself, and both
 * entries are dropped in the activity's onDestroy.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton registry to store listeners by sessionId.
 */
internal object TestFullscreenListenerRegistry {
    // No manual synchronization needed: ConcurrentHashMap already provides
    // thread-safety for individual operations (put/get/remove)
    private val sessions = ConcurrentHashMap<String, SessionData>()

    data class SessionData(
        val showListener: AdapterShowListener?,
        val rewardListener: RewardListener?
    )

    /**
     * Registers listeners and returns a unique sessionId.
     */
    fun register(showListener: AdapterShowListener?, rewardListener: RewardListener?): String {
        // A random UUID makes a clash with an existing key practically impossible, so this put
        // does not overwrite another session.
        val sessionId = UUID.randomUUID().toString()
        sessions[sessionId] = SessionData(showListener, rewardListener)
        return sessionId
    }

    /**
     * Gets session data by sessionId.
     */
    fun get(sessionId: String): SessionData? = sessions[sessionId]

    /**
     * Unregisters session data by sessionId.
     */
    fun unregister(sessionId: String) {
        // Removing an absent id changes nothing, so repeated unregister calls are harmless.
        sessions.remove(sessionId)
    }

    // Registry to store activity references by sessionId for finish() calls
    // ConcurrentHashMap ensures thread-safe access
    object ActivityRegistry {
        private val activities = ConcurrentHashMap<String, TestFullscreenActivity>()

        fun register(sessionId: String, activity: TestFullscreenActivity) {
            activities[sessionId] = activity
        }

        fun get(sessionId: String): TestFullscreenActivity? = activities[sessionId]

        fun unregister(sessionId: String) {
            activities.remove(sessionId)
        }
    }

    /**
     * Finishes the activity associated with the given sessionId.
     */
    fun finishActivity(sessionId: String) {
        // finish runs on the caller's thread, and an unknown id does nothing.
        ActivityRegistry.get(sessionId)?.finish()
    }
}
