/*
 * Receives the outcome of the request started by AppOpenAdManager.loadAd and records it in the
 * manager's fields.
 */
package app.features;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        // Only loading is cleared, so any older ad stays, and the next loadAd or showAd call
        // retries.
        manager.loading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        manager.ad = loadedAd;
        manager.loading = false;
        // The four-hour expiry is counted from this moment.
        manager.loadedAt = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
