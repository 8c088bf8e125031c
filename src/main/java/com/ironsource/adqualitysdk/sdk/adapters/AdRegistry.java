package com.ironsource.adqualitysdk.sdk.adapters;

import java.util.HashMap;

/**
 * The tracked ads, each an entry keyed by its ad.
 */
public final class AdRegistry {
    public final HashMap<Object, RegistryEntry> entries = new HashMap<>();
}
