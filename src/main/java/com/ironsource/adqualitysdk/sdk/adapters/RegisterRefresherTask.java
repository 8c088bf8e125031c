/*
 * A ViewTask whose run registers its refresher with the given scheduler; register defers its work
 * to the main looper, so run may be called from any thread.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

public final class RegisterRefresherTask extends ViewTask {
    public final ThreadScheduler scheduler;
    public final ViewRefresher refresher;

    public RegisterRefresherTask(ThreadScheduler threadScheduler, ViewRefresher viewRefresher) {
        this.scheduler = threadScheduler;
        this.refresher = viewRefresher;
    }

    @Override
    public final void run() {
        this.scheduler.register(this.refresher);
    }
}
