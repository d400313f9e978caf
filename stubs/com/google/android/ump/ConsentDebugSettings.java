package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for the User Messaging Platform (consent): the geography a test device is placed in.
 * Every device that runs the stand-in counts as a test device.
 */
public class ConsentDebugSettings {
	final int geography;

	private ConsentDebugSettings(int geography) {
		this.geography = geography;
	}

	public interface DebugGeography {
		int DEBUG_GEOGRAPHY_EEA = 1;
	}

	public static class Builder {
		private int geography;

		public Builder(Context context) {
		}

		public Builder setDebugGeography(int geography) {
			this.geography = geography;
			return this;
		}

		public Builder addTestDeviceHashedId(String hashedId) {
			return this;
		}

		public ConsentDebugSettings build() {
			return new ConsentDebugSettings(geography);
		}
	}
}
