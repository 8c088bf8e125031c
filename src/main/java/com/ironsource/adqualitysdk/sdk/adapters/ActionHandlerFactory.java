/*
 * An invoker that takes an action handler and a Tapjoy action request from its arguments and has
 * the handler process that request; it always returns null.
 */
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
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments are positional, handler first and request second; a wrong type throws
        // ClassCastException.
        ActionHandler actionHandler = (ActionHandler) args.get(0);
        TJActionRequest argument = (TJActionRequest) args.get(1);
        actionHandler.handleRequest(argument);
        return null;
    }
}
