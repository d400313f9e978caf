package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Mobile Ads SDK (an ad service): a shown app-open ad opens, then the user closes
 * it. An ad shows once; showing it again fails.
 */
public class AppOpenAd {
	public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

	private boolean shown;

	/**
	 * Orientation is ignored here, unlike the SDK.
	 */
	public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
		request.load(adUnitId, () -> callback.onAppOpenAdLoaded(new AppOpenAd()), callback::onAppOpenAdFailedToLoad);
	}

	public void show(Activity activity, final FullScreenContentCallback callback) {
		final boolean again = shown;
		shown = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (again) {
				callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
				return;
			}
			callback.onAdShowedFullScreenContent();
			// Dismissed straight after showing; the SDK reports dismissal only when the user
			// closes the ad.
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
