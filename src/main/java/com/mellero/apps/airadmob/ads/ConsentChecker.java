/*
 * Runs the consent flow of the User Messaging Platform through a lazily created shared instance.
 * init requests a consent info update. loadForm then shows the form while the status is REQUIRED,
 * and reloads it after each dismissal until the status changes. Every path reports true to the
 * callback, whether consent was given or not needed, or the update or form load failed. The
 * callback from init is kept in a field for loadForm to use.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentChecker {


	public interface Callback {
		void onChecked(boolean canRequestAds);
	}

	private static ConsentChecker instance;

	private ConsentInformation consentInformation;
	private ConsentForm consentForm;

	private Callback callback;

	public static ConsentChecker getInstance() {
		if (instance == null) {
			instance = new ConsentChecker();
		}

		return instance;
	}

	public void init(final Activity activity, String deviceId, final Callback cb) {
		this.callback = cb;

		ConsentRequestParameters params;

		// A non-empty device id turns on debug settings that treat the device as in the EEA and
		// register it as a test device.
		if (!TextUtils.isEmpty(deviceId)) {
			ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
					.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
					.addTestDeviceHashedId(deviceId)
					.build();

			params = new ConsentRequestParameters
					.Builder()
					.setConsentDebugSettings(debugSettings)
					.build();
		}else{
			params = new ConsentRequestParameters
					.Builder()
					.build();
		}

		consentInformation = UserMessagingPlatform.getConsentInformation(activity);

		consentInformation.requestConsentInfoUpdate(
				activity,
				params,
				new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						// The consent information state was updated.
						// You are now ready to check if a form is available.
						if (consentInformation.isConsentFormAvailable()) {

							// Form loading is asynchronous, and the callback is then only called
							// from loadForm, once the form is not required or fails to load.
							loadForm(activity);
						} else {
							cb.onChecked(true);
						}
					}
				},
				new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {

						Log.d("Consent", "failed to update "+formError.getMessage());
						cb.onChecked(true);
					}
				});

	}

	private void loadForm(final Activity activity) {
		UserMessagingPlatform.loadConsentForm(
				activity,
				new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
					@Override
					public void onConsentFormLoadSuccess(ConsentForm consentForm) {

						// The status is checked on each load, so a form dismissed without consent
						// is loaded and shown again.
						if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {

							Log.d("Consent", "show form");
							consentForm.show(
									activity,
									new ConsentForm.OnConsentFormDismissedListener() {
										@Override
										public void onConsentFormDismissed(@Nullable FormError formError) {

											// Reloading checks the status again, which is how the
											// flow ends once consent has been gathered.
											loadForm(activity);
										}
									});
						} else {
							// Consent is obtained or not required, so ads may be requested.
							callback.onChecked(true);
						}
					}
				},
				new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
					@Override
					public void onConsentFormLoadFailure(FormError formError) {
						Log.d("Consent", "LoadConsentForm failed");
						// As on a failed update, the callback still reports that ads may be requested.
						callback.onChecked(true);
					}
				}
		);
	}

	public void reset(){
		// Throws a NullPointerException if init has not run, because consentInformation is only
		// assigned there.
		this.consentInformation.reset();
	}
}
