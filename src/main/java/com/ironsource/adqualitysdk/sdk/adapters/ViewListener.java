/*
 * Callbacks for a view that is added or lost; RegistryEntry implements them for a tracked ad.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.View;

public interface ViewListener {
    void onViewAdded(View view);

    void onViewLost(View view);
}
