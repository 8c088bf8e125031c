/*
 * Adapts the app-open ad flow to two test behaviors that share one loadParams: a
 * TestBannerBehavior does the loading and a TestFullScreenBehavior does the showing. The banner
 * behavior's callbacks set the loaded flag and notify loadListener, so isReady turns true only
 * after a success has been reported.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline.TestBannerBehavior

internal class TestAppOpenAdapter(
    loadParams: TestLoadParams,
    applicationContext: Context,
    adType: AdType,
) : AppOpenAdapter() {
    private var bannerBehavior: TestBannerBehavior? = null
    private var fullScreenBehavior: TestFullScreenBehavior? = null
    private var loaded = false

    init {
        bannerBehavior =
            TestBannerBehavior(
                params = loadParams,
                onLoaded = { onLoadSucceeded() },
                onFailedToLoad = ::onLoadFailed,
            )

        // The rewarded listener is always null here. showListener is looked up only when the
        // behavior invokes the lambda, so a listener assigned after construction is still the one
        // that gets used.
        fullScreenBehavior =
            TestFullScreenBehavior(
                params = loadParams,
                applicationContext = applicationContext,
                getShowListener = { showListener },
                getRewardedListener = { null },
                adType = adType,
            )
    }

    override fun isReady(): Boolean = loaded

    /**
     * Setting both behaviors to null after destroying them makes any later onLoad or onShowed call
     * do nothing, through the safe calls.
     */
    override fun onDestroy() {
        bannerBehavior?.destroy()
        bannerBehavior = null
        fullScreenBehavior?.destroy()
        fullScreenBehavior = null
    }

    override fun onLoad() {
        bannerBehavior?.load()
    }

    override fun onShowed(activity: Activity) {
        fullScreenBehavior?.show()
    }

    /**
     * Sets loaded before notifying, so a listener that checks isReady inside onLoaded already sees
     * true; the network is always reported as sub_network_test.
     */
    private fun onLoadSucceeded() {
        loaded = true
        loadListener?.onLoaded(AdapterLoadInfo(network = "sub_network_test"))
    }

    private fun onLoadFailed(error: AdapterLoadError) {
        loadListener?.onFailedToLoad(error)
    }
}
