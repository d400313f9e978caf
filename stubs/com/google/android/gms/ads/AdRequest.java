package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;

/**
 * Stand-in for the Mobile Ads SDK (an ad service, not rebuilt). The service answers each request
 * on the main looper half a second later, as over a network: an empty ad unit id fails with code 1,
 * any other loads.
 */
public class AdRequest {

	public static class Builder {
		/**
		 * Takes no settings; the SDK's builder also takes keywords and network extras.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** Sends this request for adUnitId; the stand-in's own call, made by every load. */
	public void load(final String adUnitId, final Runnable onLoaded, final Consumer<LoadAdError> onFailed) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (TextUtils.isEmpty(adUnitId)) {
				onFailed.accept(new LoadAdError(1, "Invalid request: no ad unit id"));
			} else {
				onLoaded.run();
			}
		}, 500);
	}
}
