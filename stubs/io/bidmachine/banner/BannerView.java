/*
 * Stand-in for BidMachine's SDK, which no registry serves: just the members called here.
 */
package io.bidmachine.banner;

public class BannerView {
    private BannerListener listener;

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
