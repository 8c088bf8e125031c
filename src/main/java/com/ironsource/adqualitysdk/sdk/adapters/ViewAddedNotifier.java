/*
 * Passes every view in the tracker's visibleViews to one listener's onViewAdded, so a newly added
 * listener catches up on views already found.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.View;

import java.util.ArrayList;

public final class ViewAddedNotifier extends ViewTask {
    public final ViewabilityTracker owner;
    public final ViewListener listener;

    public ViewAddedNotifier(ViewabilityTracker viewabilityTracker, ViewListener viewListener) {
        this.owner = viewabilityTracker;
        this.listener = viewListener;
    }

    @Override
    public final void run() {
        // The size is read once before the loop, so the list must not change while this runs.
        ArrayList views = this.owner.visibleViews;
        int size = views.size();
        int i = 0;
        while (i < size) {
            Object view = views.get(i);
            i++;
            this.listener.onViewAdded((View) view);
        }
    }
}
