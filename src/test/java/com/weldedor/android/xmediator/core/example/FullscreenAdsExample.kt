/*
 * The README's example: an app's part, under Robolectric. Rewarded ads in test mode for two
 * placements are loaded, the best one is shown from an Activity, close is pressed on the test
 * creative, and each event, with the reload that follows, is printed from the log.
 */
package com.weldedor.android.xmediator.core.example

import android.app.Activity
import android.os.Looper
import android.view.View
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.capping.domain.engine.CappingDecisionEngine
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen.TestFullscreenActivity
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingAdFactory
import com.weldedor.android.xmediator.core.fullscreen.FullscreenAds
import com.weldedor.android.xmediator.core.fullscreen.MediationFullscreenWrapperFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullscreenAdsExample {
    private fun runMainLooper(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun run() {
        ShadowLog.stream = System.out
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = FullscreenAds<Unit>(
            AutoLoadingAdFactory(MediationFullscreenWrapperFactory(activity, AdType.REWARDED)),
            CappingDecisionEngine(emptyList())
        )

        ads.load("rewarded_home")
        ads.load("rewarded_shop")
        runMainLooper(20)
        println("show: ${ads.show(activity)}")

        val creative = Robolectric.buildActivity(TestFullscreenActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        Thread.sleep(200)
        runMainLooper(20)
        creative.findViewById<View>(R.id.com_weldedor_btn_close).performClick()
        Thread.sleep(200)
        runMainLooper(20)
        println("ready again: ${ads.isReady}")
    }
}
