/*
 * Tests the native ad wrapper that NativeWrapperFactory builds for one placement, using a notifier
 * that turns each callback into a string in events. Results appear only after the main looper
 * runs. A show requested before the load completes is held and presented once the ad arrives.
 * Failed loads and show errors lead to a fresh load after a backoff timed on loopers other than
 * the main one, which runRetryTimers advances.
 */
package com.weldedor.android.xmediator.core

import android.os.Looper
import android.widget.FrameLayout
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.weldedor.android.xmediator.core.nativeads.NativeEventNotifier
import com.weldedor.android.xmediator.core.nativeads.NativeWrapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeWrapperTest {
    private val events = mutableListOf<String>()
    private val notifier = object : NativeEventNotifier {
        override fun onLoaded(placementId: String, loadResult: LoadResult) { events += "loaded $placementId" }
        override fun onFailedToShow(placementId: String, showError: ShowError) { events += "failed $placementId $showError" }
        override fun onShowed(placementId: String) { events += "showed $placementId" }
        override fun onImpression(placementId: String, impressionData: ImpressionData) { events += "impression $placementId" }
        override fun onClicked(placementId: String) { events += "clicked $placementId" }
    }
    /**
     * The host view that a presented native ad is added to.
     */
    private val container = FrameLayout(RuntimeEnvironment.getApplication())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun runRetryTimers(seconds: Long) {
        // Advances every non-main looper, where the retry backoff waits, then lets the main looper
        // deliver the reload.
        ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() }.forEach { shadowOf(it).idleFor(Duration.ofSeconds(seconds)) }
        idle()
    }

    @Test
    fun loadsAndPresentsAHeldShowWhenLoaded() {
        val wrapper = NativeWrapperFactory(notifier).create("home")
        wrapper.load()
        // A show requested before the load finishes reports nothing yet; it is kept until the ad
        // arrives.
        wrapper.show(container, NativeRenderConfiguration(), "menu")
        assertEquals(emptyList<String>(), events)

        idle()
        // The load completes and the held show follows at once, adding exactly one view to the
        // container.
        assertEquals(listOf("loaded home", "showed home", "impression home"), events)
        assertEquals(1, container.childCount)
        wrapper.onClicked()
        assertEquals("clicked home", events.last())
    }

    @Test
    fun failuresAreRetriedReportedOrHeld() {
        val wrapper = NativeWrapperFactory(notifier).create("home")
        // After an AppDisabled failure, show does not wait for an ad and reports NotRequested at
        // once.
        wrapper.onFailedToLoad(LoadError.AppDisabled, null)
        wrapper.show(container, NativeRenderConfiguration())
        assertEquals(listOf("failed home ${ShowError.NotRequested}"), events)

        val adapterError = ShowError.ShowFailed(100600, "adapter")
        // A show error from the adapter is passed to the notifier unchanged.
        wrapper.onFailedToShow(adapterError)
        assertEquals("failed home $adapterError", events.last())
        events.clear()

        // A retryable load error loads a fresh ad after the backoff, which presents the held show.
        wrapper.onFailedToLoad(LoadError.NoFill, null)
        runRetryTimers(1)
        assertEquals(listOf("loaded home", "showed home", "impression home"), events)
        events.clear()

        // Another show error is retried the same way; the backoff was reset by the show.
        wrapper.onFailedToShow(ShowError.ShowFailed(1, "other"))
        runRetryTimers(1)
        assertEquals(listOf("loaded home", "showed home", "impression home"), events)
    }
}
