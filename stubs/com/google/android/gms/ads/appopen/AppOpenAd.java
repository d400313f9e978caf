package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Mobile Ads SDK (an ad service): a shown app-open ad opens, then the user closes it. */
public class AppOpenAd {

	public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
		request.load(adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd()), callback::onAppOpenAdFailedToLoad);
	}

	public void show(Activity activity, final FullScreenContentCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			callback.onAdShowedFullScreenContent();
			callback.onAdDismissedFullScreenContent();
		});
	}

	public abstract static class AppOpenAdLoadCallback {
		public void onAppOpenAdLoaded(AppOpenAd ad) {
		}

		public void onAppOpenAdFailedToLoad(LoadAdError error) {
		}
	}
}
