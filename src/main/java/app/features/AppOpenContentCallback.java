/*
 * Reacts to the full-screen lifecycle of a shown app open ad by writing back into its
 * AppOpenAdManager.
 */
package app.features;

import app.common.AdDismissHandler;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AdDismissHandler continuation;
    public final Activity activity;
    public final AppOpenAdManager manager;

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing ad makes the manager's freshness check fail, so the following loadAd really
        // requests a new ad; resetting showing lets showAd show again.
        manager.ad = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Same reset as on dismiss, so a failed show leads to a new load instead of retrying the
        // same ad.
        manager.ad = null;
        manager.showing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

    public AppOpenContentCallback(AppOpenAdManager manager, AdDismissHandler continuation, Activity activity) {
        this.continuation = continuation;
        this.activity = activity;
        this.manager = manager;
    }
}
