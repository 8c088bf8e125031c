/*
 * Stand-in for Tapjoy's SDK, which no registry serves: just the members called here.
 */
package com.tapjoy;

public final class Tapjoy {
    public static String getVersion() {
        return "stand-in";
    }
}
