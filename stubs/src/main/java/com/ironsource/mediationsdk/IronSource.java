// Stand-in for the ironSource ads SDK: no network and no real ads. A banner is a grey "Ad"
// placeholder; no interstitial is ever ready, so loading one finds none and showing one fails.
// Results reach the listeners on the main thread, after the call returns, as with an SDK.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static final String TAG = "IronSource";
    private static final int NO_FILL = 1;
    private static InterstitialListener interstitialListener;

    private IronSource() {
    }

    /**
     * Only logs; the SDK's init starts it with the app key, and no call here checks that init came
     * first.
     */
    public static void init(Activity activity, String appKey) {
        Log.d(TAG, "init " + activity.getLocalClassName() + " app key " + appKey);
    }

    /** Each activity forwards its pause and resume. */
    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getLocalClassName());
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /** Fills the layout with the placeholder and reports it loaded, unless destroyed by then. */
    public static void loadBanner(IronSourceBannerLayout layout, String placementName) {
        Log.d(TAG, "loadBanner " + placementName);
        post(() -> {
            if (layout.isDestroyed()) {
                return;
            }
            layout.showPlaceholder();
            BannerListener listener = layout.getBannerListener();
            if (listener != null) {
                listener.onBannerAdLoaded();
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        layout.destroy();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * Calls no listener, where the SDK answers a load with onInterstitialAdReady or
     * onInterstitialAdLoadFailed.
     */
    public static void loadInterstitial() {
        Log.d(TAG, "loadInterstitial: no ad to load");
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (listener != null) {
            post(() -> listener.onInterstitialAdShowFailed(new IronSourceError(NO_FILL, "No interstitial is ready")));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
