/*
 * Keeps every cached AirOpenAd in a list and links each one to delegate events tagged with its
 * unit id. isReady and show both go through readyAd, which scans the list in cache order, so the
 * earliest valid ad is the one that is shown.
 */
package com.mellero.apps.airadmob.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * App-open ads made by cache, each loading again after it is dismissed. Events reach the delegate
 * tagged "OpenAd" and the ad unit id.
 */
public class AirOpenAds {

	private final String AD_TYPE = "OpenAd";

	private List<AirOpenAd> ads;
	private IAdDelegate delegate;

	public AirOpenAds(IAdDelegate delegate) {
		this.delegate = delegate;
		this.ads = new ArrayList<>();
	}

	/**
	 * Caching the same unit id twice adds a second ad, and the events from both then carry the
	 * same id.
	 */
	public void cache(final String adUnitId) {
		ads.add(new AirOpenAd(adUnitId, false, new AirAdListener<AirOpenAd>() {
			@Override
			public void onAdLoaded(AirOpenAd ad) {
				super.onAdLoaded(ad);
				delegate.onAdLoaded(AD_TYPE, adUnitId);
			}

			@Override
			public void onAdFailed(AirOpenAd ad, String message) {
				super.onAdFailed(ad, message);
				delegate.onAdFailed(AD_TYPE, adUnitId, message);
			}

			@Override
			public void onAdShow(AirOpenAd ad) {
				super.onAdShow(ad);
				delegate.onAdShowed(AD_TYPE, adUnitId);
			}

			@Override
			public void onAdClose(AirOpenAd ad) {
				super.onAdClose(ad);
				delegate.onAdDismissed(AD_TYPE, adUnitId);
			}
		}));
	}

	public boolean isReady() {
		return readyAd() != null;
	}

	/**
	 * When no ad is ready this does nothing and sends no event.
	 */
	public void show() {
		AirOpenAd ad = readyAd();
		if (ad != null) {
			ad.show();
		}
	}

	/**
	 * The first loaded ad that is still valid. Loaded ads that have expired on the way are
	 * reloaded.
	 */
	private AirOpenAd readyAd() {
		// Example: with the list [A loaded but expired, B loaded and valid], A is reloaded and B
		// is returned; with no loaded ad the result is null. Because isReady runs this scan too, a
		// readiness check alone can start reloads.
		for (AirOpenAd ad : ads) {
			if (ad.isLoaded()) {
				if (ad.isValid()) {
					return ad;
				}
				ad.reload();
			}
		}
		return null;
	}
}
