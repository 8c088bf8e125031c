/*
 * An invoker that sets a Tapjoy ad unit's web-view listener, taking the unit and the listener from
 * the first two arguments; it returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJAdUnit;

import java.util.ArrayList;

public final class AdUnitHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public AdUnitHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments are positional, unit first and listener second; a wrong type throws
        // ClassCastException.
        TJAdUnit adUnit = (TJAdUnit) args.get(0);
        TJAdUnit.TJAdUnitWebViewListener argument = (TJAdUnit.TJAdUnitWebViewListener) args.get(1);
        adUnit.setWebViewListener(argument);
        return null;
    }
}
