/*
 * Base for ad callbacks: a subclass overrides only the events it needs, and the type parameter
 * lets each event hand back the ad object that fired it.
 */
package com.mellero.apps.airadmob.ads;

/**
 * Events of one ad object, passed up to the class that holds it. Each does nothing unless
 * overridden.
 */
public class AirAdListener<T> {
	public void onAdLoaded(T ad) {
	}

	public void onAdFailed(T ad, String message) {
	}

	public void onAdShow(T ad) {
	}

	public void onAdClose(T ad) {
	}

	public void doReward(T ad) {
	}
}
