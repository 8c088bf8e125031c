/*
 * Wraps an app's own app-open ad load callback from the Google Mobile Ads SDK. Every load event is
 * first handed to the LoadReporter with this wrapper, its InvokeContext and an event label, and
 * only then forwarded to the wrapped callback if one was given. getDelegate returns that wrapped
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppOpenLoadCallbackWrapper extends AppOpenAd.AppOpenAdLoadCallback implements LoadCallbackHolder {
    public final LoadReporter reporter;
    public final AppOpenAd.AppOpenAdLoadCallback delegate;
    public final InvokeContext context;

    @Override
    public final Object getDelegate() {
        return this.delegate;
    }

    public AppOpenLoadCallbackWrapper(LoadReporter loadReporter, AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback, InvokeContext invokeContext) {
        this.reporter = loadReporter;
        this.delegate = appOpenAdLoadCallback;
        this.context = invokeContext;
    }

    public final void onAppOpenAdFailedToLoad(int errorCode) {
        // Reporting comes first, so the reporter sees the event even when the delegate is null or
        // throws.
        this.reporter.report(this, this.context, StringFog.decrypt("", ""), errorCode);
        if (this.delegate != null) {
            this.delegate.onAppOpenAdFailedToLoad(errorCode);
        }
    }

    public final void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        this.reporter.report(this, this.context, StringFog.decrypt("", ""), loadAdError);
        if (this.delegate != null) {
            this.delegate.onAppOpenAdFailedToLoad(loadAdError);
        }
    }

    public final void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
        this.reporter.report(this, this.context, StringFog.decrypt("", ""), appOpenAd);
        if (this.delegate != null) {
            this.delegate.onAppOpenAdLoaded(appOpenAd);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.reporter.report(this, this.context, StringFog.decrypt("", ""), loadAdError);
        if (this.delegate != null) {
            this.delegate.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        // The ad is put in an array, so the delegate receives args[0] as it stands after report
        // returns, including any object the reporter puts in its place.
        Object[] args = new Object[]{appOpenAd};
        this.reporter.report(this, this.context, StringFog.decrypt("", ""), args);
        if (this.delegate != null) {
            this.delegate.onAdLoaded((AppOpenAd) args[0]);
        }
    }
}
