/*
 * Exposes the BidMachine SDK through AdapterBase: the SDK's version, three listener handlers keyed
 * by the constants below, and a lookup from a simple class name to the SDK's banner, interstitial
 * or rewarded ad class.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import io.bidmachine.BidMachine;
import io.bidmachine.banner.BannerView;
import io.bidmachine.interstitial.InterstitialAd;
import io.bidmachine.rewarded.RewardedAd;

import java.util.HashMap;

public final class BidMachineAdapter extends AdapterBase {
    public static final String keyBannerListener = "bannerListener";
    public static final String keyInterstitialListener = "interstitialListener";
    public static final String keyRewardedListener = "rewardedListener";

    public BidMachineAdapter(String sdkInfo) {
        super(sdkInfo);
    }

    @Override
    public final String getVersion() {
        return BidMachine.VERSION;
    }

    @Override
    public final HashMap getHandlers() {
        // Each call builds a new map with new handler objects, all holding this adapter.
        HashMap handlers = new HashMap();
        handlers.put(keyBannerListener, new BidMachineBannerListener(this));
        handlers.put(keyInterstitialListener, new BidMachineInterstitialListener(this));
        handlers.put(keyRewardedListener, new BidMachineRewardedListener(this));
        return handlers;
    }

    @Override
    public final Class resolveClass(String className) {
        // Names match exactly and case-sensitively, so "bannerview" returns null like any other
        // unknown name; a null name throws NullPointerException in the string switch.
        switch (className) {
            case "BannerView":
                return BannerView.class;
            case "InterstitialAd":
                return InterstitialAd.class;
            case "RewardedAd":
                return RewardedAd.class;
            default:
                return null;
        }
    }
}
