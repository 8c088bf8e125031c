package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJActionRequest;
import com.tapjoy.mraid.view.ActionHandler;

import java.util.ArrayList;

public final class ActionHandlerFactory implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public ActionHandlerFactory(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList arrayList, InvokeContext invokeContext) {
        ActionHandler actionHandler = (ActionHandler) arrayList.get(0);
        TJActionRequest argument = (TJActionRequest) arrayList.get(1);
        actionHandler.handleRequest(argument);
        return null;
    }
}
