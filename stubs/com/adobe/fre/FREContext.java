package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the AIR runtime's extension context (the host): the level of each status event is kept in events. */
public abstract class FREContext {
	public final List<String> events = new ArrayList<>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
	}

	/**
	 * Keeps only level, synchronously; AIR sends code and level to ActionScript asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(level);
	}
}
