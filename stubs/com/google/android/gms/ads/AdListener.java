package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK (an ad service): events of a banner, interstitial or native ad. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(LoadAdError adError) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdClicked() {
	}

	public void onAdLeftApplication() {
	}
}
