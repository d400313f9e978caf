package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK (an ad service): events of a shown app-open ad. */
public abstract class FullScreenContentCallback {
	public void onAdShowedFullScreenContent() {
	}

	public void onAdFailedToShowFullScreenContent(AdError adError) {
	}

	public void onAdDismissedFullScreenContent() {
	}
}
