package com.ironsource.adqualitysdk.sdk.adapters;

/**
 * A load callback that wraps the app's own.
 */
public interface LoadCallbackHolder {
    Object getDelegate();
}
