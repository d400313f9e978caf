package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK (an ad service). */
public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
