package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for Unity Ads 3 (an ad service, not rebuilt). An empty game id fails; after a good one
 * every non-empty placement is ready, and a shown one plays to the end and is then ready again.
 * The listener hears on the main looper.
 */
public class UnityAds {

	public enum FinishState {
		/**
		 * Unity Ads also has SKIPPED and ERROR.
		 */
		COMPLETED
	}

	public enum UnityAdsError {
		INITIALIZE_FAILED, SHOW_ERROR
	}

	private static IUnityAdsListener listener;
	private static boolean initialized;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
		UnityAds.listener = listener;
		initialized = !TextUtils.isEmpty(gameId);
		if (!initialized) {
			post(() -> listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id"));
		}
	}

	public static boolean isReady(String placementId) {
		// Any non-empty id is ready here; Unity Ads needs a configured placement with a cached ad.
		return initialized && !TextUtils.isEmpty(placementId);
	}

	public static void show(Activity activity, final String placementId) {
		post(() -> {
			if (!isReady(placementId)) {
				listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
				return;
			}
			listener.onUnityAdsStart(placementId);
			listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
			listener.onUnityAdsReady(placementId);
		});
	}

	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
