/*
 * The mediation class the test waterfall names: it creates the test adapters.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative

import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.FullScreenAdapter
import com.drabenex.xmediator.core.domain.mediation.Mediation
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen.TestAppOpenAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen.TestFullScreenAdapter

internal class LoomitTestModeMediation : Mediation {
    override fun createAdapter(adType: AdType, params: Any?, context: Context): FullScreenAdapter? {
        // The cast throws when params is null or of another type, so a test instance must carry
        // TestLoadParams.
        val loadParams = params as TestLoadParams
        return when (adType) {
            // Adapters get the application context, so they keep no reference to a caller's
            // activity context.
            AdType.INTERSTITIAL, AdType.REWARDED -> TestFullScreenAdapter(loadParams, context.applicationContext, adType)
            AdType.APP_OPEN -> TestAppOpenAdapter(loadParams, context.applicationContext, adType)
            // Banner and native yield null, which MediationFullscreenWrapper reports to its
            // listener as a failed load.
            AdType.BANNER, AdType.NATIVE -> null
        }
    }
}
