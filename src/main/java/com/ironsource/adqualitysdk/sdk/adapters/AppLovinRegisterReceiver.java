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
    public final Object invoke(ArrayList arrayList, InvokeContext invokeContext) {
        AppLovinBroadcastManager appLovinBroadcastManager = (AppLovinBroadcastManager) arrayList.get(0);
        AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) arrayList.get(1);
        IntentFilter intentFilter = (IntentFilter) arrayList.get(2);
        appLovinBroadcastManager.registerReceiver(receiver, intentFilter);
        return null;
    }
}
