// Stand-in for the Unity Ads SDK: nothing is displayed; each call logs one line (tag "UnityAds") and answers on the calling thread.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final String TAG = "UnityAds";
    private static final Set<String> loaded = new HashSet<>();

    /**
     * Context and testMode are ignored and this never fails, unlike the real SDK, which
     * initializes asynchronously.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        Log.i(TAG, "initialize " + gameId);
        listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.i(TAG, "load " + placementId);
        synchronized (loaded) {
            loaded.add(placementId);
        }
        listener.onUnityAdsAdLoaded(placementId);
    }

    /** Shows a loaded placement once; without a load only onUnityAdsShowFailure answers. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean ready;
        synchronized (loaded) {
            ready = loaded.remove(placementId);
        }
        if (!ready) {
            Log.i(TAG, "show failed " + placementId);
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "not ready");
            return;
        }
        Log.i(TAG, "show " + placementId);
        listener.onUnityAdsShowStart(placementId);
        // Always COMPLETED, never SKIPPED, unlike the real SDK, where the viewer may skip.
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
