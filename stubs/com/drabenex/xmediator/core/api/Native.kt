/*
 * Stand-in for the native ad: native mediation and rendering lie outside this project. A load
 * reports onLoaded on the main looper; a show puts a plain view with the placement id into the
 * container and reports onShowed and onImpression.
 */
package com.drabenex.xmediator.core.api

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.domain.native_.NativeRenderConfiguration
import java.util.UUID

class Native private constructor(private val placementId: String) {

    interface Listener {
        fun onLoaded(loadResult: LoadResult)

        fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?)

        fun onShowed()

        fun onFailedToShow(showError: ShowError)

        fun onImpression(impressionData: ImpressionData)

        fun onClicked()

        fun onDismissed()
    }

    private val handler = Handler(Looper.getMainLooper())
    var listener: Listener? = null
    var isReady = false
        private set

    fun load() {
        handler.post {
            isReady = true
            listener?.onLoaded(LoadResult(UUID.randomUUID().toString(), "native-$placementId", null))
        }
    }

    fun show(container: ViewGroup, configuration: NativeRenderConfiguration, adSpace: String?, forceRefresh: Boolean) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = placementId })
        listener?.onShowed()
        listener?.onImpression(ImpressionData(placementId, "native-stand-in", 0.0))
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        isReady = false
        listener = null
    }

    companion object {
        fun create(placementId: String, flag: Boolean) = Native(placementId)
    }
}
