/*
 * Tests TestFullscreenActivity, the test-mode creative, by building it from the intent that
 * newTestFullscreenActivity returns. A listener records show, impression, click and dismiss in
 * order. Show and impression arrive asynchronously, so the tests wait for them with awaitEvents,
 * which alternately runs the main looper and sleeps in real time. The tests cover which buttons
 * each TestLoadParams setting shows, that a resumed Activity reports no second show, and that
 * finishActivity closes only the Activity started with the given session id.
 */
package com.weldedor.android.xmediator.core

import android.app.Activity
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.drabenex.xmediator.core.R
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen.TestFullscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TestFullscreenActivityTest {
    /**
     * A thread-safe list, because events may be recorded on a thread other than the test's.
     */
    private val events = CopyOnWriteArrayList<String>()
    private val listener = object : AdapterShowListener {
        override fun onShowed() { events += "showed" }
        override fun onNetworkImpression() { events += "impression" }
        override fun onClicked() { events += "clicked" }
        override fun onDismissed() { events += "dismissed" }
    }

    @Before
    fun pauseFrames() {
        // The logo's endless animation would otherwise keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The optional reward listener is what makes the skip button visible, as the skip test checks.
     */
    private fun start(params: TestLoadParams, rewardListener: RewardListener? = null): Activity {
        val intent = TestFullscreenActivity.newTestFullscreenActivity(
            RuntimeEnvironment.getApplication(), params, listener, rewardListener
        )
        return Robolectric.buildActivity(TestFullscreenActivity::class.java, intent).setup().get()
    }

    /**
     * Returns silently at the five-second deadline; the assertion that follows then reports any
     * missing events.
     */
    private fun awaitEvents(count: Int) {
        val deadline = System.currentTimeMillis() + 5_000
        while (events.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheLayoutAndReportsShowAndImpression() {
        val activity = start(TestLoadParams())

        // Without a reward listener the close button is visible and the skip button stays gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.com_weldedor_logo_image).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.com_weldedor_btn_close).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.com_weldedor_btn_skip).visibility)
        awaitEvents(2)
        assertEquals(listOf("showed", "impression"), events)

        // Clicking the content area reports a click. Clicking close then reports dismissal and
        // finishes the Activity.
        activity.findViewById<View>(R.id.com_weldedor_test_mode_content).performClick()
        activity.findViewById<View>(R.id.com_weldedor_btn_close).performClick()
        awaitEvents(4)
        assertEquals(listOf("showed", "impression", "clicked", "dismissed"), events)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returningFromTheBackgroundReportsNoSecondShow() {
        val intent = TestFullscreenActivity.newTestFullscreenActivity(RuntimeEnvironment.getApplication(), TestLoadParams(), listener)
        val controller = Robolectric.buildActivity(TestFullscreenActivity::class.java, intent).setup()
        awaitEvents(2)

        // Moves the Activity to the background and back. The fixed sleep and idle give any late
        // event time to arrive before the list is checked.
        controller.pause().stop().restart().start().resume()
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("showed", "impression"), events)
    }

    @Test
    fun developModeHidesTheButtonsAndFiresNoEvents() {
        val activity = start(TestLoadParams(developMode = true))

        assertEquals(View.GONE, activity.findViewById<View>(R.id.com_weldedor_btn_close).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.com_weldedor_btn_skip).visibility)
        // developMode hides both buttons, and after this wait the listener has still heard
        // nothing.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun skipButtonShowsWithARewardListenerAndDismisses() {
        val activity = start(TestLoadParams(), object : RewardListener {})
        awaitEvents(2)

        val skip = activity.findViewById<View>(R.id.com_weldedor_btn_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        // Skip reports dismissal straight away, with no looper run in between.
        assertEquals("dismissed", events.last())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishActivityClosesItBySessionId() {
        val intent = TestFullscreenActivity.newTestFullscreenActivity(RuntimeEnvironment.getApplication(), TestLoadParams(), listener)
        val controller = Robolectric.buildActivity(TestFullscreenActivity::class.java, intent).setup()

        // An unknown session id leaves the Activity running, while the id stored in the intent's
        // extra closes it.
        TestFullscreenActivity.finishActivity("unknown")
        assertFalse(controller.get().isFinishing)
        TestFullscreenActivity.finishActivity(intent.getStringExtra(TestFullscreenActivity.EXTRA_SESSION_ID)!!)
        assertTrue(controller.get().isFinishing)
    }
}
