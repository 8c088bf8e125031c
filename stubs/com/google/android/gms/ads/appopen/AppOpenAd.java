/*
 * Stand-in for Google's app-open ad and its load callback, whose methods do nothing until
 * overridden: no served version of the ads SDK has the app-open callbacks called here.
 */
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdFailedToLoad(int errorCode) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(AppOpenAd appOpenAd) {
        }
    }
}
