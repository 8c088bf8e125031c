/*
 * The full-screen ad the program loads: it asks the waterfall repository for the placement's
 * waterfall, creates the first instance's adapter through the mediation class that the instance
 * names, loads and shows it (listening for the reward of a rewarded ad), and tells its listener
 * what happened. A loaded ad expires after its instance's expiration unless it was shown.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.api.entities.InstanceInformation
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.core.getValue
import com.drabenex.xmediator.core.domain.fullscreen.FullScreenAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.Mediation
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.WaterfallRepository
import com.drabenex.xmediator.core.domain.waterfall.entities.AdRequest
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.domain.waterfall.entities.request.Instance
import com.drabenex.xmediator.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.xmediator.core.infrastructure.providers.DefaultUuidGenerator
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestModeWaterfallRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every coroutine runs in scope on the main dispatcher; destroy cancels the scope, which stops a
 * load in progress and any expiry timer.
 */
internal class MediationFullscreenWrapper<out T>(
    private val context: Context,
    private val adType: AdType,
    private val placementId: String,
    private val waterfallRepository: WaterfallRepository,
    private val listener: AutoLoadingFullscreenListener,
) : FullscreenWrapper<T>, AdapterLoadListener, AdapterShowListener, RewardListener {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var adapter: FullScreenAdapter? = null
    /**
     * The instance of the current load, set only after its adapter has been created; onLoaded
     * drops callbacks while it is null.
     */
    private var instance: Instance? = null
    /**
     * The id of the waterfall that produced the adapter, copied into each LoadResult; it stays
     * empty until a load creates an adapter.
     */
    private var waterfallId = ""
    /**
     * Set by the first successful show and never reset, so each wrapper shows at most once and any
     * later show fails with AlreadyUsed.
     */
    private var shown = false

    /**
     * False when no adapter has been created and after destroy.
     */
    override fun isReady(): Boolean = adapter?.isReady() == true

    override fun load() {
        scope.launch {
            val waterfall = waterfallRepository
                .find(WaterfallRequest(AdRequest(placementId, adType)))
                .getValue()
            // Only the first instance is tried; a missing or empty waterfall leaves instance null
            // and ends in onFailedToLoad.
            val instance = waterfall?.instances?.firstOrNull()
            // The mediation is built by reflection through the no-argument constructor of the
            // class the instance names; a missing class or constructor throws here instead of
            // reaching onFailedToLoad.
            val mediation = instance?.let { Class.forName(it.className).getDeclaredConstructor().newInstance() as Mediation }
            // A mediation that returns null for this ad type, as LoomitTestModeMediation does for
            // banner and native, is reported as a failed load.
            val adapter = mediation?.createAdapter(adType, instance.params, context)
            if (adapter == null) {
                listener.onFailedToLoad()
                return@launch
            }
            // The fields are stored before the listeners are attached and onLoad runs, so onLoaded
            // finds the instance when the adapter reports back.
            this@MediationFullscreenWrapper.instance = instance
            this@MediationFullscreenWrapper.adapter = adapter
            waterfallId = waterfall.id
            adapter.loadListener = this@MediationFullscreenWrapper
            adapter.showListener = this@MediationFullscreenWrapper
            (adapter as? RewardedAdapter)?.rewardListener = this@MediationFullscreenWrapper
            adapter.onLoad()
        }
    }

    override fun show(activity: Activity, adSpace: String?) {
        // The order matters: a wrapper that was shown reports AlreadyUsed even while its adapter
        // is still ready, and otherwise a missing or unready adapter reports Loading.
        when {
            shown -> listener.onFailedToShow(ShowError.AlreadyUsed)
            !isReady() -> listener.onFailedToShow(ShowError.Loading)
            else -> {
                // Set before onShowed, so the expiry timer started in onLoaded finds shown true
                // and does not report onExpired.
                shown = true
                adapter?.onShowed(activity)
            }
        }
    }

    override fun destroy() {
        // A cancelled scope starts no new coroutines, so load after destroy does nothing; the
        // adapter is then destroyed and dropped, which turns isReady false.
        scope.cancel()
        adapter?.onDestroy()
        adapter = null
    }

    override fun onLoaded(info: AdapterLoadInfo) {
        // Load callbacks that arrive with no stored instance are ignored.
        val instance = instance ?: return
        val winner = InstanceInformation(instance.id, instance.name, instance.className, instance.ecpm)
        // Each load gets a fresh UUID as its result id, along with the waterfall id and the
        // instance's id, name, class name and eCPM.
        listener.onLoaded(LoadResult(DefaultUuidGenerator().generate(), waterfallId, winner))
        scope.launch {
            // delay takes milliseconds: an expiration of 3600000 reports onExpired one hour after
            // the load unless the ad has been shown by then.
            delay(instance.expiration)
            if (!shown) listener.onExpired()
        }
    }

    override fun onFailedToLoad(error: AdapterLoadError) {
        // The error is only logged; the listener receives no detail about it.
        log("failed to load: ${error.message}")
        listener.onFailedToLoad()
    }

    /**
     * Show, impression and click events are only logged and are not passed to the listener.
     */
    override fun onShowed() = log("showed")

    override fun onNetworkImpression() = log("network impression")

    override fun onClicked() = log("clicked")

    override fun onDismissed() {
        log("dismissed")
        listener.onDismissed()
    }

    private fun log(event: String) {
        XMediatorLogger.info(Category.autoloadingAd) { "$placementId $event" }
    }
}

/**
 * Every wrapper from this factory shares its context, ad type and repository, which is
 * TestModeWaterfallRepository unless another is passed.
 */
internal class MediationFullscreenWrapperFactory<out T>(
    private val context: Context,
    private val adType: AdType,
    private val waterfallRepository: WaterfallRepository = TestModeWaterfallRepository(),
) : FullscreenWrapperFactory<T> {
    override fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper<T> =
        MediationFullscreenWrapper(context, adType, placementId, waterfallRepository, listener)
}
