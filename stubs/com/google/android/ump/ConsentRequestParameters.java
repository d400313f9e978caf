package com.google.android.ump;

/** Stand-in for the User Messaging Platform (consent): what a consent update asks for. */
public class ConsentRequestParameters {
	final ConsentDebugSettings debugSettings;

	private ConsentRequestParameters(ConsentDebugSettings debugSettings) {
		this.debugSettings = debugSettings;
	}

	/**
	 * UMP's builder also takes an under-age-of-consent tag.
	 */
	public static class Builder {
		private ConsentDebugSettings debugSettings;

		public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
			this.debugSettings = debugSettings;
			return this;
		}

		public ConsentRequestParameters build() {
			return new ConsentRequestParameters(debugSettings);
		}
	}
}
