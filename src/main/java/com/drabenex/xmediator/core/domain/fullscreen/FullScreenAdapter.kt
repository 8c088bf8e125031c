/*
 * The base of every full-screen adapter: it loads and shows one network ad, and reports to the
 * listeners set on it.
 */
package com.drabenex.xmediator.core.domain.fullscreen

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener

abstract class FullScreenAdapter {
    var loadListener: AdapterLoadListener? = null
    var showListener: AdapterShowListener? = null

    abstract fun isReady(): Boolean

    abstract fun onLoad()

    abstract fun onShowed(activity: Activity)

    abstract fun onDestroy()
}
