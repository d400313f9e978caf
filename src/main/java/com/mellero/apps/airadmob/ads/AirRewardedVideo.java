/*
 * Acts as its own listener: it passes itself to AirRewardedVideo2 and turns each callback into a
 * delegate call. The markId is read from the ad that fired, not stored here. isReady, retry and
 * show only forward to the wrapped video.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;

/**
 * A rewarded video on AirRewardedVideo2 whose events reach the delegate tagged with its type
 * ("Video" unless given) and markId.
 */
public class AirRewardedVideo extends AirAdListener<AirRewardedVideo2> {

	private AirRewardedVideo2 video;
	private IAdDelegate delegate;
	private String adType;

	public AirRewardedVideo(Activity activity, String unitId, String markId, IAdDelegate delegate) {
		this(activity, unitId, markId, delegate, "Video");
	}

	/**
	 * Package-private so AirRewardedVideos can pass the "Video2" tag; other callers get "Video".
	 */
	AirRewardedVideo(Activity activity, String unitId, String markId, IAdDelegate delegate, String adType) {
		this.delegate = delegate;
		this.adType = adType;
		// Assigned last, after delegate and adType are set, so any callback the video makes finds
		// both fields in place.
		this.video = new AirRewardedVideo2(activity, unitId, markId, this);
	}

	@Override
	public void onAdLoaded(AirRewardedVideo2 ad) {
		super.onAdLoaded(ad);
		delegate.onAdLoaded(adType, ad.markId);
	}

	@Override
	public void onAdFailed(AirRewardedVideo2 ad, String message) {
		super.onAdFailed(ad, message);
		delegate.onAdFailed(adType, ad.markId, message);
	}

	@Override
	public void onAdShow(AirRewardedVideo2 ad) {
		super.onAdShow(ad);
		delegate.onAdShowed(adType, ad.markId);
	}

	@Override
	public void onAdClose(AirRewardedVideo2 ad) {
		super.onAdClose(ad);
		delegate.onAdDismissed(adType, ad.markId);
	}

	@Override
	public void doReward(AirRewardedVideo2 ad) {
		super.doReward(ad);
		delegate.onAdRewarded(adType, ad.markId);
	}

	public boolean isReady() {
		return video.isReady();
	}

	public void retry() {
		video.retry();
	}

	public void show() {
		video.show();
	}
}
