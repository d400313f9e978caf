package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the Mobile Ads SDK (an ad service): the view that holds a native ad and its asset views. */
public class UnifiedNativeAdView extends FrameLayout {
	private View headlineView;
	private View bodyView;
	private UnifiedNativeAd nativeAd;

	public UnifiedNativeAdView(Context context) {
		super(context);
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public void setBodyView(View view) {
		bodyView = view;
	}

	public void setNativeAd(UnifiedNativeAd ad) {
		// Only stored; the SDK also tracks impressions and clicks on the view.
		nativeAd = ad;
	}
}
