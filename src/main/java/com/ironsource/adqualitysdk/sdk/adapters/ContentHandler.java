/*
 * Hands placement data to a Tapjoy content activity: args holds the TJContentActivity first and
 * the TJPlacementData second, and invoke always returns null.
 */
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
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Fewer than two arguments throw IndexOutOfBoundsException, and wrong types throw
        // ClassCastException.
        TJContentActivity contentActivity = (TJContentActivity) args.get(0);
        TJPlacementData argument = (TJPlacementData) args.get(1);
        contentActivity.setPlacementData(argument);
        return null;
    }
}
