/*
 * Unregisters an AppLovin broadcast receiver from its manager, both taken from the argument list,
 * undoing what AppLovinRegisterReceiver sets up.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class AppLovinUnregisterReceiver implements ActionInvoker {
    public final AppLovinAdapter host;

    public AppLovinUnregisterReceiver(AppLovinAdapter appLovinAdapter) {
        this.host = appLovinAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Needs the manager at index 0 and the receiver at index 1; any further elements are
        // ignored and the result is always null.
        AppLovinBroadcastManager appLovinBroadcastManager = (AppLovinBroadcastManager) args.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
        appLovinBroadcastManager.unregisterReceiver(receiver);
        return null;
    }
}
