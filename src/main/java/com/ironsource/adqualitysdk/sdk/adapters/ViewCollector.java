package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.WindowManagerGlobal;

import java.util.List;

public final class ViewCollector {
    /**
     * The root views of the app's windows, as WindowInspector.getGlobalWindowViews() answers them.
     */
    public static List collect() {
        return WindowManagerGlobal.getInstance().getWindowViews();
    }
}
