/*
 * Holds one auto-loading ad per placement id in a concurrent map and answers readiness, capping
 * and show requests over them. load() creates and starts an ad the first time a placement is seen,
 * and afterwards reloads it only when manual reloading is toggled on. show() either targets one
 * placement or picks the highest-ecpm candidate across all of them. The simplified toggle decides
 * whether readiness is checked before showing.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.capping.domain.engine.CappingDecisionEngine
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.ConcurrentHashMap

internal class FullscreenAds<out T>(
    private val autoLoadingAdFactory: AutoLoadingAdFactory<T>,
    private val decisionEngine: CappingDecisionEngine
) {

    private val autoLoadingAds = ConcurrentHashMap<String, AutoLoadingFullscreen<T>>()

    val isReady: Boolean
        get() = autoLoadingAds.any { it.value.isReady }

    /**
     * Counts as capped when the engine returns at least one remaining capping for this ad type and
     * space.
     */
    fun isCapped(adType: AdType, adSpace: String) = decisionEngine.evaluate(
        adType,
        adSpace
    ).remainingCappings.isNotEmpty()

    fun isReady(placementId: String) = autoLoadingAds[placementId]?.isReady == true

    /**
     * Returns false only when the placement already exists and manual reloading is off; a new
     * placement always gets an ad and returns true.
     */
    fun load(placementId: String): Boolean = if (autoLoadingAds.containsKey(placementId)) {
        if (XMediatorToggles.isFullscreenAdsManualReloadingEnabled) {
            autoLoadingAds[placementId]?.load()
            true
        } else {
            false
        }
    } else {
        autoLoadingAdFactory.create(placementId).also { autoLoadingAd ->
            autoLoadingAd.load()
            autoLoadingAds[placementId] = autoLoadingAd
        }
        true
    }

    fun loadedAd(placementId: String) = (autoLoadingAds[placementId]?.takeIf { it.isReady })

    fun show(placementId: String, activity: Activity, adSpace: String? = null): Either<ShowError, Unit> {
        val ad = autoLoadingAds[placementId]
        return when {
            ad == null -> error(ShowError.NotRequested)
            // With the simplified toggle on, an existing ad is passed to show() even when it is
            // not ready.
            !XMediatorToggles.simplifiedNoReadyCheckOnShow && !ad.isReady -> error(ShowError.Loading)
            else -> success(ad.show(activity, adSpace))
        }
    }

    fun show(activity: Activity, adSpace: String? = null): Either<ShowError, Unit> {
        if (autoLoadingAds.isEmpty()) return error(ShowError.NotRequested)

        val ad = autoLoadingAds.values.let { ads ->
            if (!XMediatorToggles.simplifiedNoReadyCheckOnShow) {
                ads.filter { it.isReady }
            } else {
                // Prefers ads whose load has finished; if none has, every ad stays a candidate.
                // Example: ecpm 1.5 (loaded) and 0 (still loading) leaves only the loaded ad, so
                // it is shown.
                ads.filter { it.loadResult != null }.ifEmpty { ads.toList() }
            }
        }.maxByOrNull { it.ecpm }

        return when (ad) {
            null -> error(ShowError.Loading)
            else -> success(ad.show(activity, adSpace))
        }
    }
}
