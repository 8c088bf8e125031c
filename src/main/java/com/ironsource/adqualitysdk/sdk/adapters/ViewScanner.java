/*
 * Compares the views collected now with the tracker's visibleViews, adds newly seen views and
 * drops vanished ones, and tells the tracker's listeners of each change.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewScanner implements ViewRefresher {
    public final ViewabilityTracker owner;

    public ViewScanner(ViewabilityTracker viewabilityTracker) {
        this.owner = viewabilityTracker;
    }

    @Override
    public final void refresh() {
        List collect = ViewCollector.collect();
        // Starts from a copy of the known views and strikes off each view seen again, so whatever
        // remains has vanished. Example: with known {A,B} and collected [B,C], C is added and
        // reported and A is removed and reported lost, leaving {B,C}.
        this.owner.previousViews.clear();
        this.owner.previousViews.addAll(this.owner.visibleViews);
        View view;
        for (int i = 0; i < collect.size(); i++) {
            view = (View) collect.get(i);
            this.owner.previousViews.remove(view);
            // A view listed twice in one collection is added and reported only once.
            if (!this.owner.visibleViews.contains(view)) {
                this.owner.visibleViews.add(view);
                synchronized (this.owner) {
                    ArrayList listeners = this.owner.pendingViews;
                    int size = listeners.size();
                    int j = 0;
                    while (j < size) {
                        Object listener = listeners.get(j);
                        j++;
                        ((ViewListener) listener).onViewAdded(view);
                    }
                }
            }
        }
        // Whatever is left in previousViews was not found in this scan.
        for (int i = 0; i < this.owner.previousViews.size(); i++) {
            view = (View) this.owner.previousViews.get(i);
            this.owner.visibleViews.remove(view);
            ViewabilityTracker.notifyViewLost(this.owner, view);
        }
        this.owner.previousViews.clear();
    }
}
