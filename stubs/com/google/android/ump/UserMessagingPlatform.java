package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the User Messaging Platform (consent): a form loads on the main looper while one is available. */
public class UserMessagingPlatform {

	public interface OnConsentFormLoadSuccessListener {
		void onConsentFormLoadSuccess(ConsentForm consentForm);
	}

	public interface OnConsentFormLoadFailureListener {
		void onConsentFormLoadFailure(FormError formError);
	}

	public static ConsentInformation getConsentInformation(Context context) {
		return new ConsentInformation(context);
	}

	public static void loadConsentForm(Context context, final OnConsentFormLoadSuccessListener onSuccess,
			final OnConsentFormLoadFailureListener onFailure) {
		final ConsentInformation information = getConsentInformation(context);
		new Handler(Looper.getMainLooper()).post(() -> {
			// The stub decides only from isConsentFormAvailable, whereas the real platform
			// downloads the form and can fail for other reasons.
			if (information.isConsentFormAvailable()) {
				onSuccess.onConsentFormLoadSuccess(new ConsentForm(information));
			} else {
				onFailure.onConsentFormLoadFailure(new FormError("No form is available"));
			}
		});
	}
}
