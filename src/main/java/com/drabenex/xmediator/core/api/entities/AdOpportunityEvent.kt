/*
 * Carries the ad type and optional ad space of an ad opportunity. Outside callers can only get one
 * through the companion factories, which fix the type to interstitial, rewarded or app open.
 */
package com.drabenex.xmediator.core.api.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

class AdOpportunityEvent internal constructor(
    internal val adType: AdType,
    internal val adSpace: String?,
) {
    override fun toString(): String {
        return "AdOpportunityEvent(adType=$adType, adSpace=$adSpace)"
    }

    companion object {
        @JvmStatic
        fun interstitial(adSpace: String?): AdOpportunityEvent {
            return AdOpportunityEvent(AdType.INTERSTITIAL, adSpace)
        }

        @JvmStatic
        fun rewarded(adSpace: String?): AdOpportunityEvent {
            return AdOpportunityEvent(AdType.REWARDED, adSpace)
        }

        @JvmStatic
        fun appOpen(adSpace: String?): AdOpportunityEvent {
            return AdOpportunityEvent(AdType.APP_OPEN, adSpace)
        }
    }
}
