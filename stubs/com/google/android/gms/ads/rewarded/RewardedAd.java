package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Mobile Ads SDK (an ad service): a shown rewarded ad opens, the user earns the
 * reward, then closes it.
 */
public class RewardedAd {
	private final String adUnitId;
	private boolean loaded;

	public RewardedAd(Context context, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
		request.load(adUnitId, () -> {
			loaded = true;
			callback.onRewardedAdLoaded();
		}, callback::onRewardedAdFailedToLoad);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show(Activity activity, final RewardedAdCallback callback) {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			callback.onRewardedAdOpened();
			// Rewards and closes at once; the SDK rewards only after the user watches the ad.
			callback.onUserEarnedReward(new RewardItem() {
			});
			callback.onRewardedAdClosed();
		});
	}
}
