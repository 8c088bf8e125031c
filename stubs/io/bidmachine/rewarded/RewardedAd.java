/*
 * Stand-in for BidMachine's SDK, which no registry serves: just the members called here.
 */
package io.bidmachine.rewarded;

public class RewardedAd {
    private RewardedListener listener;

    public void setListener(RewardedListener listener) {
        this.listener = listener;
    }
}
