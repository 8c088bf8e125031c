package com.ironsource.adqualitysdk.sdk.adapters;

/**
 * Hears each load callback by name with its arguments; the ad-quality host hands it in.
 */
public interface LoadReporter {
    void report(LoadCallbackHolder holder, InvokeContext context, String name, Object... args);
}
