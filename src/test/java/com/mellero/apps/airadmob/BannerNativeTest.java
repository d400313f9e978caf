/*
 * Tests banners and native ads on a context that init has already set up, finding the views that
 * the context adds to the activity's content frame. The Before method idles and then clears the
 * events, so each test sees only the events it caused.
 */
package com.mellero.apps.airadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class BannerNativeTest extends Host {
    private ViewGroup content;

    @Before
    public void init() {
        call("init", "", "");
        idle();
        // Clears the events from init so the assertions start from an empty list.
        context.events.clear();
        content = activity.findViewById(android.R.id.content);
    }

    private int gravity(View view) {
        // Ads are added with FrameLayout params, so this cast holds for both banners and native
        // views.
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void bannersShownHiddenMovedAndRemovedByMark() {
        // Position 1 gives top centre and 2 gives bottom centre, as the gravity checks below show.
        call("showBanner", "unit-b", "b1", 1, 1);
        call("showAdaptiveBanner", "unit-c", "b2", 2);
        idle();
        // Both banners report a 320 by 50 size before either of them loads.
        assertEquals(List.of("AD|BannerSize|320|50", "AD|BannerSize|320|50", "AD|Loaded|Banner|b1",
                "AD|Loaded|Banner|b2"), context.events);
        // Children are in the order they were shown: b1 first, then b2.
        View b1 = content.getChildAt(0);
        View b2 = content.getChildAt(1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(b1));
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(b2));

        call("setBannerPosition", 2, "b1");
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(b1));
        // Only the named mark is hidden, by setting it to GONE.
        call("hideBanner", true, "b1");
        assertEquals(View.GONE, b1.getVisibility());
        assertEquals(View.VISIBLE, b2.getVisibility());
        call("removeBanner", "b1");
        assertEquals(1, content.getChildCount());
        assertEquals(b2, content.getChildAt(0));

        // Position 9 is not one of the positions checked; the test only requires that removing b3
        // leaves b2 as the only child.
        call("showBanner", "unit-d", "b3", 9, 1);
        call("removeBanner", "b3");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void nativeAdShownAtItsPlaceAndRemoved() {
        call("initNative", "unit-5", "n1", "medium");
        idle();
        assertEquals(List.of("AD|Loaded|Native|n1"), context.events);
        assertTrue(call("isNativeReady", "n1").getAsBool());
        // Arguments are x, y, width, height and then the mark; they become the view's margins and
        // size.
        call("showNative", 10, 20, 300, 200, "n1");
        UnifiedNativeAdView view = (UnifiedNativeAdView) content.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(List.of(10, 20, 300, 200), List.of(params.leftMargin, params.topMargin, params.width, params.height));
        ViewGroup texts = (ViewGroup) view.getChildAt(0);
        assertEquals("Ad from unit-5", ((TextView) texts.getChildAt(0)).getText().toString());
        // Size "medium" keeps the body, so the column holds two TextViews.
        assertEquals(2, texts.getChildCount());

        call("removeNative", "n1");
        assertEquals(0, content.getChildCount());
        assertFalse(call("isNativeReady", "n1").getAsBool());
    }

    @Test
    public void nativeAdOfEmptyUnitFails() {
        // An empty unit id makes the load fail; the event carries the error text before the mark.
        call("initNative", "", "n2", "small");
        idle();
        assertEquals(List.of("AD|Failed|Native|error Invalid request: no ad unit id|n2"), context.events);
        assertFalse(call("isNativeReady", "n2").getAsBool());
    }
}
