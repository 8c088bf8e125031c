/*
 * Contracts between an auto-loading full-screen placement and the ad it holds. A factory builds a
 * wrapper for a placement id and a listener, and the wrapper reports loading, expiry, show failure
 * and dismissal back through that listener.
 */
package com.weldedor.android.xmediator.core.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * One full-screen ad of kind T, from load to show.
 */
internal interface FullscreenWrapper<out T> {
    fun isReady(): Boolean

    fun load()

    fun show(activity: Activity, adSpace: String?)

    fun destroy()
}

internal interface FullscreenWrapperFactory<out T> {
    fun create(placementId: String, listener: AutoLoadingFullscreenListener): FullscreenWrapper<T>
}

internal interface AutoLoadingFullscreenListener {
    fun onDismissed()

    fun onExpired()

    fun onFailedToLoad()

    fun onFailedToShow(showError: ShowError)

    fun onLoaded(loadResult: LoadResult)
}
