/*
 * An invoker that sets a Tapjoy ad unit's video listener, taking the unit and the listener from
 * the first two arguments; it returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJAdUnit;

import java.util.ArrayList;

public final class AdUnitClassHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public AdUnitClassHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments are positional, unit first and listener second; a shorter list throws
        // IndexOutOfBoundsException.
        TJAdUnit adUnit = (TJAdUnit) args.get(0);
        TJAdUnit.TJAdUnitVideoListener argument = (TJAdUnit.TJAdUnitVideoListener) args.get(1);
        adUnit.setVideoListener(argument);
        return null;
    }
}
