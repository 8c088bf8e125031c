package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.View;

/**
 * A tracked ad that listens to its windows; the ad-quality host creates them.
 */
public abstract class RegistryEntry implements ViewListener {
    public View view;
}
