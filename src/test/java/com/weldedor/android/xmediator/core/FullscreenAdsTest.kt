/*
 * Tests FullscreenAds for rewarded ads in test mode under Robolectric. Loads go through
 * AutoLoadingAdFactory and MediationFullscreenWrapperFactory, and showing starts
 * TestFullscreenActivity. A CappingDecisionEngine with one rule for the shop space answers
 * isCapped. Before each test, setup pauses frame callbacks and resets the test load parameters;
 * after each test, the toggles are reset because they are global. Load results arrive only after
 * idle advances the main looper, while retries wait on other loopers that the tests advance by
 * hand.
 */
package com.weldedor.android.xmediator.core

import android.app.Activity
import android.os.Looper
import android.view.View
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.capping.domain.engine.CappingDecisionEngine
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen.TestFullscreenActivity
import com.weldedor.android.xmediator.core.fullscreen.AutoLoadingAdFactory
import com.weldedor.android.xmediator.core.fullscreen.FullscreenAds
import com.weldedor.android.xmediator.core.fullscreen.MediationFullscreenWrapperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullscreenAdsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new instance per test, so loaded placements never carry over between tests.
     */
    private val ads = FullscreenAds<Unit>(
        AutoLoadingAdFactory(MediationFullscreenWrapperFactory(app, AdType.REWARDED)),
        CappingDecisionEngine(listOf(CappingDecisionEngine.Capping("daily", AdType.REWARDED, "shop")))
    )
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Keeps frame callbacks from holding the main looper busy while the tests idle it.
        ShadowChoreographer.setPaused(true)
        // The default params make a load fill. A test may swap in a failing one before loading.
        DeveloperSettingsHelper.testLoadParams = TestLoadParams()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun resetToggles() {
        XMediatorToggles.simplifiedNoReadyCheckOnShow = false
        XMediatorToggles.isFullscreenAdsManualReloadingEnabled = false
    }

    /**
     * Advances the main looper by 20 ms, which the tests use to let a pending test-mode load
     * finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun loadsShowsAndReloadsAfterDismissal() {
        // load answers true when it starts a new load for the placement.
        assertTrue(ads.load("home"))
        idle()
        val firstLoad = ads.loadedAd("home")!!.loadResult!!
        // A test-mode load reports its own waterfall id and an eCPM of 0.1.
        assertEquals("loomit_test_mode", firstLoad.waterfallId)
        assertEquals(0.1f, ads.loadedAd("home")!!.ecpm)

        // show without a placement picks a ready ad and starts the creative Activity. Robolectric
        // records that start rather than launching it.
        assertEquals(success(Unit), ads.show(activity))
        val intent = shadowOf(app).nextStartedActivity
        // The creative is built from the recorded intent. Its skip button is visible for this
        // rewarded show, and clicking it dismisses the creative.
        val shown = Robolectric.buildActivity(TestFullscreenActivity::class.java, intent).setup().get()
        val skip = shown.findViewById<View>(R.id.com_weldedor_btn_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        idle()

        assertTrue(shown.isFinishing)
        // Dismissal triggers a reload, so the home ad now carries a different lifecycle id.
        assertNotEquals(firstLoad.lifecycleId, ads.loadedAd("home")!!.loadResult!!.lifecycleId)
        assertEquals(success(Unit), ads.show("home", activity))
        assertEquals(TestFullscreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun showAnswersAnErrorWhenNothingIsRequestedOrReady() {
        // Before any load, both show variants answer NotRequested. After a load starts but before
        // the looper runs, they answer Loading.
        assertEquals(error(ShowError.NotRequested), ads.show(activity))
        assertEquals(error(ShowError.NotRequested), ads.show("home", activity))
        ads.load("home")
        assertEquals(error(ShowError.Loading), ads.show(activity))
        assertEquals(error(ShowError.Loading), ads.show("home", activity))

        // With the simplified toggle the ad still loading is shown anyway and reports Loading.
        XMediatorToggles.simplifiedNoReadyCheckOnShow = true
        assertEquals(success(Unit), ads.show(activity))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun failedLoadIsRetriedAfterTheBackoff() {
        DeveloperSettingsHelper.testLoadParams = TestLoadParams(fill = false)
        ads.load("home")
        idle()
        // A no-fill load leaves no ad ready.
        assertFalse(ads.isReady)

        DeveloperSettingsHelper.testLoadParams = TestLoadParams()
        // The retry backoff waits on loopers other than the main one. One second of their time
        // lets the retry fire, and the idle that follows delivers the filled load.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idleFor(Duration.ofSeconds(1)) }
        idle()
        assertTrue(ads.isReady("home"))
    }

    @Test
    fun reloadsAKnownPlacementOnlyWithManualReloading() {
        ads.load("home")
        idle()
        // Loading a placement that is already loaded starts nothing and keeps its ad ready.
        assertFalse(ads.load("home"))
        assertTrue(ads.isReady("home"))

        XMediatorToggles.isFullscreenAdsManualReloadingEnabled = true
        // With manual reloading on, load starts again and the placement stops being ready until
        // that load finishes.
        assertTrue(ads.load("home"))
        assertFalse(ads.isReady("home"))
    }

    @Test
    fun isCappedByTheEnginesCappings() {
        // Capping matches on both ad type and space, so only the rewarded and shop pair is capped.
        assertTrue(ads.isCapped(AdType.REWARDED, "shop"))
        assertFalse(ads.isCapped(AdType.REWARDED, "home"))
        assertFalse(ads.isCapped(AdType.INTERSTITIAL, "shop"))
    }
}
