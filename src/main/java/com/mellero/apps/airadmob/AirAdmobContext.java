/*
 * Connects an Adobe AIR native extension to Android ad, consent and in-app review libraries.
 * getFunctions registers a set of function names, and doCommand dispatches calls by the same
 * names, unpacking positional FREObject arguments through FREConversionMethods. The context keeps
 * the ad managers (interstitials, open ads, splash, one or many rewarded videos, native ads,
 * banners, Unity ads) and the review state. init must run before most commands, because it creates
 * the managers and lists that they use. Ad objects report back through the IAdDelegate callbacks,
 * which build pipe-separated messages and send them to ActionScript as "LOGGING" status events
 * through logEvent.
 */
package com.mellero.apps.airadmob;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentRequestParameters;
import com.mellero.apps.airadmob.ads.AirBanner;
import com.mellero.apps.airadmob.ads.AirInterstitials;
import com.mellero.apps.airadmob.ads.AirNativeAd;
import com.mellero.apps.airadmob.ads.AirOpenAds;
import com.mellero.apps.airadmob.ads.AirRewardedVideo;
import com.mellero.apps.airadmob.ads.AirRewardedVideos;
import com.mellero.apps.airadmob.ads.AirSplash;
import com.mellero.apps.airadmob.ads.ConsentChecker;
import com.mellero.apps.airadmob.ads.IAdDelegate;
import com.mellero.apps.airadmob.ads.UnityAdsManager;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves both as the FREContext held by the extension runtime and as the IAdDelegate handed to
 * each ad object as this, so events from every ad manager arrive at the same logEvent path.
 */
public class AirAdmobContext extends FREContext implements IAdDelegate {
    private String TAG = "AirAdmob";
    /**
     * Created by init and null until then, so the interstitial commands require init to have run
     * first.
     */
    private AirInterstitials interstitials;
    private AirOpenAds openAds;
    private AirSplash splashAd;
    /**
     * The only slot for the rewarded video used by cacheVideo, isVideoReady and showVideo; each
     * cacheVideo call replaces it.
     */
    private AirRewardedVideo rewardedVideo;
    /**
     * Holds the rewarded videos addressed by mark ID through the cacheVideo2, isVideo2Ready and
     * showVideo2 commands; init creates it.
     */
    private AirRewardedVideos videos;
    /**
     * Kept in insertion order, and lookups by mark ID take the first match, so the earliest ad
     * added under a repeated mark wins.
     */
    private ArrayList<AirNativeAd> nativeAds;
    private ArrayList<AirBanner> banners;
    /**
     * Stays null until an initUnity command arrives; the Unity commands check for null rather than
     * failing.
     */
    private UnityAdsManager unityAdsManager;

    /**
     * Created in fetchInAppReview and reused by showInAppReview to launch the flow.
     */
    private ReviewManager manager;
    /**
     * Filled asynchronously only when the review request succeeds; while it is null,
     * showInAppReview returns false.
     */
    private ReviewInfo reviewInfo;
    private String npa;
    /**
     * Cleared before MobileAds.initialize and set from its completion callback.
     */
    private boolean inited;

    /**
     * Accumulates across addTestDevice calls, and each call sends the whole list again.
     */
    public List<String> testDevices = new ArrayList<>();

