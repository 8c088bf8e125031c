package com.weldedor.android.xmediator.core.nativeads

import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError

/**
 * Hears each native ad event with its placement id; the caller hands it in.
 */
internal interface NativeEventNotifier {
    fun onLoaded(placementId: String, loadResult: LoadResult)

    fun onFailedToShow(placementId: String, showError: ShowError)

    fun onShowed(placementId: String)

    fun onImpression(placementId: String, impressionData: ImpressionData)

    fun onClicked(placementId: String)
}
