/*
 * Callbacks a full-screen adapter reports through: one listener for load success or failure,
 * another for show, network impression, click and dismissal.
 */
package com.drabenex.xmediator.core.domain.fullscreen.listeners

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

data class AdapterLoadInfo(val network: String)

interface AdapterLoadListener {
    fun onLoaded(info: AdapterLoadInfo)

    fun onFailedToLoad(error: AdapterLoadError)
}

interface AdapterShowListener {
    fun onShowed()

    fun onNetworkImpression()

    fun onClicked()

    fun onDismissed()
}
