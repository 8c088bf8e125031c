/*
 * Hooks the AppLovin SDK: it reports the SDK version, maps two keys to receiver register and
 * unregister invokers, and resolves two class names to broadcast manager types.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public final class AppLovinAdapter extends AdapterBase {
    public static final String keyRegisterReceiver = "registerReceiver";
    public static final String keyUnregisterReceiver = "unregisterReceiver";

    public AppLovinAdapter(String sdkInfo) {
        super(sdkInfo);
    }

    @Override
    public final String getVersion() {
        return AppLovinSdk.VERSION;
    }

    @Override
    public final HashMap getHandlers() {
        // Builds a new map with new invokers on every call, each bound to this adapter.
        HashMap handlers = new HashMap();
        handlers.put(keyRegisterReceiver, new AppLovinRegisterReceiver(this));
        handlers.put(keyUnregisterReceiver, new AppLovinUnregisterReceiver(this));
        return handlers;
    }

    @Override
    public final Class resolveClass(String className) {
        // Matches exact names only, so the nested type must be asked for as
        // AppLovinBroadcastManager.Receiver; any other name gives null, and a null name throws
        // NullPointerException.
        switch (className) {
            case "AppLovinBroadcastManager":
                return AppLovinBroadcastManager.class;
            case "AppLovinBroadcastManager.Receiver":
                return AppLovinBroadcastManager.Receiver.class;
            default:
                return null;
        }
    }
}
