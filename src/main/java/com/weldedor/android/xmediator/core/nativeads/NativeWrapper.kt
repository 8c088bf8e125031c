/*
 * Wraps a single native ad for a placement, keeps it loading, and holds a show request until an ad
 * is ready. show() stores the container and request; if the ad is not ready yet, onLoaded()
 * presents the stored request when loading completes. Retryable load and show failures destroy the
 * ad, create a new one and load it again through the retry scheduler. The scheduler's backoff and
 * counter reset only after an ad is shown. Events go to the notifier tagged with the placement id.
 */
package com.weldedor.android.xmediator.core.nativeads

import android.view.ViewGroup
import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.core.RetryScheduler
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import com.drabenex.xmediator.core.domain.native_.NativeShowRequest
import com.drabenex.xmediator.core.utils.XMediatorToggles

internal class NativeWrapper(
    private val eventNotifier: NativeEventNotifier,
    private val placementId: String,
    private val retryLoad: RetryScheduler
) : Native.Listener {

    /**
     * Replaced on every retry by recreateAndLoad(), so members always read this field instead of
     * keeping their own reference.
     */
    private var nativeAd: Native = Native.create(placementId, true)
    private var container: ViewGroup? = null
    private var pendingShow: NativeShowRequest? = null
    private var loadResult: LoadResult? = null
    private var lastLoadError: LoadError? = null
    /**
     * Set by every show request and retryable failure, and cleared only when nativeAd.show() is
     * actually called; onLoaded uses it to decide whether to present the stored request.
     */
    private var showPending = false

    val isReady: Boolean
        get() = nativeAd.isReady

    fun load() {
        // Set on each load so that every new instance created by recreateAndLoad() reports to this
        // wrapper.
        nativeAd.listener = this@NativeWrapper
        nativeAd.load()
    }

    fun show(
        container: ViewGroup,
        configuration: NativeRenderConfiguration,
        adSpace: String? = null
    ) {
        showPending = true
        pendingShow = NativeShowRequest(configuration, adSpace)
        this.container = container

        if (nativeAd.isReady) {
            showPending = false

            val forceRefresh = XMediatorToggles.isNativeAdsForceRefreshOnPresentEnabled

            nativeAd.show(container, configuration, adSpace, forceRefresh)
        } else {
            // When the ad is not ready, the caller hears of a failure only if the last load ended
            // with a disabled app or placement; otherwise the request waits for onLoaded.
            if (lastLoadError != null) {
                eventNotifier.onFailedToShow(placementId, ShowError.NotRequested)
            }
        }
    }

    override fun onClicked() {
        eventNotifier.onClicked(placementId)
    }

    override fun onDismissed() {}

    override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
        when (loadError) {
            LoadError.AlreadyUsed,
            LoadError.NoFill,
            is LoadError.RequestFailed -> {
                // Marks a show as pending even without an earlier show() call; onLoaded still
                // needs a stored request and container before it presents anything.
                showPending = true
                scheduleRetry()
            }

            LoadError.AppDisabled,
            LoadError.PlacementDisabled -> {
                // Disabled outcomes are not retried; the error is kept so later show() calls fail
                // immediately with NotRequested.
                this.loadResult = null
                this.lastLoadError = loadError
            }
        }
    }

    override fun onFailedToShow(showError: ShowError) {
        when (showError) {
            is ShowError.Capped,
            ShowError.AlreadyUsed,
            ShowError.NoLongerAvailable,
            ShowError.NotRequested -> {
                showPending = true
                scheduleRetry()
            }
            is ShowError.ShowFailed -> {
                when (showError.adapterCode) {
                    // this adapter code is reported to the listener instead of retried
                    100600 -> {
                        eventNotifier.onFailedToShow(placementId, showError)
                    }

                    else -> {
                        showPending = true
                        scheduleRetry()
                    }
                }
            }

            ShowError.Loading -> {
                showPending = true
                scheduleRetry()
            }
        }
    }

    override fun onImpression(impressionData: ImpressionData) {
        eventNotifier.onImpression(placementId, impressionData)
    }

    override fun onLoaded(loadResult: LoadResult) {
        this.loadResult = loadResult
        this.lastLoadError = null
        eventNotifier.onLoaded(placementId, loadResult)

        // Copied into locals so the null checks keep holding through the show call.
        val container = this.container
        val pendingShow = this.pendingShow
        if (showPending && pendingShow != null && container != null) {
            val configuration = pendingShow.configuration
            val adSpace = pendingShow.adSpace
            if (nativeAd.isReady) {
                showPending = false

                val forceRefresh = false // the pending show is presented without a forced refresh

                nativeAd.show(container, configuration, adSpace, forceRefresh)
            } else {
                if (lastLoadError != null) {
                    eventNotifier.onFailedToShow(placementId, ShowError.NotRequested)
                }
            }
        }
    }

    override fun onShowed() {
        // Retry state resets when an ad is shown, not when it loads, so repeated load-then-show
        // failures keep growing the backoff.
        retryLoad.backoff.reset()
        retryLoad.counter = 0L
        eventNotifier.onShowed(placementId)
    }

    private fun scheduleRetry() {
        retryLoad.schedule { recreateAndLoad() }
    }

    private fun recreateAndLoad() {
        nativeAd.destroy()
        nativeAd = Native.create(placementId, true)
        load()
    }
}
