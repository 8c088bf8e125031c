/*
 * Process-wide mutable feature flags, all false by default, which any code can change at run time.
 */
package com.drabenex.xmediator.core.utils

object XMediatorToggles {
    var nativeSharesBannerImpressionDbSettings = false
    var isImpressionDbCleanupEnabled = false
    var simplifiedNoReadyCheckOnShow = false
    var isFullscreenAdsManualReloadingEnabled = false
    var isNativeAdsForceRefreshOnPresentEnabled = false
}
