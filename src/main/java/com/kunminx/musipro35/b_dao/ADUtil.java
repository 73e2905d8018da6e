/*
 * Wraps the UnityAds library for one ad placement. init stores the activity, decodes the app id
 * and placement id, and starts the SDK. Once initialization completes, it loads the first ad.
 * AdShow shows that ad through showU3d, and each completed show loads the next one. The activity
 * and placement id are static state shared by both steps, so init must run before any show.
 */
package com.kunminx.musipro35.b_dao;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import encrypt.encode.Base64Util;

public abstract class ADUtil {
    /**
     * Set by init and read by showU3d. It stays null until init has run.
     */
    public static Activity activity = null;
    /**
     * The same placement id is used for every load and show. It is empty until init assigns it.
     */
    public static String pid = "";
    public static void init(Activity ac){
        // The decoded value is passed to UnityAds.initialize and kept only in this local.
        String aId = Base64Util.base64DecodedStr("NDM4NDM2Nw==");
        pid = Base64Util.base64DecodedStr("SW50ZXJzdGl0aWFsX0FuZHJvaWQ=");
        activity = ac;
        UnityAds.initialize(activity, aId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                // Loading only after initialization completes means the first show has an ad
                // ready. The load callbacks are empty, so a failed load goes unnoticed.
                UnityAds.load(pid, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                    }
                });
            }

            // A failed initialization is ignored. pid stays set, but no ad gets loaded.
            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

            }
        });

    }
    /**
     * Public entry point that only delegates to showU3d.
     */
    public static void AdShow(){
        showU3d();
    }

    public static void showU3d(){
        // Relies on the activity and pid saved by init. Show failure, start and click callbacks do
        // nothing.
        UnityAds.show(activity, pid, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // Preload the next ad once this one has been shown
                UnityAds.load(pid, new IUnityAdsLoadListener() {
                    @Override
                    public void onUnityAdsAdLoaded(String placementId) {

                    }

                    @Override
                    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

                    }
                });
            }
        });
    }
}
