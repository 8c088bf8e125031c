/*
 * Sets a Tapjoy placement's video listener: args holds the TJPlacement first and the
 * TJPlacementVideoListener second, and invoke always returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;

import java.util.ArrayList;

public final class PlacementHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public PlacementHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Fewer than two arguments throw IndexOutOfBoundsException, and wrong types throw
        // ClassCastException.
        TJPlacement placement = (TJPlacement) args.get(0);
        TJPlacementVideoListener argument = (TJPlacementVideoListener) args.get(1);
        placement.setVideoListener(argument);
        return null;
    }
}
