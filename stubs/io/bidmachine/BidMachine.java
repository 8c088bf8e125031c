/*
 * Stand-in for BidMachine's SDK, which no registry serves: just the members called here.
 */
package io.bidmachine;

public final class BidMachine {
    public static final String VERSION = "stand-in";
}
