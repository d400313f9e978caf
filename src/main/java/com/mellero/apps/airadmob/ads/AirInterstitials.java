/*
 * Keeps a pool of interstitials keyed by mark id, filled through the listener each one gets in
 * cacheAd. Loaded ads go to loadedAds and failed ones to failedAds. isReady retries the failed
 * ones before answering, and show takes an ad out of the pool before showing it. Each reload after
 * a close calls onAdLoaded again, so a shown ad rejoins the pool when its next load succeeds.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AirInterstitials {

	private Activity activity;

	private List<AirInterstitial> loadedAds;
	private List<AirInterstitial> failedAds;

	private IAdDelegate delegate;

	private final String AD_TYPE = "Interstitial";

	public AirInterstitials(final Activity activity, IAdDelegate delegate) {
		this.activity = activity;
		this.loadedAds = new ArrayList<>();
		this.failedAds = new ArrayList<>();

		this.delegate = delegate;
	}

	public void cacheAd(String unitId, String markId, JSONObject value) {

		// No reference is kept here; the ad can only be reached through the lists once the
		// listener adds it.
		new AirInterstitial(this.activity, unitId, markId, value, new AirAdListener<AirInterstitial>() {
			@Override
			public void onAdLoaded(AirInterstitial ad) {
				super.onAdLoaded(ad);
				loadedAds.add(ad);
				delegate.onAdLoaded(AD_TYPE, ad.markId);
			}

			@Override
			public void onAdFailed(AirInterstitial ad, String message) {
				super.onAdFailed(ad, message);
				failedAds.add(ad);

				delegate.onAdFailed(AD_TYPE, ad.markId, message);
			}

			@Override
			public void onAdClose(AirInterstitial ad) {
				super.onAdClose(ad);
				delegate.onAdDismissed(AD_TYPE, ad.markId);
			}

			@Override
			public void onAdShow(AirInterstitial ad) {
				super.onAdShow(ad);
				delegate.onAdShowed(AD_TYPE, ad.markId);
			}
		});

	}

	public boolean isReady(String sign) {
		List<AirInterstitial> remain = new ArrayList<>();
		// Failed ads are moved out before retrying, and a retry that fails again adds the ad back
		// through onAdFailed.
		remain.addAll(this.failedAds);

		this.failedAds.clear();

		for (AirInterstitial ad : remain) {
			ad.retry();
		}

		failedAds.clear();

		Log.d("AirAdmob", "loaded inters " + this.loadedAds.size());

		// An empty or null sign asks whether any ad is loaded; otherwise only an ad with that
		// exact mark id counts.
		if (TextUtils.isEmpty(sign)) {
			return (loadedAds.size() > 0);
		} else {
			for (AirInterstitial ad : loadedAds) {
				if (ad.markId.equals(sign)) {

					return true;
				}
			}
			return false;
		}

	}

	public void show(String sign) {

		if(this.loadedAds.size() == 0){
			return;
		}

		if (TextUtils.isEmpty(sign)) {
			// Without a sign, the oldest loaded ad is shown first.
			AirInterstitial ad = this.loadedAds.get(0);
			this.loadedAds.remove(0);

			ad.show();
		} else {
			for (AirInterstitial ad : loadedAds) {
				if (ad.markId.equals(sign)) {
					// The removal inside the loop is followed straight by a return, so the loop
					// never continues over the changed list.
					this.loadedAds.remove(ad);
					ad.show();

					return;
				}
			}
		}

	}
}
