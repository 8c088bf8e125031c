/*
 * Shows a test ad by starting TestFullscreenActivity; the reward listener goes along for rewarded
 * ads only. destroy() closes an activity this behavior started.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams

/**
 * The listeners are passed as getters and read only when show runs, so a listener set after
 * construction is still used.
 */
internal class TestFullScreenBehavior(
    private val params: TestLoadParams,
    private val applicationContext: Context,
    private val getShowListener: () -> AdapterShowListener?,
    private val getRewardedListener: () -> RewardListener?,
    private val adType: AdType,
) {
    /**
     * The session id of the latest show, read back from its intent; it stays null until show runs,
     * and until then destroy does nothing.
     */
    private var sessionId: String? = null

    fun show() {
        val rewardListener = if (adType == AdType.REWARDED) getRewardedListener() else null
        val intent = TestFullscreenActivity.newTestFullscreenActivity(applicationContext, params, getShowListener(), rewardListener)
        // Each show overwrites it, so destroy finishes only the activity of the most recent show.
        sessionId = intent.getStringExtra(TestFullscreenActivity.EXTRA_SESSION_ID)
        applicationContext.startActivity(intent)
    }

    fun destroy() {
        sessionId?.let { TestFullscreenActivity.finishActivity(it) }
    }
}
