/*
 * The README's second example: the ad-quality host's part, under Robolectric. AppLovin's handlers
 * register and unregister a receiver, an app-open load callback is wrapped and called as Google's
 * SDK would, and a registry entry hears an Activity's window until RegistryClearTask drops it.
 */
package com.weldedor.android.xmediator.core.example

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import com.applovin.impl.sdk.AppLovinBroadcastManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.adqualitysdk.sdk.adapters.ActionInvoker
import com.ironsource.adqualitysdk.sdk.adapters.AdRegistry
import com.ironsource.adqualitysdk.sdk.adapters.AppLovinAdapter
import com.ironsource.adqualitysdk.sdk.adapters.AppOpenLoadCallbackWrapper
import com.ironsource.adqualitysdk.sdk.adapters.InvokeContext
import com.ironsource.adqualitysdk.sdk.adapters.LoadReporter
import com.ironsource.adqualitysdk.sdk.adapters.RegistryClearTask
import com.ironsource.adqualitysdk.sdk.adapters.RegistryEntry
import com.ironsource.adqualitysdk.sdk.adapters.ViewabilityTracker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Prints what happens instead of asserting, so it fails only if a call throws or the window is
 * never heard.
 */
@RunWith(RobolectricTestRunner::class)
class AdQualityHostExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The handlers map is read directly. Each entry is cast to ActionInvoker and called with
        // the broadcast manager as the first argument.
        val handlers = AppLovinAdapter("host").handlers
        val manager = AppLovinBroadcastManager.getInstance(activity)
        val receiver = AppLovinBroadcastManager.Receiver { _, intent, extras -> println("receiver heard: ${intent.action} $extras") }
        (handlers[AppLovinAdapter.keyRegisterReceiver] as ActionInvoker)
            .invoke(arrayListOf(manager, receiver, IntentFilter("ad_displayed")), InvokeContext())
        // The extras map reaches the receiver's third parameter and is printed with the action.
        manager.sendBroadcastSync(Intent("ad_displayed"), mapOf("placement" to "home"))
        (handlers[AppLovinAdapter.keyUnregisterReceiver] as ActionInvoker).invoke(arrayListOf(manager, receiver), InvokeContext())
        // Sent after unregistering, so the receiver prints nothing for this broadcast.
        manager.sendBroadcastSync(Intent("ad_displayed"), mapOf("placement" to "shop"))
        println("receiver unregistered")

        // Only these two callbacks are overridden; the wrapper reports each one to the reporter
        // before passing it on.
        val appCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) = println("app's callback: loaded $appOpenAd")
            override fun onAdFailedToLoad(loadAdError: LoadAdError) = println("app's callback: failed $loadAdError")
        }
        val reporter = LoadReporter { _, _, _, args -> println("reporter: ${args.toList()}") }
        val wrapper = AppOpenLoadCallbackWrapper(reporter, appCallback, InvokeContext())
        wrapper.onAdLoaded(object : AppOpenAd() { override fun toString() = "app-open ad" })
        wrapper.onAdFailedToLoad(object : LoadAdError() { override fun toString() = "no fill" })

        // The tracker is shared, so the entry added here stays registered until RegistryClearTask
        // removes it.
        val tracker = ViewabilityTracker.getInstance()
        var heard: View? = null
        val entry = object : RegistryEntry() {
            override fun onViewAdded(view: View) { heard = view }
            override fun onViewLost(view: View) {}
        }
        tracker.addListener(entry)
        // Waits up to 500 rounds of 10 ms real time, each plus 100 ms of main-looper time, for the
        // tracker to report the Activity's window.
        for (attempt in 1..500) {
            if (heard != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The !! throws if the loop ran out without a window. The identity check prints whether
        // the heard view is this Activity's decor view.
        println("window added: ${heard!!.javaClass.simpleName}, the activity's own: ${heard === activity.window.decorView}")
        val registry = AdRegistry()
        // The registry is keyed by the Activity here, and the entry's view is set to the heard
        // window before clearing.
        registry.entries[activity] = entry.apply { view = heard }
        RegistryClearTask(registry).run()
        // After clearing, the printed size is 0 and the entry is no longer among the pending
        // views, matching what ViewabilityTest asserts.
        println("registry cleared: ${registry.entries.size} entries, listener registered: ${entry in tracker.pendingViews}")
    }
}
