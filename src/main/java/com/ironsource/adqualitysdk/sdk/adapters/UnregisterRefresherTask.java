/*
 * A ViewTask whose run unregisters its refresher from the given scheduler; unregister defers its
 * work to the main looper, so run may be called from any thread.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

public final class UnregisterRefresherTask extends ViewTask {
    public final ThreadScheduler scheduler;
    public final ViewRefresher refresher;

    public UnregisterRefresherTask(ThreadScheduler threadScheduler, ViewRefresher viewRefresher) {
        this.scheduler = threadScheduler;
        this.refresher = viewRefresher;
    }

    @Override
    public final void run() {
        this.scheduler.unregister(this.refresher);
    }
}
