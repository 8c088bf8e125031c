/*
 * Stand-in for BidMachine's SDK, which no registry serves: just the members called here.
 */
package io.bidmachine.interstitial;

public class InterstitialAd {
    private InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
}
