package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.inspector.WindowInspector;

import java.util.List;

public final class ViewCollector {
    /**
     * The root views of the app's windows.
     */
    public static List collect() {
        return WindowInspector.getGlobalWindowViews();
    }
}
