/*
 * Single shared tracker that keeps the views found by the latest scan and the ViewListeners
 * interested in them. addListener stores a listener under the tracker's lock, submits a task that
 * registers the shared ViewScanner with the ThreadScheduler, and posts a replay of known views to
 * that listener. removeListener drops a listener and submits an unregister task once none remain.
 * The scanner's refresh updates visibleViews and reports each added and lost view to every
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class ViewabilityTracker {

    public static ViewabilityTracker instance;
    /**
     * visibleViews holds views found by the latest scan, pendingViews holds the registered
     * ViewListeners, and previousViews is scratch space that ViewScanner.refresh fills and empties
     * within one call.
     */
    public final ArrayList visibleViews = new ArrayList();
    public final ArrayList pendingViews = new ArrayList();
    public final ArrayList previousViews = new ArrayList();
    /**
     * One scanner per tracker, and the same object is passed to both the register and the
     * unregister task.
     */
    public final ViewScanner scanner = new ViewScanner(this);

    static {
        // Decoded at class load; the result is not kept.
        StringFog.decrypt("", "");
    }

    public static void notifyViewLost(ViewabilityTracker viewabilityTracker, View view) {
        // The loop runs under the tracker's lock, so a concurrent addListener or removeListener
        // waits until every listener has been told.
        synchronized (viewabilityTracker) {
            ArrayList listeners = viewabilityTracker.pendingViews;
            int size = listeners.size();
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((ViewListener) listener).onViewLost(view);
            }
        }
    }

    public final void removeListener(ViewListener viewListener) {
        synchronized (this) {
            this.pendingViews.remove(viewListener);
            // This check follows every removal, even of a listener that was never added, so
            // removing from an empty list still submits an unregister task.
            if (this.pendingViews.size() == 0) {
                TaskExecutor.submit(new UnregisterRefresherTask(ThreadScheduler.getInstance(), this.scanner));
            }
        }
    }

    public static synchronized ViewabilityTracker getInstance() {
        ViewabilityTracker viewabilityTracker;
        synchronized (ViewabilityTracker.class) {
            // Created lazily; the class lock makes concurrent first calls share one instance.
            if (instance == null) {
                instance = new ViewabilityTracker();
            }
            viewabilityTracker = instance;
        }
        return viewabilityTracker;
    }

    public final void addListener(ViewListener viewListener) {
        synchronized (this) {
            this.pendingViews.add(viewListener);
        }
        // Submitted outside the lock on every call. Adding the same listener again puts it in the
        // list twice, so it gets each event twice.
        TaskExecutor.submit(new RegisterRefresherTask(ThreadScheduler.getInstance(), this.scanner));
        // Replays views found before this listener joined, so it learns of them without waiting
        // for the next scan.
        TaskExecutor.post(new ViewAddedNotifier(this, viewListener));
    }
}
