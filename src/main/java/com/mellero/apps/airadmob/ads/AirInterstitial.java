/*
 * Wraps one interstitial ad that loads on creation and reloads itself after each close, so one
 * object can be shown many times. doLoad sets the isLoading and isFailed flags and the listener
 * clears them, so isReady and retry can decide what to do without asking the SDK. Each load
 * result, open and close goes to the AirAdListener along with this object.
 */
package com.mellero.apps.airadmob.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.mellero.apps.airadmob.AirAdmobExtension;

import java.util.ArrayList;

import org.json.JSONObject;

public class AirInterstitial {

	private InterstitialAd interstitialAd;
	private AirAdListener listener;
	private String adUnitId;
	private Boolean isLoading;
	private Boolean isFailed;
	private Context context;

	private final String AD_TYPE = "Interstitial";

	private ArrayList<String> vunglePlacements;

	public String markId;

	public AirInterstitial(Context context, String unitId, String markId, JSONObject dataObject, AirAdListener listener) {

		this.listener = listener;

		this.context = context;
		this.adUnitId = unitId;
		this.markId = markId;

		this.createAndLoad();
	}

	private void createAndLoad() {
		final AirInterstitial instance = this;
		// The flags are set before the ad object exists, so isReady reports false until the first
		// load ends.
		isLoading = true;
		isFailed = false;

		Log.d("AirAdmob", "load interstital" + adUnitId);
		interstitialAd = new InterstitialAd(this.context);
		interstitialAd.setAdUnitId(this.adUnitId);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				isLoading = false;
				listener.onAdLoaded(instance);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				isLoading = false;
				isFailed = true;
				listener.onAdFailed(instance, "error " + adError.getMessage());
			}

			@Override
			public void onAdOpened() {
				listener.onAdShow(instance);
			}

			@Override
			public void onAdLeftApplication() {

			}

			@Override
			public void onAdClosed() {
				listener.onAdClose(instance);
				// A close starts the next load, which calls onAdLoaded again on success.
				doLoad();
			}

			@Override
			public void onAdClicked() {

			}

		});

		this.doLoad();

	}

	private void doLoad() {
		isLoading = true;
		isFailed = false;

		final AdRequest adRequest = AirAdmobExtension.context.getRequest();
		interstitialAd.loadAd(adRequest);

	}

	public boolean isReady() {

		Log.d("AirAdmob", "isReady?" + this.markId + "," + isLoading + "," + isFailed);

		// Ready needs both flags to be false and the SDK to confirm a loaded ad.
		if (isLoading || isFailed) {
			return false;
		} else {
			return interstitialAd.isLoaded();
		}
	}

	public void show() {

		if (this.isReady()) {
			interstitialAd.show();
		}

	}

	public void retry() {

		if (isLoading) {
			return;
		}

		// Only a finished, failed load is retried; a load in progress or a loaded ad is left as it
		// is.
		if (isFailed) {
			this.doLoad();
		}

	}

}
