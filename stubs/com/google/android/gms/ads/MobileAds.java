package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the Mobile Ads SDK (an ad service): initialisation completes on the main looper. */
public class MobileAds {
	private static RequestConfiguration requestConfiguration;

	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
	}

	public static void setRequestConfiguration(RequestConfiguration configuration) {
		requestConfiguration = configuration;
	}

	public static RequestConfiguration getRequestConfiguration() {
		// Null until set here; the SDK returns a default configuration instead.
		return requestConfiguration;
	}
}
