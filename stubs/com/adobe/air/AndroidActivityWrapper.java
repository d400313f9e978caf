package com.adobe.air;

import android.app.Activity;
import android.app.Application;

/** Stand-in for the AIR runtime's activity wrapper (the host): the host hands its activity in with setActivity. */
public class AndroidActivityWrapper {
	private static final AndroidActivityWrapper wrapper = new AndroidActivityWrapper();
	private Activity activity;

	public static AndroidActivityWrapper GetAndroidActivityWrapper() {
		return wrapper;
	}

	public static void setActivity(Activity activity) {
		wrapper.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public Application getApplication() {
		return activity.getApplication();
	}
}
