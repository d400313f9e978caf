/*
 * Drives the context's general functions through Host.call and checks two kinds of result: log
 * lines, counted through Robolectric's ShadowLog, and status events, taken from the events list
 * that the FREContext stub keeps. Tests that involve init idle the main looper so that SDK and
 * consent callbacks have run before anything is checked.
 */
package com.mellero.apps.airadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.adobe.fre.FREObject;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AirAdmobContextTest extends Host {

    private long logged(String tag, String message) {
        // Counts exact message matches, so a test can assert that a line was logged exactly once.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private int consentStatus() {
        return UserMessagingPlatform.getConsentInformation(activity).getConsentStatus();
    }

    @Test
    public void startRoutesEveryFunctionToTheContext() {
        // 33 is the number of names that getFunctions registers, so adding or removing a function
        // means changing this number.
        assertEquals(33, functions.size());
        assertEquals(context, AirAdmobExtension.context);
        // A video query before anything is cached must answer false rather than fail.
        assertFalse(call("isVideoReady").getAsBool());
    }

    @Test
    public void initIsReadyAndShowsTheConsentFormOnceForADevice() {
        // A non-empty second argument leads to the consent form; the next test shows that an empty
        // one leads to none.
        call("init", "", "DEVICE-1");
        idle();
        assertEquals(List.of("SDK Ready"), context.events);
        assertEquals(1, logged("Consent", "show form"));
        // OBTAINED after the form, NOT_REQUIRED without it; in both cases the log says ads may be
        // requested.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consentStatus());
        assertEquals(1, logged("AirAdmob", "consent checked, can request ads true"));
    }

    @Test
    public void initWithoutDeviceShowsNoConsentForm() {
        call("init", "", "");
        idle();
        assertEquals(0, logged("Consent", "show form"));
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consentStatus());
        assertEquals(1, logged("AirAdmob", "consent checked, can request ads true"));
    }

    @Test
    public void testDevicesAddUp() {
        // The cast to Object keeps the String[] as one argument instead of spreading it as
        // varargs.
        call("addTestDevice", (Object) new String[] {"A"});
        call("addTestDevice", (Object) new String[] {"B", "C"});
        // The second call appends to the list rather than replacing it.
        assertEquals(List.of("A", "B", "C"), MobileAds.getRequestConfiguration().getTestDeviceIds());
    }

    @Test
    public void screenSizeIsTheDisplaySize() {
        Point size = new Point();
        // The expected size is read from the activity's default display.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        FREObject result = call("getScreenSize");
        assertEquals(size.x, result.getProperty("x").getAsInt());
        assertEquals(size.y, result.getProperty("y").getAsInt());
    }

    @Test
    public void foregroundActivityIsNotInBackground() {
        assertFalse(call("isInBackground").getAsBool());
    }

    @Test
    public void logWritesToTheLog() {
        call("log", "hello");
        assertEquals(1, logged("AirAdmob", "[Logging] hello"));
    }

    @Test
    public void reviewShowsOnceItsInfoHasLoaded() {
        call("init", "", "");
        // Before idle the review info has not arrived, so showing returns false; after idle it
        // returns true, and a further idle sends Review|Complete.
        assertFalse(call("showInAppReview").getAsBool());
        idle();
        assertTrue(call("showInAppReview").getAsBool());
        idle();
        assertTrue(context.events.contains("Review|Complete"));
    }
}
