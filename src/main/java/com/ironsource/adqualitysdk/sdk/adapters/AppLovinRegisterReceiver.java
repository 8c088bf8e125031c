/*
 * Registers an AppLovin broadcast receiver for a caller that passes its arguments as a list:
 * invoke unpacks the manager, the receiver and the intent filter, then calls registerReceiver with
 * them.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.content.IntentFilter;

import com.applovin.impl.sdk.AppLovinBroadcastManager;

import java.util.ArrayList;

public final class AppLovinRegisterReceiver implements ActionInvoker {
    public final AppLovinAdapter host;

    public AppLovinRegisterReceiver(AppLovinAdapter appLovinAdapter) {
        this.host = appLovinAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // All three casts run before registerReceiver, so a list shorter than three or an element
        // of the wrong type throws before anything is registered.
        AppLovinBroadcastManager appLovinBroadcastManager = (AppLovinBroadcastManager) args.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
        IntentFilter intentFilter = (IntentFilter) args.get(2);
        appLovinBroadcastManager.registerReceiver(receiver, intentFilter);
        return null;
    }
}
