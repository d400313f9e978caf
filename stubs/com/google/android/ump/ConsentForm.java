package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the User Messaging Platform (consent): showing the form gives consent, then it is dismissed. */
public class ConsentForm {

	public interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError formError);
	}

	private final ConsentInformation information;

	ConsentForm(ConsentInformation information) {
		this.information = information;
	}

	public void show(Activity activity, final OnConsentFormDismissedListener listener) {
		// Always OBTAINED; in UMP the status follows the user's choice.
		information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
		new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
	}
}
