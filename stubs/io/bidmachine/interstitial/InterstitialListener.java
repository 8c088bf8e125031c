/*
 * Stand-in for BidMachine's SDK, which no registry serves: just the members called here.
 */
package io.bidmachine.interstitial;

public interface InterstitialListener {
}
