package com.drabenex.xmediator.core.domain.mediation

import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.FullScreenAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Implemented by the class a waterfall instance names; it creates that instance's adapter, or null
 * for an ad type it does not serve.
 */
interface Mediation {
    fun createAdapter(adType: AdType, params: Any?, context: Context): FullScreenAdapter?
}
