/*
 * Runs rewarded test ads through the same pair of behaviors: TestBannerBehavior performs the load
 * and TestFullScreenBehavior, which also receives adType, performs the show. A successful load
 * sets loaded, which isReady reports, before loadListener is told.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline.TestBannerBehavior

internal class TestFullScreenAdapter(
    loadParams: TestLoadParams,
    applicationContext: Context,
    adType: AdType,
) : RewardedAdapter() {

    private var bannerBehavior: TestBannerBehavior? = null
    private var fullScreenBehavior: TestFullScreenBehavior? = null
    private var loaded = false

    init {
        bannerBehavior = TestBannerBehavior(
            params = loadParams,
            onLoaded = ::onLoadSucceeded,
            onFailedToLoad = { onLoadFailed(it) },
        )

        // Unlike the app-open adapter, this forwards rewardListener. It is read through a lambda,
        // so whichever listener is set when the ad is shown is the one that gets used.
        fullScreenBehavior = TestFullScreenBehavior(
            params = loadParams,
            applicationContext = applicationContext,
            getShowListener = { showListener },
            getRewardedListener = { rewardListener },
            adType = adType,
        )
    }

    override fun isReady(): Boolean = loaded

    /**
     * The banner behavior is destroyed first, then the full-screen behavior; once both are null,
     * later onLoad and onShowed calls do nothing.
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

    /**
     * The activity is not passed on; the show behavior works only from the application context it
     * was given at construction.
     */
    override fun onShowed(activity: Activity) {
        fullScreenBehavior?.show()
    }

    private fun onLoadSucceeded() {
        loaded = true
        loadListener?.onLoaded(AdapterLoadInfo(network = "sub_network_test"))
    }

    private fun onLoadFailed(error: AdapterLoadError) {
        loadListener?.onFailedToLoad(error)
    }

}
