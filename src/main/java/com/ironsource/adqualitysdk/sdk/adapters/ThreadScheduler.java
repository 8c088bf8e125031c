/*
 * A lazily created singleton keeps its refreshers in a list that is read and changed only on the
 * main looper, since register and unregister post their changes there. The tick runnable refreshes
 * each one and re-posts itself; adding the first refresher starts it, and removing the last
 * cancels it.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Runs each registered refresher on the main thread every INTERVAL_MS while any is registered.
 */
public final class ThreadScheduler {
    /**
     * With 1000, the next tick is posted one second after the current one finishes its refreshes.
     */
    public static final long INTERVAL_MS = 1000;
    private static ThreadScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ViewRefresher> refreshers = new ArrayList<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Loops over a snapshot, so the tick works on the refreshers present when it began.
            for (ViewRefresher refresher : new ArrayList<>(refreshers)) {
                refresher.refresh();
            }
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static synchronized ThreadScheduler getInstance() {
        if (instance == null) {
            instance = new ThreadScheduler();
        }
        return instance;
    }

    public void register(ViewRefresher refresher) {
        handler.post(() -> {
            // Registering the same refresher twice keeps a single entry.
            if (!refreshers.contains(refresher)) {
                refreshers.add(refresher);
            }
            // A size of 1 means the list has just gone from empty to one entry; cancelling any
            // pending tick first keeps a single loop running. A repeat register of the only
            // refresher also lands here and restarts the tick at once.
            if (refreshers.size() == 1) {
                handler.removeCallbacks(tick);
                handler.post(tick);
            }
        });
    }

    public void unregister(ViewRefresher refresher) {
        handler.post(() -> {
            refreshers.remove(refresher);
            // Emptying the list cancels the pending tick, and an unknown refresher changes
            // nothing.
            if (refreshers.isEmpty()) {
                handler.removeCallbacks(tick);
            }
        });
    }
}
