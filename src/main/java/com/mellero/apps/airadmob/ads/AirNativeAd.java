/*
 * The constructor starts the request through AdLoader, using the shared AdRequest from
 * AirAdmobExtension.context, so that context must exist before an instance is built. The loaded-ad
 * callback stores the ad, and the AdListener turns a failure, an open or a close into delegate
 * calls. showAt later builds a UnifiedNativeAdView around the stored ad and adds it to the
 * activity, and remove undoes both steps. No second load is ever made, so after remove a new
 * AirNativeAd is needed.
 */
package com.mellero.apps.airadmob.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mellero.apps.airadmob.AirAdmobExtension;

/**
 * One native ad, loaded at once. showAt places it over the activity content; load, open and close
 * events reach the delegate tagged "Native" and markId.
 */
public class AirNativeAd {

	private final String AD_TYPE = "Native";

	private Activity activity;
	/**
	 * Only the exact value "small" changes the layout, by dropping the body text; any other value,
	 * null included, keeps the body.
	 */
	private String size;
	/**
	 * Null until the load callback runs and again after remove; isReady looks only at this field.
	 */
	private UnifiedNativeAd nativeAd;
	/**
	 * Null until showAt runs and again after remove.
	 */
	private UnifiedNativeAdView adView;

	private IAdDelegate delegate;
	public String markId;

	public AirNativeAd(Activity activity, String unitID, final String markId, String size, final IAdDelegate delegate) {
		this.activity = activity;
		this.size = size;
		this.markId = markId;
		this.delegate = delegate;

		// markId and delegate are final parameters because the anonymous listeners below capture
		// them.
		AdLoader adLoader = new AdLoader.Builder(activity, unitID)
				.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
						nativeAd = ad;
						delegate.onAdLoaded(AD_TYPE, markId);
					}
				})
				.withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						super.onAdFailedToLoad(adError);
						Log.d("Ads", "native failed to load " + adError.getMessage() + ",code=" + adError.getCode());
						// markId fills the code parameter of onAdFailed and the prefixed error
						// text fills its message parameter.
						delegate.onAdFailed(AD_TYPE, markId, "error " + adError.getMessage());
					}

					@Override
					public void onAdOpened() {
						delegate.onAdShowed(AD_TYPE, markId);
					}

					@Override
					public void onAdClosed() {
						delegate.onAdDismissed(AD_TYPE, markId);
					}
				})
				.build();
		// AirAdmobExtension.context is null after the extension's dispose, so building an ad then
		// throws NullPointerException here.
		adLoader.loadAd(AirAdmobExtension.context.getRequest());
	}

	public boolean isReady() {
		return nativeAd != null;
	}

	/**
	 * Places the ad at x, y with the given width and height, all in pixels: its headline, and its
	 * body unless size is "small". Does nothing before the ad has loaded.
	 */
	public void showAt(int x, int y, int width, int height) {
		if (nativeAd == null) {
			return;
		}
		// Each call builds a new view and overwrites adView, so remove only takes away the view
		// from the latest call.
		adView = new UnifiedNativeAdView(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);

		TextView headline = new TextView(activity);
		headline.setText(nativeAd.getHeadline());
		content.addView(headline);
		// Registering the TextView as the headline view tells the ad view which child shows that
		// asset.
		adView.setHeadlineView(headline);

		if (!"small".equals(size)) {
			TextView body = new TextView(activity);
			body.setText(nativeAd.getBody());
			content.addView(body);
			adView.setBodyView(body);
		}
		adView.addView(content);
		// Bound last, once the asset views are registered and attached.
		adView.setNativeAd(nativeAd);

		// Example: showAt(10, 20, 300, 200) gives a 300 by 200 view with leftMargin 10 and
		// topMargin 20 from the top-left corner, which is what BannerNativeTest checks.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		// addContentView lays the view over the existing content instead of replacing it.
		activity.addContentView(adView, layoutParams);
	}

	/**
	 * Takes the view away and destroys the ad, which is then no longer ready.
	 */
	public void remove() {
		// adView is non-null only after showAt added it, so its parent is the content frame that
		// it is removed from.
		if (adView != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
			adView = null;
		}
		if (nativeAd != null) {
			// After destroy, the null field makes isReady false and showAt a no-op.
			nativeAd.destroy();
			nativeAd = null;
		}
	}
}
