/*
 * Maps each mark ID to an AirRewardedVideo built with the "Video2" tag, so all of their events
 * reach one shared delegate. An unknown mark is never ready, and showing it does nothing.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded videos by mark ID, tagged "Video2". Caching a mark again replaces its video.
 */
public class AirRewardedVideos {

	private final String AD_TYPE = "Video2";

	private Activity activity;
	private IAdDelegate delegate;
	private Map<String, AirRewardedVideo> videos;

	public AirRewardedVideos(Activity activity, IAdDelegate delegate) {
		this.activity = activity;
		this.delegate = delegate;
		this.videos = new HashMap<>();
	}

	public void cacheAd(String markId, String unitId) {
		videos.put(markId, new AirRewardedVideo(activity, unitId, markId, delegate, AD_TYPE));
	}

	/**
	 * Side effect: every failed video is loaded again, as AirInterstitials does.
	 */
	public boolean isReady(String markId) {
		// Retries run for every cached mark, not only markId. Example: isReady("v2") with only v1
		// cached retries v1 and returns false.
		for (AirRewardedVideo video : videos.values()) {
			video.retry();
		}
		AirRewardedVideo video = videos.get(markId);
		return video != null && video.isReady();
	}

	public void show(String markId) {
		AirRewardedVideo video = videos.get(markId);
		if (video != null) {
			video.show();
		}
	}
}
