/*
 * Drives Unity Ads through the context functions, checking the event order for a shown placement
 * and the failure path for an empty game id.
 */
package com.mellero.apps.airadmob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class UnityAdsTest extends Host {

    @Test
    public void placementReadyAndShown() {
        // The idle lets the readiness callback arrive before the check.
        call("initUnity", "1234567");
        idle();
        assertTrue(call("isUnityAdsReady", "rewardedVideo").getAsBool());
        call("showUnityAds", "rewardedVideo");
        idle();
        // The Loaded after Dismissed shows the placement becoming ready again.
        assertEquals(List.of("AD|Showed|UnityAds|rewardedVideo", "AD|Rewarded|rewardedVideo",
                "AD|Dismissed|UnityAds|rewardedVideo", "AD|Loaded|UnityAds|rewardedVideo"), context.events);
    }

    @Test
    public void notReadyBeforeInitOrWithoutGameId() {
        // Before initUnity the function answers false rather than throwing.
        assertFalse(call("isUnityAdsReady", "rewardedVideo").getAsBool());
        call("initUnity", "");
        idle();
        assertEquals(List.of("AD|Failed|UnityAds|No game id|INITIALIZE_FAILED"), context.events);
        assertFalse(call("isUnityAdsReady", "rewardedVideo").getAsBool());
    }
}
