/*
 * Loads one app open ad in landscape and acts as its own load callback, reporting load, failure,
 * show and close to an AirAdListener. A dismissal clears the loaded flag, and when once is false a
 * new load starts at once so the object can be shown again. reload starts a load on request.
 * isValid tells whether the loaded ad is less than four hours old.
 */
package com.mellero.apps.airadmob.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mellero.apps.airadmob.AirAdmobExtension;

public class AirOpenAd extends AppOpenAd.AppOpenAdLoadCallback {

	private AppOpenAd ad;
	private String adUnitId;
	private Boolean once;
	private Boolean loaded;
	private Boolean failed;

	private AirAdListener<AirOpenAd> listener;

	/**
	 * Four hours in milliseconds: 4 × 3600 × 1000 = 14,400,000.
	 */
	private final static long VALID_TIME = 4 * 3600 * 1000;
	private long loadTime;

	public AirOpenAd(String adUnitId, Boolean once, AirAdListener<AirOpenAd> listener){
		this.listener = listener;
		this.adUnitId = adUnitId;
		this.once = once;
		this.failed = false;
		this.loaded = false;
		this.createAndLoad();
	}

	private void createAndLoad(){
		final AdRequest request = AirAdmobExtension.context.getRequest();
		// Loading uses the application context, while show needs the current activity.
		AppOpenAd.load(AirAdmobExtension.context.getApplication(), adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, this);
	}

	public Boolean isLoaded(){
		return this.loaded;
	}

	@Override
	public void onAppOpenAdFailedToLoad(LoadAdError error) {
		super.onAppOpenAdFailedToLoad(error);

		this.listener.onAdFailed(this, error.getMessage());

		Log.d("AirAdmob", "failed to load open ad "+error.getMessage());
	}

	@Override
	public void onAppOpenAdLoaded(AppOpenAd ad) {
		super.onAppOpenAdLoaded(ad);
		// The load time is recorded here, so isValid measures age from the moment the ad became
		// available.
		this.loadTime = System.currentTimeMillis();
		this.loaded = true;
		this.ad = ad;

		this.listener.onAdLoaded(this);
	}

	public boolean isValid(){
		// Before any load, loadTime is 0, so the difference is the whole current epoch time and
		// the result is false.
		return System.currentTimeMillis() - loadTime < VALID_TIME;
	}

	public void show(){

		final AirOpenAd self = this;

		// The ad field is only set by a successful load, so show must come after onAdLoaded.
		ad.show(AirAdmobExtension.context.getActivity(), new FullScreenContentCallback() {

			@Override
			public void onAdDismissedFullScreenContent() {
				super.onAdDismissedFullScreenContent();
				// The shown ad is used up, so it is no longer ready.
				loaded = false;
				listener.onAdClose(self);

				if(!once){
					createAndLoad();
				}
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				super.onAdFailedToShowFullScreenContent(adError);
				Log.d("AirAdmob", "failed to show open ad : "+adError.getMessage());
				listener.onAdFailed(self, adError.getMessage());
			}

			@Override
			public void onAdShowedFullScreenContent() {
				super.onAdShowedFullScreenContent();

				listener.onAdShow(self);
			}
		});
	}

	public void reload(){
		this.createAndLoad();
	}
}
