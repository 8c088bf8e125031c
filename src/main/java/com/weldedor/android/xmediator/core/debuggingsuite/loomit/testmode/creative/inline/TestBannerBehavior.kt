/*
 * Loads a test ad: the outcome that the params decide is reported on the main looper.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline

import android.os.Handler
import android.os.Looper
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams

internal class TestBannerBehavior(
    private val params: TestLoadParams,
    private val onLoaded: () -> Unit,
    private val onFailedToLoad: (AdapterLoadError) -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())

    fun load() {
        handler.post {
            if (params.fill) onLoaded() else onFailedToLoad(AdapterLoadError("Test load set to fail"))
        }
    }

    /**
     * Drops an outcome that has not been reported yet.
     */
    fun destroy() {
        handler.removeCallbacksAndMessages(null)
    }
}
