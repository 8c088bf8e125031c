/*
 * Sets a BidMachine BannerListener on a BannerView for a caller that passes both in an argument
 * list, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;

import java.util.ArrayList;

public final class BidMachineBannerListener implements ActionInvoker {
    public final BidMachineAdapter adapter;

    public BidMachineBannerListener(BidMachineAdapter bidMachineAdapter) {
        this.adapter = bidMachineAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // args[0] must be the banner view and args[1] the listener; a missing or mistyped element
        // throws before setListener runs.
        BannerView bannerView = (BannerView) args.get(0);
        BannerListener bannerListener = (BannerListener) args.get(1);
        bannerView.setListener(bannerListener);
        return null;
    }
}
