/*
 * Sets a BidMachine InterstitialListener on an InterstitialAd taken from an argument list, and
 * always returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.interstitial.InterstitialListener;

import java.util.ArrayList;

public final class BidMachineInterstitialListener implements ActionInvoker {
    public final BidMachineAdapter adapter;

    public BidMachineInterstitialListener(BidMachineAdapter bidMachineAdapter) {
        this.adapter = bidMachineAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // The ad is expected at index 0 and the listener at index 1; both casts run before
        // setListener, so bad input changes nothing.
        InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
        InterstitialListener interstitialListener = (InterstitialListener) args.get(1);
        interstitialAd.setListener(interstitialListener);
        return null;
    }
}
