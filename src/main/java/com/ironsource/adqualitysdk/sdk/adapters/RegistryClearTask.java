/*
 * Empties an AdRegistry and detaches each former entry: its view reference is dropped and it stops
 * listening to the shared ViewabilityTracker.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import java.util.ArrayList;

public final class RegistryClearTask extends ViewTask {
    public final AdRegistry registry;

    public RegistryClearTask(AdRegistry adRegistry) {
        this.registry = adRegistry;
    }

    @Override
    public final void run() {
        // The values are copied before clear, so the loop never reads the map being emptied. An
        // empty registry skips the loop, and removing the tracker's last listener unregisters its
        // scanner.
        ArrayList entries = new ArrayList(this.registry.entries.values());
        this.registry.entries.clear();
        int size = entries.size();
        int i = 0;
        while (i < size) {
            Object item = entries.get(i);
            i++;
            RegistryEntry entry = (RegistryEntry) item;
            entry.view = null;
            ViewabilityTracker.getInstance().removeListener(entry);
        }
    }
}
