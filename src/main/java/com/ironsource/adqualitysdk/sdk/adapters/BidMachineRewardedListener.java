/*
 * Sets a BidMachine RewardedListener on a RewardedAd for a caller that passes both in an argument
 * list, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.adapters;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.ArrayList;

public final class BidMachineRewardedListener implements ActionInvoker {
    public final BidMachineAdapter adapter;

    public BidMachineRewardedListener(BidMachineAdapter bidMachineAdapter) {
        this.adapter = bidMachineAdapter;
    }

    @Override
    public final Object invoke(ArrayList args, InvokeContext invokeContext) {
        // Index 0 must hold the rewarded ad and index 1 its listener; a short list or a wrong type
        // throws before setListener.
        RewardedAd rewardedAd = (RewardedAd) args.get(0);
        RewardedListener rewardedListener = (RewardedListener) args.get(1);
        rewardedAd.setListener(rewardedListener);
        return null;
    }
}
