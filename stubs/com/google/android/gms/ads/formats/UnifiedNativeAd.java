package com.google.android.gms.ads.formats;

/** Stand-in for the Mobile Ads SDK (an ad service): a native ad whose texts name its ad unit. */
public class UnifiedNativeAd {
	private final String adUnitId;

	public UnifiedNativeAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getHeadline() {
		return "Ad from " + adUnitId;
	}

	public String getBody() {
		return "A native ad served for the ad unit " + adUnitId + ".";
	}

	/**
	 * Empty here; the SDK's destroy releases the ad.
	 */
	public void destroy() {
	}

	public interface OnUnifiedNativeAdLoadedListener {
		void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
	}
}
