package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Mobile Ads SDK (an ad service): a shown interstitial opens, then the user closes it. */
public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = false;
		request.load(adUnitId, () -> {
			loaded = true;
			adListener.onAdLoaded();
		}, error -> adListener.onAdFailedToLoad(error));
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			adListener.onAdOpened();
			// Closes right after opening; the SDK calls onAdClosed only once the user dismisses
			// it.
			adListener.onAdClosed();
		});
	}
}
