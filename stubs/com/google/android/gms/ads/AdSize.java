package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Stand-in for the Mobile Ads SDK (an ad service): a banner size in dp, turned into pixels by the
 * display density. A negative width spans the display; a negative height is 50 dp.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize LARGE_BANNER = new AdSize(320, 100);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	public static final AdSize SMART_BANNER = new AdSize(-1, -2);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** The given width, at the height a 320 x 50 banner would scale to, kept within 50 to 90 dp. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		return new AdSize(width, Math.min(90, Math.max(50, width * 50 / 320)));
	}

	public int getWidthInPixels(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return width < 0 ? metrics.widthPixels : Math.round(width * metrics.density);
	}

	public int getHeightInPixels(Context context) {
		// Any negative height is 50 dp here, whereas the SDK's smart banner is 32, 50 or 90 dp by
		// screen height.
		return Math.round((height < 0 ? 50 : height) * context.getResources().getDisplayMetrics().density);
	}
}
