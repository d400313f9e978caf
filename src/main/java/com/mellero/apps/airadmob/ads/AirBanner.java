/*
 * Creates an AdMob banner view and sizes it from a numeric type. It attaches the view over the
 * activity's content, centred at the top or bottom, and starts loading it at once. Load, failure,
 * open and close events go to the delegate, tagged with the "Banner" type and the caller's mark
 * id. The delegate also gets the banner's pixel size as soon as the load starts. Later calls move,
 * hide or destroy the same view; after remove() the other methods do nothing.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.air.AndroidActivityWrapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mellero.apps.airadmob.AirAdmobExtension;

public class AirBanner {
	private final int POSITION_TOP = 1;
	private final int POSITION_BOTTOM = 2;

	private final String AD_TYPE = "Banner";

	private AdView adView;
	private FrameLayout.LayoutParams layoutParams;

	private IAdDelegate delegate;
	public String markId;

	public AirBanner(Context context, String unitID, int bannerType, int position, final String markId, IAdDelegate delegate) {
		this.delegate = delegate;

		adView = new AdView(context);
		adView.setAdUnitId(unitID);
		this.markId = markId;

		AdSize adSize;
		// Types 1 to 7 map to fixed, smart or adaptive sizes. Any other value returns before the
		// view is added, the listener is set or a load starts, so layoutParams stays null.
		switch (bannerType) {
			case 1:
				adSize = AdSize.BANNER; // 320x50
				break;
			case 2:
				adSize = AdSize.LARGE_BANNER; // 320x100
				break;
			case 3:
				adSize = AdSize.MEDIUM_RECTANGLE; // 300x250
				break;
			case 4:
				adSize = AdSize.FULL_BANNER; // 468x60
				break;
			case 5:
				adSize = AdSize.LEADERBOARD; // 728x90
				break;
			case 6:
				adSize = AdSize.SMART_BANNER; // Auto
				break;
			case 7:

				Display display = AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				float adWidthPixels = outMetrics.widthPixels;
				// Adaptive sizes take a width in dp, so screen pixels are divided by density; for
				// example, 1080 px at density 2.625 gives 411 dp after truncation.
				int adWidth = (int) (adWidthPixels / density);

				adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity(), adWidth); // Adaptive

				break;
			default:
				// Unknown banner type: the ad view is left unconfigured
				return;
		}

		adView.setAdSize(adSize);

		this.layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		// Any position other than 1 (top) puts the banner at the bottom.
		if (position == POSITION_TOP) {
			this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		} else {
			this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		}

		// The context must be an Activity, because the view is added to its content layer.
		Activity activity = (Activity) context;
		activity.addContentView(adView, layoutParams);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (delegate != null) {
					delegate.onAdLoaded(AD_TYPE, markId);
				}
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				super.onAdFailedToLoad(adError);
				Log.d("Ads", "banner failed to load " + adError.getMessage()+",code="+adError.getCode());
				if (delegate != null) {
					delegate.onAdFailed(AD_TYPE, markId, "error " + adError.getMessage());
				}
			}

			@Override
			public void onAdOpened() {
				if (delegate != null) {
					delegate.onAdShowed(AD_TYPE, markId);
				}
			}

			@Override
			public void onAdClosed() {
				if (delegate != null) {
					delegate.onAdDismissed(AD_TYPE, markId);
				}
			}

			@Override
			public void onAdClicked() {

			}

			@Override
			public void onAdLeftApplication() {

			}

		});
		AdRequest adRequest = AirAdmobExtension.context.getRequest();
		adView.loadAd(adRequest);

		// Sizes are reported in device pixels as soon as the load is requested, not when it
		// completes.
		if (this.delegate != null) {
			delegate.onBannerShow(adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity));
		}
	}

	public void setPosition(int position) {
		if (this.layoutParams == null || this.adView == null) {
			return;
		}

		if (position == POSITION_TOP) {
			this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		} else {
			this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		}

		// The gravity is changed on the params object the view already holds, so a new layout pass
		// is enough to move it.
		this.adView.requestLayout();
	}

	public void hide(boolean hidden) {
		if (this.adView != null) {
			// GONE also frees the banner's layout space, which INVISIBLE would keep.
			this.adView.setVisibility(hidden ? AdView.GONE : AdView.VISIBLE);
		}
	}

	public void remove() {

		if (this.adView != null) {
			// An ad view of an unknown banner type was never added, so it has no parent.
			if (this.adView.getParent() != null) {
				((ViewGroup) this.adView.getParent()).removeView(adView);
			}
			// Setting the view to null makes later hide and setPosition calls, and a second
			// remove, do nothing.
			this.adView.destroy();
			this.adView = null;
		}
	}

}
