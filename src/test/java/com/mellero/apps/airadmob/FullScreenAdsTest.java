/*
 * Covers interstitials, rewarded videos, open ads and the splash through Host.call, and every test
 * starts after init with the events cleared. Most steps idle the main looper so that load and show
 * callbacks have run before the event list is compared. The splash tests also advance the looper
 * by a set time to reach the timeout path.
 */
package com.mellero.apps.airadmob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class FullScreenAdsTest extends Host {

    @Before
    public void init() {
        call("init", "", "");
        idle();
        context.events.clear();
    }

    private long count(String event) {
        // Counts exact matches, so a repeated event can be asserted by number.
        return context.events.stream().filter(event::equals).count();
    }

    @Test
    public void interstitialCachedShownAndReloaded() {
        // Arguments are the mark, the unit id and a third string that is left empty.
        call("cacheInterstitial", "m1", "unit-1", "");
        idle();
        assertTrue(call("isInterstitialReady", "m1").getAsBool());
        call("showInterstitial", "m1");
        idle();
        // After dismissal the interstitial loads again, giving a second Loaded, so it is ready
        // once more.
        assertEquals(List.of("AD|Loaded|Interstitial|m1", "AD|Showed|Interstitial|m1",
                "AD|Dismissed|Interstitial|m1", "AD|Loaded|Interstitial|m1"), context.events);
        assertTrue(call("isInterstitialReady", "m1").getAsBool());
    }

    @Test
    public void failedInterstitialIsRetriedByIsReady() {
        // An empty unit id makes the load fail.
        call("cacheInterstitial", "m2", "", "");
        idle();
        String failed = "AD|Failed|Interstitial|error Invalid request: no ad unit id|m2";
        assertEquals(List.of(failed), context.events);
        // isInterstitialReady retries failed ads, so after the next idle the same failure is sent
        // a second time.
        assertFalse(call("isInterstitialReady", "m2").getAsBool());
        idle();
        assertEquals(2, count(failed));
    }

    @Test
    public void videoCachedShownAndRewarded() {
        // cacheVideo takes the unit and then the mark, the reverse order of cacheVideo2.
        call("cacheVideo", "unit-v", "v0");
        idle();
        assertTrue(call("isVideoReady").getAsBool());
        call("showVideo");
        idle();
        // Rewarded comes between Showed and Dismissed, and a reload follows the dismissal.
        assertEquals(List.of("AD|Loaded|Video|v0", "AD|Showed|Video|v0", "AD|Rewarded|v0",
                "AD|Dismissed|Video|v0", "AD|Loaded|Video|v0"), context.events);
    }

    @Test
    public void showVideoWithNothingCachedIsDismissed() {
        // With nothing cached, showVideo sends Dismissed at once with an empty mark, without any
        // idle.
        call("showVideo");
        assertEquals(List.of("AD|Dismissed|Video|"), context.events);
    }

    @Test
    public void video2ShownByItsMark() {
        call("cacheVideo2", "v1", "unit-2");
        idle();
        // An unknown mark is not ready, though the call still retries every cached video.
        assertFalse(call("isVideo2Ready", "v2").getAsBool());
        assertTrue(call("isVideo2Ready", "v1").getAsBool());
        call("showVideo2", "v1");
        idle();
        assertEquals(List.of("AD|Loaded|Video2|v1", "AD|Showed|Video2|v1", "AD|Rewarded|v1",
                "AD|Dismissed|Video2|v1", "AD|Loaded|Video2|v1"), context.events);
    }

    @Test
    public void failedVideo2IsRetriedByIsReady() {
        call("cacheVideo2", "v3", "");
        idle();
        assertFalse(call("isVideo2Ready", "v3").getAsBool());
        idle();
        assertEquals(2, count("AD|Failed|Video2|error Invalid request: no ad unit id|v3"));
    }

    @Test
    public void openAdCachedShownAndReloaded() {
        call("cacheOpenAd", "unit-3");
        idle();
        assertTrue(call("isOpenAdReady").getAsBool());
        call("showOpenAd");
        // This runs only the tasks due now, unlike Host.idle, which also runs delayed ones, so the
        // reload has not finished and the open ad is not ready at the next check.
        shadowOf(getMainLooper()).idle();
        assertFalse(call("isOpenAdReady").getAsBool());
        idle();
        assertEquals(List.of("AD|Loaded|OpenAd|unit-3", "AD|Showed|OpenAd|unit-3",
                "AD|Dismissed|OpenAd|unit-3", "AD|Loaded|OpenAd|unit-3"), context.events);
    }

    @Test
    public void splashCompletesAfterItsAdCloses() {
        call("initSplash", "unit-4");
        call("showSplash", 2.5);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // While it waits, the splash puts a ProgressBar first in the content frame; it is gone
        // once the splash completes.
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
        idle();
        assertEquals(List.of("AD|SplashComplete"), context.events);
        assertEquals(0, content.getChildCount());
        // A second showSplash after the same initSplash completes again.
        call("showSplash", 2.5);
        idle();
        assertEquals(2, count("AD|SplashComplete"));
    }

    @Test
    public void splashCompletesOnFailureAndOnTimeout() {
        // With an empty unit the load fails during idle, so the following showSplash completes at
        // once without idling.
        call("initSplash", "");
        idle();
        call("showSplash", 1);
        assertEquals(List.of("AD|SplashComplete"), context.events);

        call("initSplash", "unit-4");
        // Example: 0.1 is shorter than the 200 ms the looper is advanced, so the timeout fires and
        // SplashComplete is sent without the ad.
        call("showSplash", 0.1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, count("AD|SplashComplete"));
        // Idling further must not send another SplashComplete, even after the ad loads late.
        idle();
        assertEquals(2, count("AD|SplashComplete"));
    }
}
