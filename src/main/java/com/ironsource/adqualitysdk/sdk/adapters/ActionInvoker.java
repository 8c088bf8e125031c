package com.ironsource.adqualitysdk.sdk.adapters;

import java.util.ArrayList;

/**
 * Makes one call on an ad network SDK, with the call's arguments in order.
 */
public interface ActionInvoker {
    Object invoke(ArrayList args, InvokeContext invokeContext);
}
