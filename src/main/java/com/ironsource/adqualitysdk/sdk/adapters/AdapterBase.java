package com.ironsource.adqualitysdk.sdk.adapters;

import java.util.HashMap;

/**
 * Hooks one ad network SDK: its version, the invokers by key, and its classes by name.
 */
public abstract class AdapterBase {
    public final String sdkInfo;

    public AdapterBase(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public abstract String getVersion();

    public abstract HashMap getHandlers();

    public abstract Class resolveClass(String className);
}
