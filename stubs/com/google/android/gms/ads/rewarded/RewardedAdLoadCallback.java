package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Mobile Ads SDK (an ad service). */
public abstract class RewardedAdLoadCallback {
	public void onRewardedAdLoaded() {
	}

	public void onRewardedAdFailedToLoad(LoadAdError adError) {
	}
}
