/*
 * Starts UnityAds with itself as the listener and forwards readiness checks and showing straight
 * to the static UnityAds API. Unlike the AdMob classes it has no delegate and calls
 * AirAdmobExtension.context directly, so that context must exist whenever UnityAds calls back.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;

import com.mellero.apps.airadmob.AirAdmobExtension;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Unity Ads for one game id. Events reach ActionScript through the extension's context, tagged
 * "UnityAds" and the placement id.
 */
public class UnityAdsManager implements IUnityAdsListener {

	private final String AD_TYPE = "UnityAds";

	private Activity activity;

	public UnityAdsManager(Activity activity, String gameId) {
		this.activity = activity;
		// The listener is given here, so callbacks can arrive as soon as initialization runs; the
		// activity is kept because show needs it.
		UnityAds.initialize(activity, gameId, this);
	}

	public boolean isReady(String placementId) {
		return UnityAds.isReady(placementId);
	}

	public void show(String placementId) {
		UnityAds.show(activity, placementId);
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		AirAdmobExtension.context.onAdLoaded(AD_TYPE, placementId);
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		AirAdmobExtension.context.onAdShowed(AD_TYPE, placementId);
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		// Only a video watched to the end earns the reward.
		if (result == UnityAds.FinishState.COMPLETED) {
			AirAdmobExtension.context.onAdRewarded(AD_TYPE, placementId);
		}
		// Dismissed is sent for every finish state, after Rewarded when there is one; UnityAdsTest
		// checks this order.
		AirAdmobExtension.context.onAdDismissed(AD_TYPE, placementId);
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		// The error enum's string goes into the code parameter; with an empty game id UnityAdsTest
		// expects INITIALIZE_FAILED there.
		AirAdmobExtension.context.onAdFailed(AD_TYPE, error.toString(), message);
	}
}