    /**
     * Builds a new default request on each call with no extras; test device IDs apply globally
     * through MobileAds rather than through this request.
     */
    public AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Reports background unless some running process has a name exactly equal to the package name
     * and foreground importance, so processes with suffixed names never count.
     */
    private boolean isAppBackground(){
        Activity activity = getActivity();
        ActivityManager actman = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> procInfos = actman
                .getRunningAppProcesses();

        // ActivityManager can return null here, and the method then reports background.
        if (procInfos == null) {
            return true;
        }

        // foreground only if a process of this package has foreground importance
        for (final ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
            if (procInfo.processName.equals(activity.getPackageName())
                    && procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }

    /**
     * Arguments are read by position, so each caller must pass them in the order the matching
     * helper reads them. Commands with no result, and any unknown name that falls through the
     * switch, return null.
     */
    public FREObject doCommand(String command, FREContext context, FREObject[] args) {
        Log.d(TAG, "doCommand " + command );
        FREObject result = null;
        switch (command) {
            case "init":
                init(args);
                break;
            case "initVungle":
                initVungle(args);
                break;
            case "getScreenSize":
                result = getScreenSize();
                break;
            case "cacheInterstitial":
                cacheInterstitial(args);
                break;
            case "isInterstitialReady":
                result = isInterstitialReady(args);
                break;
            case "showInterstitial":
                showInterstitial(args);
                break;
            case "hideBanner":
                hideBanner(args);
                break;
            case "setBannerPosition":
                setBannerPosition(args);
                break;
            case "removeBanner":
                removeBanner(args);
                break;
            case "showBanner":
                showBanner(args);
                break;
            case "cacheVideo":
                cacheVideo(args);
                break;
            case "isVideoReady":
                result = isVideoReady();
                break;
            case "showVideo":
                showVideo();
                break;
            case "cacheVideo2":
                cacheVideo2(args);
                break;
            case "isVideo2Ready":
                result = isVideo2Ready(args);
                break;
            case "showVideo2":
                showVideo2(args);
                break;
            case "initNative":
                initNative(args);
                break;
            case "isNativeReady":
                result = isNativeReady(args);
                break;
            case "showNative":
                showNative(args);
                break;
            case "removeNative":
                removeNative(args);
                break;
            case "addTestDevice":
                addTestDevice(args);
                break;
            case "showInAppReview":
                result = FREConversionMethods.fromBoolean(showInAppReview());
                break;
            case "initSplash":
                initSplash(args);
                break;
            case "showSplash":
                showSplash(args);
                break;
            case "cacheOpenAd":
                cacheOpenAd(args);
                break;
            case "isOpenAdReady":
                // openAds is used without a null check, so isOpenAdReady and showOpenAd depend on
                // init having created it.
                result = FREConversionMethods.fromBoolean( openAds.isReady());
                break;
            case "showOpenAd":
                openAds.show();
                break;
            case "showAdaptiveBanner":
                showAdaptiveBanner(args);
                break;
            case "isInBackground":
                result = FREConversionMethods.fromBoolean(isAppBackground());
                break;
            case "log":
                // Writes only to logcat and is not sent back as a status event, unlike logEvent.
                Log.d(TAG, "[Logging] " + FREConversionMethods.toString(args[0]));
                break;
            case "initUnity":
                // Each initUnity call replaces the previous manager, using the wrapper's activity
                // and args[0] as the constructor string.
                this.unityAdsManager = new UnityAdsManager(AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity(), FREConversionMethods.toString(args[0]));
                break;
            case "isUnityAdsReady":
                // Before initUnity this reports false instead of throwing, and showUnityAds below
                // likewise ignores the call.
                boolean ready = false;
                if (unityAdsManager != null) {
                    ready = unityAdsManager.isReady(FREConversionMethods.toString(args[0]));
                }
                result = FREConversionMethods.fromBoolean(ready);
                break;
            case "showUnityAds":
                if (unityAdsManager != null) {
                    unityAdsManager.show(FREConversionMethods.toString(args[0]));
                }
                break;
        }
        return result;
    }

    private void cacheOpenAd(FREObject[] args) {
        String adUnitID = FREConversionMethods.toString(args[0]);
        openAds.cache(adUnitID);
    }

    private void initSplash(FREObject[] args){
        String adUnitID = FREConversionMethods.toString(args[0]);
        // Replaces any earlier splash; showSplash uses whichever splash was created last and needs
        // initSplash to have run.
        splashAd = new AirSplash(adUnitID);
    }

    private void showSplash(FREObject[] args){
        // The timeout arrives in seconds and is turned into milliseconds; for example, 2.5 gives
        // 2500, and the int cast truncates, so 0.0015 gives 1.
        float timeout = FREConversionMethods.toNumber(args[0]).floatValue();
        splashAd.show((int)(timeout * 1000));
    }

    private void addTestDevice(FREObject[] args){
        // args[0] must be an FREArray or the cast fails; duplicates are not filtered, so adding an
        // ID twice lists it twice.
        List<String> devices = FREConversionMethods.toStringArray((FREArray)args[0]);
        testDevices.addAll(devices);

        // Built from the full accumulated list and set globally, replacing any earlier request
        // configuration.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        Log.d( TAG, "addtoTestDevice " + testDevices);
    }

    private void initNative(FREObject[] args) {
        String adUnitID = FREConversionMethods.toString(args[0]);
        String markID = FREConversionMethods.toString(args[1]);
        String size = FREConversionMethods.toString(args[2]);
        // Arguments are ad unit ID, mark ID and size; every call appends a new ad even if the mark
        // ID is already in use.
        AirNativeAd airNativeAd = new AirNativeAd(getActivity(), adUnitID, markID, size, this);
        nativeAds.add(airNativeAd);
    }

    private FREObject isNativeReady(FREObject[] args) {
        String markID = FREConversionMethods.toString(args[0]);
        boolean ready = false;
        // An empty or null mark means any ad: the result is true if at least one native ad is
        // ready. With a mark, only the first ad carrying it decides, and no match gives false.
        if (TextUtils.isEmpty(markID)) {
            for (AirNativeAd nativeAd : nativeAds) {
                if (nativeAd.isReady()) {
                    ready = true;
                    break;
                }
            }
        } else {
            for (AirNativeAd nativeAd : nativeAds) {
                if (nativeAd.markId.equals(markID)) {
                    ready = nativeAd.isReady();
                    break;
                }
            }
        }
        return FREConversionMethods.fromBoolean(ready);
    }

    private void showNative(FREObject[] args) {
        int x = FREConversionMethods.toInt(args[0]);
        int y = FREConversionMethods.toInt(args[1]);
        int width = FREConversionMethods.toInt(args[2]);
        int height = FREConversionMethods.toInt(args[3]);
        String markID = FREConversionMethods.toString(args[4]);
        Log.d(TAG, "show Native at x " + x + ",y " + y + " width " + width + " height " + height + " markid " + markID);
        AirNativeAd nativeAd = null;
        // With no mark, this picks the first ready ad. With a mark, it picks the first match
        // whether or not it is ready, so showAt may run on an ad that has not loaded.
        if (TextUtils.isEmpty(markID)) {
            for (AirNativeAd item : nativeAds) {
                if (item.isReady()) {
                    nativeAd = item;
                    break;
                }
            }
        } else {
            for (AirNativeAd item : nativeAds) {
                if (item.markId.equals(markID)) {
                    nativeAd = item;
                    break;
                }
            }
        }
        if (nativeAd != null) {
            nativeAd.showAt(x, y, width, height);
        } else {
            Log.d(TAG, "Did not find native ");
        }
    }

    /**
     * Calls remove on matching ads but keeps them in nativeAds, so later lookups still find them.
     * With a mark, every matching ad is removed, not only the first.
     */
    private void removeNative(FREObject[] args) {
        String markID = FREConversionMethods.toString(args[0]);
        if (TextUtils.isEmpty(markID)) {
            for (AirNativeAd nativeAd : nativeAds) {
                nativeAd.remove();
            }
        } else {
            for (AirNativeAd nativeAd : nativeAds) {
                if (nativeAd.markId.equals(markID)) {
                    nativeAd.remove();
                }
            }
        }
    }

    private void showVideo2(FREObject[] args) {
        String markID = FREConversionMethods.toString(args[0]);
        videos.show(markID);
    }

    private FREObject isVideo2Ready(FREObject[] args) {
        String markID = FREConversionMethods.toString(args[0]);
        return FREConversionMethods.fromBoolean(videos.isReady(markID));
    }

    /**
     * Argument order is mark ID, then ad unit ID, which is the reverse of cacheVideo.
     */
    private void cacheVideo2(FREObject[] args) {
        String markID = FREConversionMethods.toString(args[0]);
        String adUnitID = FREConversionMethods.toString(args[1]);
        videos.cacheAd(markID, adUnitID);
    }

    /**
     * With no cached rewarded video, this reports a dismissal right away, which sends
     * "AD|Dismissed|Video|" to ActionScript.
     */
    private void showVideo() {
        if (rewardedVideo != null) {
            rewardedVideo.show();
        } else {
            onAdDismissed("Video", "");
        }
    }

    private FREObject isVideoReady() {
        boolean ready = false;
        if (rewardedVideo != null) {
            ready = rewardedVideo.isReady();
        } else {
            Log.d(TAG, "video1 is null");
        }
        return FREConversionMethods.fromBoolean(ready);
    }

    private void cacheVideo(FREObject[] args) {
        String adUnitID = FREConversionMethods.toString(args[0]);
        String markID = FREConversionMethods.toString(args[1]);
        // Argument order is ad unit ID, then mark ID; the new instance replaces any previous
        // single rewarded video.
        rewardedVideo = new AirRewardedVideo(getActivity(), adUnitID, markID, this);
    }

    private void initCRP() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();
    }

    /**
     * Calling init again replaces every manager and starts with empty banner and native lists.
     * Consent checking, the review fetch and ad SDK start-up then begin in that order, without any
     * of them waiting on another.
     */
    private void init(FREObject[] args) {
        npa = "";
        openAds = new AirOpenAds(this);
        interstitials = new AirInterstitials(getActivity(), this);
        videos = new AirRewardedVideos(getActivity(), this);
        banners = new ArrayList<>();
        nativeAds = new ArrayList<>();
        rewardedVideo = null;

        // args[0] is read into a local that is only logged; args[1] is passed on to the consent
        // checker.
        String npa = FREConversionMethods.toString(args[0]);
        // The consent callback only logs its result, so ad initialization below continues
        // regardless of what consent reports.
        ConsentChecker.getInstance().init(getActivity(), FREConversionMethods.toString(args[1]), new ConsentChecker.Callback() {
            @Override
            public void onChecked(boolean canRequestAds) {
                Log.d(TAG, "consent checked, can request ads " + canRequestAds);
            }
        });
        Log.d(TAG, "check npa for " + npa);
        fetchInAppReview();
        initAdmob();
    }

    private void fetchInAppReview(){
        // Requests review info asynchronously. On failure, the exception is logged and reviewInfo
        // keeps its previous value.
        manager = ReviewManagerFactory.create(getActivity());
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "review info loaded");
                    reviewInfo = task.getResult();
                }else{
                    Log.d(TAG, "review failed to load " + task.getException());
                }
            }
        });
    }

    /**
     * Returns true as soon as the launch is requested, not when the user finishes. The completion
     * listener sends "Review|Complete" without checking whether the task succeeded.
     */
    private boolean showInAppReview(){
        if( reviewInfo == null ){
            return false;
        }

        Task<Void> result = manager.launchReviewFlow(getActivity(), reviewInfo);
        result.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Log.d(TAG, "InApp Review Complete");
                logEvent("Review|Complete");
            }
        });
        return true;
    }

    private void initAdmob() {
        Log.d(TAG, "init admob");
        inited = false;
        // Initialization completes asynchronously; only the callback marks inited.
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d(TAG, "status" + initializationStatus);
                if (!inited) {
                    inited = true;
                }
            }
        });
        // Sent right after initialize returns, which can be before the completion callback above
        // has run.
        logEvent("SDK Ready");
    }

    /**
     * Arguments are ad unit ID, mark ID and alignment. The constructor gets the fixed value 7
     * where showBanner passes the caller's weight, and the activity comes from the AIR wrapper.
     */
    private void showAdaptiveBanner(FREObject[] args) {
        String adUnitID = FREConversionMethods.toString(args[0]);
        String markID = FREConversionMethods.toString(args[1]);
        int align= FREConversionMethods.toInt(args[2]);
        AirBanner banner = new AirBanner(AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity(), adUnitID, 7, align, markID, this);
        banners.add(banner);
    }

    /**
     * Arguments are ad unit ID, mark ID, weight and alignment; each call appends a new banner, so
     * repeated calls stack banners.
     */
    private void showBanner(FREObject[] args) {
        String adUnitID = FREConversionMethods.toString(args[0]);
        String markID = FREConversionMethods.toString(args[1]);
        int weight = FREConversionMethods.toInt(args[2]);
        int align = FREConversionMethods.toInt(args[3]);
        AirBanner banner = new AirBanner(getActivity(), adUnitID, weight, align, markID, this);
        banners.add(banner);
    }

    private void removeBanner(FREObject[] args) {
        // With no arguments, every banner is removed; walking from the end lets index removal
        // happen without shifting entries not yet visited.
        if (args.length == 0) {
            for (int i = banners.size() - 1; i >= 0; i--) {
                banners.get(i).remove();
                banners.remove(i);
            }
        } else {
            ArrayList<String> markids = new ArrayList<String>();
            for (int i = 0; i < args.length; i++) {
                markids.add(FREConversionMethods.toString(args[i]));
            }
            // Every argument is treated as a mark ID to remove.
            for (int i = 0; i < banners.size(); i++) {
                AirBanner banner = banners.get(i);
                if (markids.contains(banner.markId)) {
                    banner.remove();
                    banners.remove(i);
                    // Stepping back after a removal revisits the entry that shifted into this
                    // index. With [A, B] both matching, A is removed at 0, B moves to 0, i becomes
                    // -1 and then 0, so B is checked too.
                    i--;
                }
            }
        }
    }

    /**
     * With a mark, only the first matching banner moves, whereas hideBanner acts on every match;
     * an empty mark moves all banners.
     */
    private void setBannerPosition(FREObject[] args) {
        int align = FREConversionMethods.toInt(args[0]);
        String markID = FREConversionMethods.toString(args[1]);
        if (TextUtils.isEmpty(markID)) {
            for (AirBanner banner : banners) {
                banner.setPosition(align);
            }
        } else {
            for (AirBanner banner : banners) {
                if (banner.markId.equals(markID)) {
                    banner.setPosition(align);
                    break;
                }
            }
        }
    }

    /**
     * args[0] is the hidden flag, and any further arguments are mark IDs. For example, (true,
     * "top", "bottom") hides only banners marked top or bottom, while (true) alone hides every
     * banner.
     */
    private void hideBanner(FREObject[] args) {
        boolean hidden = FREConversionMethods.toBoolean(args[0]);
        if (args.length == 1) {
            for (AirBanner banner : banners) {
                banner.hide(hidden);
            }
        } else {
            ArrayList<String> markids = new ArrayList<String>();
            for (int i = 1; i < args.length; i++) {
                markids.add(FREConversionMethods.toString(args[i]));
            }
            for (AirBanner banner : banners) {
                if (markids.contains(banner.markId)) {
                    banner.hide(hidden);
                }
            }
        }
    }

    /**
     * Reads the display size in pixels through the AIR wrapper's activity and returns a plain
     * Object with x and y. If object creation throws, the trace is printed and null or a partly
     * filled object is returned.
     */
    private FREObject getScreenSize() {
        Point size = new Point();
        AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        FREObject size_obj = null;
        try {
            size_obj = FREObject.newObject("Object", null);
            size_obj.setProperty("x", FREObject.newObject(size.x));
            size_obj.setProperty("y", FREObject.newObject(size.y));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size_obj;
    }

    /**
     * Arguments are mark ID, unit ID and JSON text, but cacheAd takes the unit ID first. Empty
     * text and JSON that fails to parse both pass null.
     */
    private void cacheInterstitial(FREObject[] args) {
        String markid = FREConversionMethods.toString(args[0]);
        String unitid = FREConversionMethods.toString(args[1]);
        String json = FREConversionMethods.toString(args[2]);
        JSONObject json_obj = null;
        if (json != null && !TextUtils.isEmpty(json)) {
            try {
                json_obj = new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        interstitials.cacheAd(unitid, markid, json_obj);
        Log.d(TAG, "cache interstitial " + unitid );
    }

    /**
     * Only an argument list of exactly one entry is read as a mark; zero or several arguments pass
     * the empty string to the manager.
     */
    private FREObject isInterstitialReady(FREObject[] args) {
        String markid = "";
        if (args.length == 1) {
            markid = FREConversionMethods.toString(args[0]);
        }
        boolean ready = interstitials.isReady(markid);
        Log.d(TAG, "isInterstitialReady return " + ready);
        return FREConversionMethods.fromBoolean(ready);
    }

    /**
     * Uses the same one-argument rule as isInterstitialReady to choose the mark passed on.
     */
    private void showInterstitial(FREObject[] args) {
        String markid = "";
        if (args.length == 1) {
            markid = FREConversionMethods.toString(args[0]);
        }
        interstitials.show(markid);
    }

    /**
     * Gives type and message as fields; for example, ("Video", "") yields "AD|Dismissed|Video|".
     */
    @Override
    public void onAdDismissed(String type, String message) {
        Formatter fmt = new Formatter();
        fmt.format("AD|Dismissed|%s|%s", type, message);
        logEvent(fmt.toString());
    }

    @Override
    public void onAdLoaded(String type, String message) {
        Formatter fmt = new Formatter();
        fmt.format("AD|Loaded|%s|%s", type, message);
        logEvent(fmt.toString());
    }

    /**
     * The type is left out, so rewarded events carry one field fewer than the other ad events.
     */
    @Override
    public void onAdRewarded(String type, String message) {
        Formatter fmt = new Formatter();
        fmt.format("AD|Rewarded|%s", message);
        logEvent(fmt.toString());
    }

    @Override
    public void onAdShowed(String type, String message) {
        Formatter fmt = new Formatter();
        fmt.format("AD|Showed|%s|%s", type, message);
        logEvent(fmt.toString());
    }

    /**
     * The message comes before the code in the output, the reverse of the parameter order.
     */
    @Override
    public void onAdFailed(String type, String code, String message) {
        Formatter fmt = new Formatter();
        fmt.format("AD|Failed|%s|%s|%s", type, message, code);
        logEvent(fmt.toString());
    }

    /**
     * For example, a 320 by 50 banner yields "AD|BannerSize|320|50".
     */
    @Override
    public void onBannerShow(int width, int height) {
        Formatter fmt = new Formatter();
        fmt.format("AD|BannerSize|%d|%d", width, height);
        logEvent(fmt.toString());
    }

    /**
     * Sends each message both to logcat and to ActionScript as an asynchronous status event with
     * code "LOGGING" and the message as its level.
     */
    public void logEvent(String message) {
        Log.d("AirAdmob", message);
        this.dispatchStatusEventAsync("LOGGING", message);
    }

    /**
     * Each name maps to its own AirAdmobFunc built with that name; a name must match a case in
     * doCommand, or its calls return null without doing anything.
     */
    @Override
    public Map<String, FREFunction> getFunctions() {
        String functionsToSet[] = {
                "init",
                "initVungle",
                "getScreenSize",
                "cacheInterstitial",
                "isInterstitialReady",
                "showInterstitial",
                "showBanner",
                "hideBanner",
                "setBannerPosition",
                "removeBanner",
                "cacheVideo",
                "isVideoReady",
                "showVideo",
                "cacheVideo2",
                "isVideo2Ready",
                "showVideo2",
                "initNative",
                "showNative",
                "removeNative",
                "isNativeReady",
                "addTestDevice",
                "showInAppReview",
                "initSplash",
                "showSplash",
                "cacheOpenAd",
                "isOpenAdReady",
                "showOpenAd",
                "showAdaptiveBanner",
                "isInBackground",
                "log",
                "initUnity",
                "isUnityAdsReady",
                "showUnityAds",
        };

        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        for (String name : functionsToSet) {
            functionMap.put(name, new AirAdmobFunc(name));
        }
        Log.d(TAG, "call get functions " + functionMap.size());
        return functionMap;
    }

    public Application getApplication() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getApplication();
    }

    private void initVungle(FREObject[] args) {
    }

    @Override
    public void dispose() {}
}
