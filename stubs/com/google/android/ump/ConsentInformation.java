package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform (consent). The status is kept in the app's preferences:
 * with the debug geography EEA consent is REQUIRED, unless OBTAINED already, and a form is
 * available; elsewhere it is NOT_REQUIRED and there is no form.
 */
public class ConsentInformation {

	public interface ConsentStatus {
		int UNKNOWN = 0;
		int NOT_REQUIRED = 1;
		int REQUIRED = 2;
		int OBTAINED = 3;
	}

	public interface OnConsentInfoUpdateSuccessListener {
		void onConsentInfoUpdateSuccess();
	}

	public interface OnConsentInfoUpdateFailureListener {
		void onConsentInfoUpdateFailure(FormError formError);
	}

	private final SharedPreferences preferences;

	ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
			final OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
		boolean eea = params.debugSettings != null
				&& params.debugSettings.geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
		// Without debug geography consent is NOT_REQUIRED here; UMP decides by the user's real
		// location.
		int status = getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED;
		preferences.edit().putBoolean("form", eea).putInt("status", eea ? status : ConsentStatus.NOT_REQUIRED).apply();
		// Never fails here; UMP calls onFailure when the update cannot complete, such as with no
		// network.
		new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
	}

	public boolean isConsentFormAvailable() {
		return preferences.getBoolean("form", false);
	}

	public int getConsentStatus() {
		return preferences.getInt("status", ConsentStatus.UNKNOWN);
	}

	void setConsentStatus(int status) {
		preferences.edit().putInt("status", status).apply();
	}

	public void reset() {
		setConsentStatus(ConsentStatus.UNKNOWN);
	}
}
