/*
 * Work that ThreadScheduler runs on the main thread at each tick while it is registered.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

public interface ViewRefresher {
    void refresh();
}
