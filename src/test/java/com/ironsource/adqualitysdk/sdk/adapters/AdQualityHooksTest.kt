/*
 * Tests the ad-quality adapters' hook handlers under Robolectric. Each handler is looked up by key
 * in an adapter's handlers map, cast to ActionInvoker and called with an argument list whose first
 * element is the target object. The calls list records what the fakes and callbacks receive, and
 * each test compares it with the expected order. One test covers AppOpenLoadCallbackWrapper, which
 * reports every callback to a LoadReporter before passing it to the wrapped callback when one is
 * given.
 */
package com.ironsource.adqualitysdk.sdk.adapters

import android.content.Intent
import android.content.IntentFilter
import com.applovin.impl.sdk.AppLovinBroadcastManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import io.bidmachine.banner.BannerListener
import io.bidmachine.banner.BannerView
import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialListener
import io.bidmachine.rewarded.RewardedAd
import io.bidmachine.rewarded.RewardedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdQualityHooksTest {
    /**
     * A new list for each test, since JUnit creates a new instance of the class per test method.
     */
    private val calls = mutableListOf<Any?>()

    /**
     * Throws ClassCastException if the key maps to something other than an ActionInvoker. The
     * spread operator turns the varargs into the ArrayList the invoker takes.
     */
    private fun AdapterBase.invoke(key: String, vararg args: Any?) =
        (handlers[key] as ActionInvoker).invoke(arrayListOf(*args), InvokeContext())

    @Test
    fun bidMachineHandlersSetTheListenerOnEachKindOfAd() {
        val adapter = BidMachineAdapter("sdk")
        // Each anonymous subclass records the listener it is given, which shows that every handler
        // calls setListener on its first argument with its second.
        val banner = object : BannerView() { override fun setListener(listener: BannerListener) { calls += listener } }
        val interstitial = object : InterstitialAd() { override fun setListener(listener: InterstitialListener) { calls += listener } }
        val rewarded = object : RewardedAd() { override fun setListener(listener: RewardedListener) { calls += listener } }
        val bannerListener = object : BannerListener {}
        val interstitialListener = object : InterstitialListener {}
        val rewardedListener = object : RewardedListener {}

        adapter.invoke(BidMachineAdapter.keyBannerListener, banner, bannerListener)
        adapter.invoke(BidMachineAdapter.keyInterstitialListener, interstitial, interstitialListener)
        adapter.invoke(BidMachineAdapter.keyRewardedListener, rewarded, rewardedListener)

        assertEquals(listOf(bannerListener, interstitialListener, rewardedListener), calls)
        // resolveClass maps the short class name to the imported RewardedAd class.
        assertEquals(RewardedAd::class.java, adapter.resolveClass("RewardedAd"))
    }

    @Test
    fun appLovinInvokersRegisterAndUnregisterAReceiver() {
        val adapter = AppLovinAdapter("sdk")
        val manager = AppLovinBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        // Records only the action of each intent delivered to it.
        val receiver = AppLovinBroadcastManager.Receiver { _, intent, _ -> calls += intent.action }

        adapter.invoke(AppLovinAdapter.keyRegisterReceiver, manager, receiver, IntentFilter("hook.test"))
        manager.sendBroadcastSync(Intent("hook.test"), null)
        adapter.invoke(AppLovinAdapter.keyUnregisterReceiver, manager, receiver)
        // This broadcast is sent after unregistering, so it must not reach the receiver: calls
        // ends with a single action.
        manager.sendBroadcastSync(Intent("hook.test"), null)

        assertEquals(listOf("hook.test"), calls)
    }

    @Test
    fun appOpenCallbackWrapperReportsEachCallbackThenDelegates() {
        // Records the callback's arguments as the reporter receives them; the first three lambda
        // parameters are ignored.
        val reporter = LoadReporter { _, _, _, args -> calls += "reported ${args.toList()}" }
        val delegate = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) { calls += "loaded" }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) { calls += "failed" }
            override fun onAppOpenAdFailedToLoad(errorCode: Int) { calls += "failed $errorCode" }
        }
        val ad = object : AppOpenAd() { override fun toString() = "ad" }
        val error = object : LoadAdError() { override fun toString() = "error" }

        // For each of the three callbacks, the expected list shows the report coming before the
        // delegate's own entry. The int-code callback is reported with its code, as in [3].
        AppOpenLoadCallbackWrapper(reporter, delegate, InvokeContext()).apply {
            onAdLoaded(ad)
            onAdFailedToLoad(error)
            onAppOpenAdFailedToLoad(3)
        }
        // With a null delegate the wrapper still reports the callback and adds nothing else.
        AppOpenLoadCallbackWrapper(reporter, null, InvokeContext()).onAdLoaded(ad)

        assertEquals(
            listOf("reported [ad]", "loaded", "reported [error]", "failed", "reported [3]", "failed 3", "reported [ad]"),
            calls
        )
    }
}
