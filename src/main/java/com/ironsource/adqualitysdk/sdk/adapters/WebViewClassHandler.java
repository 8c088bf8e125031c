/*
 * Makes a Tapjoy split web view load a URL: args holds the TJSplitWebView first and the URL string
 * second, and invoke always returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJSplitWebView;

import java.util.ArrayList;

public final class WebViewClassHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public WebViewClassHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments in the other order throw ClassCastException.
        TJSplitWebView splitWebView = (TJSplitWebView) args.get(0);
        String argument = (String) args.get(1);
        splitWebView.loadUrl(argument);
        return null;
    }
}
