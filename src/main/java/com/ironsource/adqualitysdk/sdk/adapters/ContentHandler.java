package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJContentActivity;
import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class ContentHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public ContentHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList arrayList, InvokeContext invokeContext) {
        TJContentActivity contentActivity = (TJContentActivity) arrayList.get(0);
        TJPlacementData argument = (TJPlacementData) arrayList.get(1);
        contentActivity.setPlacementData(argument);
        return null;
    }
}
