/*
 * Shows an app open ad as a splash screen. The ad is loaded with once set, so it is never reloaded
 * after dismissal. The loaded and failed flags record the load result, and a non-null loadingView
 * means show is waiting with a spinner. show completes at once on failure, shows a loaded ad, or
 * waits until the ad loads or the timeout fires, whichever comes first. These paths end in
 * onSplashComplete, which removes the spinner and logs an event through the extension context.
 */
package com.mellero.apps.airadmob.ads;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.adobe.air.AndroidActivityWrapper;
import com.mellero.apps.airadmob.AirAdmobExtension;

public class AirSplash {

	private Boolean loaded;
	private Boolean failed;

	private ProgressBar loadingView;

	private AirOpenAd ad;

	public AirSplash(String unitId) {

		loaded = false;
		failed = false;

		final AirSplash self = this;

		// The AirOpenAd starts loading in its constructor, so the ad may be ready before show is
		// called.
		ad = new AirOpenAd(unitId, true, new AirAdListener<AirOpenAd>() {
			@Override
			public void onAdShow(AirOpenAd ad) {
				super.onAdShow(ad);
			}
			@Override
			public void onAdClose(AirOpenAd ad) {
				super.onAdClose(ad);

				self.onSplashComplete();
			}

			@Override
			public void onAdFailed(AirOpenAd e, String message) {
				super.onAdFailed(e, message);
				failed = true;

				Log.d("AirAdmob", "failed to load splash " + message);

				// A non-null loadingView means show() is waiting, and a failure once loaded means the
				// ad failed to show. Otherwise a failure is only recorded, and show() then completes
				// at once.
				if (loadingView != null || loaded) {
					self.onSplashComplete();
				}
			}

			@Override
			public void onAdLoaded(final AirOpenAd ad) {
				super.onAdLoaded(ad);
				Log.d("AirAdmob", "splash loaded");
				loaded = true;

				// If show is not waiting yet, the ad is only marked as loaded and is shown later,
				// when show is called.
				if (loadingView != null) {
					self.removeLoading();
					ad.show();
				}
			}
		});
	}


	public void show(int timeout) {

		Log.d("AirAdmob", "show splash in " + timeout + "seconds");
		Log.d("AirAdmob", "splash status failed?" + failed + ",loaded" + loaded);

		if (failed) {
			this.onSplashComplete();
			return;
		}
		if (loaded) {

			ad.show();

		} else {

			this.createLoading();

			final AirSplash self = this;
			// Handler() binds to the calling thread's looper, so show must run on a thread that
			// has one; postDelayed takes the delay in milliseconds.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The spinner is already gone if the ad loaded or failed first, and
							// then the timeout does nothing.
							if (self.loadingView != null) {
								self.onSplashComplete();
							}
						}
					});
				}
			}, timeout);
		}

	}

	private void onSplashComplete() {
		this.removeLoading();

		AirAdmobExtension.context.logEvent("AD|SplashComplete");
	}

	private void removeLoading() {
		// Returns early when no spinner is shown, so repeated completions do not touch the view
		// tree.
		if (loadingView != null) {

			((ViewGroup) loadingView.getParent()).removeView(loadingView);

			loadingView = null;
		}
	}

	private void createLoading() {

		Log.d("AirAdmob", "create loading");

		loadingView = new ProgressBar(AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().addContentView(loadingView, layoutParams);

		Log.d("AirAdmob", "loading view added");
	}
}
