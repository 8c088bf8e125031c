/*
 * The five ad formats; impressions store these enum names in ad_type.
 */
package com.drabenex.xmediator.core.domain.waterfall.entities.request

enum class AdType {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN,
    BANNER,
    NATIVE,
}
