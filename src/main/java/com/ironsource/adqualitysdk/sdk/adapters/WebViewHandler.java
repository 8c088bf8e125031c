/*
 * Makes a Tapjoy web view load a URL: args holds the TJWebView first and the URL string second,
 * and invoke always returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import com.tapjoy.TJWebView;

import java.util.ArrayList;

public final class WebViewHandler implements ActionInvoker {
    public final TapjoyAdapter adapter;

    public WebViewHandler(TapjoyAdapter tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Arguments in the other order throw ClassCastException.
        TJWebView webView = (TJWebView) args.get(0);
        String argument = (String) args.get(1);
        webView.loadUrl(argument);
        return null;
    }
}
