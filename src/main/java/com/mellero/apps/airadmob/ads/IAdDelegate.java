/*
 * Every ad class here calls these methods with its own type tag, so one implementation can route
 * the events of all of them.
 */
package com.mellero.apps.airadmob.ads;

/**
 * Receives the events of every ad object. type names the kind of ad; the other strings name the
 * ad (mostly its mark ID) or tell what failed.
 */
public interface IAdDelegate {
	void onAdLoaded(String type, String message);

	void onAdFailed(String type, String code, String message);

	void onAdShowed(String type, String message);

	void onAdDismissed(String type, String message);

	void onAdRewarded(String type, String message);

	/**
	 * Carries a banner size instead of a type and a name.
	 */
	void onBannerShow(int width, int height);
}
