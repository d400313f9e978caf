package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK (an ad service): why a load failed. */
public class LoadAdError extends AdError {
	public LoadAdError(int code, String message) {
		super(code, message);
	}
}
