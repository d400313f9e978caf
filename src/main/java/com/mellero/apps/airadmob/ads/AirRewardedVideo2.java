/*
 * Wraps a rewarded ad that loads on creation and, after each close, builds and loads a fresh
 * RewardedAd so the same object can be shown again. The load and show callbacks are built once in
 * the constructor and shared by every RewardedAd it creates. The isLoading and isFailed flags
 * drive isReady and retry. Each event, including an earned reward, goes to the AirAdListener along
 * with this object.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.mellero.apps.airadmob.AirAdmobExtension;

public class AirRewardedVideo2 {

	private RewardedAd rewardedAd;
	private Activity activity;
	private AirAdListener<AirRewardedVideo2> listener;
	private String adUnitID;
	private final String AD_TYPE = "Video2";
	private boolean isLoading;
	private boolean isFailed;

	private RewardedAdLoadCallback loadCallback;
	private RewardedAdCallback rewardedAdCallback;

	public String markId;

	public AirRewardedVideo2(final Context context, final String unitId, final String markId, final AirAdListener<AirRewardedVideo2> listener) {

		this.listener = listener;
		this.markId = markId;
		// The context must be an Activity, because it is kept for showing the ad.
		this.activity = (Activity) context;
		this.adUnitID = unitId;

		final AirRewardedVideo2 instance = this;

		this.loadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdFailedToLoad(LoadAdError adError) {
				super.onRewardedAdFailedToLoad(adError);
				isLoading = false;
				isFailed = true;
				listener.onAdFailed(instance, "error " + adError.getMessage());
			}

			@Override
			public void onRewardedAdLoaded() {
				super.onRewardedAdLoaded();
				isLoading = false;
				listener.onAdLoaded(instance);
			}
		};

		this.rewardedAdCallback = new RewardedAdCallback() {

			@Override
			public void onUserEarnedReward(@NonNull RewardItem reward) {
				// The reward is reported through doReward, separately from onAdClose, and the
				// reward item itself is not passed on.
				listener.doReward(instance);
			}

			@Override
			public void onRewardedAdClosed() {
				super.onRewardedAdClosed();

				listener.onAdClose(instance);
				createAndLoad();
			}

			@Override
			public void onRewardedAdOpened() {
				super.onRewardedAdOpened();
				listener.onAdShow(instance);
			}
		};

		this.createAndLoad();
	}

	private void createAndLoad() {
		// Each load creates a new RewardedAd and replaces the field, so the previously shown
		// object is dropped.
		rewardedAd = new RewardedAd(this.activity, this.adUnitID);

		this.isLoading = true;
		this.isFailed = false;

		AdRequest request = AirAdmobExtension.context.getRequest();
		rewardedAd.loadAd(request, this.loadCallback);

	}

	public boolean isReady() {
		// Ready requires no load in progress, no failed load, and the SDK to confirm a loaded ad.
		if (this.isLoading || this.isFailed) {
			return false;
		}
		return rewardedAd.isLoaded();
	}

	public void retry() {
		if (this.isLoading) {
			return;
		}

		// Only a finished, failed load is retried.
		if (this.isFailed) {
			this.createAndLoad();
		}

	}

	public void show() {

		// Calling show when the ad is not ready does nothing and reports no event.
		if (this.isReady()) {
			rewardedAd.show(this.activity, this.rewardedAdCallback);
		}

	}

}
