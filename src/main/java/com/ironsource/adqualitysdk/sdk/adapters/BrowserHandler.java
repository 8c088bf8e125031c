/*
 * Makes a Tapjoy MRAID Browser load a URL: args holds the Browser first and the URL string second,
 * and invoke always returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.mraid.view.Browser;

import java.util.ArrayList;

public final class BrowserHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public BrowserHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments in the other order throw ClassCastException.
        Browser browser = (Browser) args.get(0);
        String argument = (String) args.get(1);
        browser.loadUrl(argument);
        return null;
    }
}
