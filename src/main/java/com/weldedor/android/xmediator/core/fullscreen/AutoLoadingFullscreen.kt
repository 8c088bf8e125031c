/*
 * Keeps one fullscreen ad per placement loading without caller involvement. load() destroys the
 * current wrapper and creates a fresh one that reports back through the listener methods.
 * Dismissal, expiry and some show failures start another load(). Load failures go through the
 * retry scheduler rather than reloading at once, and a successful load resets its backoff and
 * counter so the next failure starts from the beginning. loadResult and ecpm describe only the
 * current wrapper and are cleared when each new load begins.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.core.RetryScheduler
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AutoLoadingFullscreen<out T>(
    private val fullscreenWrapperFactory: FullscreenWrapperFactory<T>,
    private val placementId: String,
    private val retry: RetryScheduler
) : AutoLoadingFullscreenListener {

    /**
     * Null until the first load(), so isReady is false and show() does nothing before then;
     * afterwards it always holds the wrapper from the latest load.
     */
    private var currentWrapper: FullscreenWrapper<T>? = null
    var loadResult: LoadResult? = null
        private set
    var ecpm: Float = 0f
        private set

    val isReady: Boolean
        get() = currentWrapper?.isReady() == true

    fun load() {
        log("started loading")
        // The old wrapper is destroyed before its replacement is created, so each instance keeps
        // at most one live wrapper.
        currentWrapper?.destroy()
        ecpm = 0f
        loadResult = null
        currentWrapper = fullscreenWrapperFactory.create(placementId, this)
        currentWrapper?.load()
    }

    override fun onDismissed() {
        log("ad was dismissed")
        load()
    }

    override fun onExpired() {
        log("onExpired")
        load()
    }

    override fun onFailedToLoad() {
        log("failed to load")
        retry.schedule { retryAndLoad() }
    }

    override fun onFailedToShow(showError: ShowError) {
        log("failed to show: $showError")
        if (!XMediatorToggles.simplifiedNoReadyCheckOnShow) {
            load()
        } else {
            // With the toggle on, capped, not-requested and loading errors leave the current ad in
            // place; only errors meaning the ad failed, was used or is gone start a new load.
            when (showError) {
                is ShowError.Capped, ShowError.NotRequested, ShowError.Loading -> Unit
                is ShowError.ShowFailed, ShowError.NoLongerAvailable, ShowError.AlreadyUsed -> load()
            }
        }
    }

    override fun onLoaded(loadResult: LoadResult) {
        log("loaded. lid: ${loadResult.lifecycleId}, wid: ${loadResult.waterfallId}")
        // A result with no success part records ecpm 0, which ranks lowest when FullscreenAds
        // picks the highest ecpm.
        ecpm = loadResult.successResultOrNull()?.ecpm ?: 0f
        this.loadResult = loadResult
        retry.backoff.reset()
        retry.counter = 0L
    }

    fun show(activity: Activity, adSpace: String?) {
        currentWrapper?.show(activity, adSpace)
    }

    private fun retryAndLoad() {
        logWillRetry()
        load()
    }

    private fun prefixMessage(message: String) = "$placementId $message"
    private fun formatMessage(message: String) = "$placementId $message"
    private fun log(message: String) {
        XMediatorLogger.info(Category.autoloadingAd) { prefixMessage(message) }
    }

    private fun logWillRetry() {
        XMediatorLogger.debug(Category.autoloadingAd) { formatMessage("will retry") }
    }
}
