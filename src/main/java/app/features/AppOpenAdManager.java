/*
 * Keeps at most one app open ad in memory, loading it on demand and showing it full screen over an
 * activity. loadAd starts a request whose result arrives in AppOpenLoadCallback, which stores the
 * ad, clears loading and stamps loadedAt. showAd shows a fresh ad through an
 * AppOpenContentCallback, which clears ad and showing on dismiss or on a failed show and then
 * loads a replacement. The public fields are this shared state, and both callback classes write
 * them directly.
 */
package app.features;

import app.common.AdDismissHandler;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import java.util.Date;

public final class AppOpenAdManager {
    // A loaded ad is reloaded once it is four hours old.
    private final long expiryMs = 4L * DateUtils.HOUR_IN_MILLIS;

    public final SureBetsApp app;

    public AppOpenAd ad;

    public boolean loading;
    public boolean showing;
    public long loadedAt;


    public AppOpenAdManager(SureBetsApp app) {
        this.app = app;
        this.ad = null;
        this.loading = false;
        this.showing = false;
        this.loadedAt = 0L;
    }

    public final void loadAd(Context context) {
        // A request is already in flight, and its callback will clear the flag.
        if (loading) return;
        // Skips the request while a fresh ad is held: an ad loaded three hours ago returns here,
        // but one loaded five hours ago is loaded again.
        if (ad != null && new Date().getTime() - loadedAt < expiryMs) return;

        loading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                context,
                app.getString(R.string.ad_unit_id),
                request,
                new AppOpenLoadCallback(this)
        );
    }

    // Show the app open ad if one was loaded less than four hours ago, otherwise load a new one
    public final void showAd(Activity activity) {
        AdDismissHandler dismissHandler = new AdDismissHandler(18);
        if (showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (ad != null && new Date().getTime() - loadedAt < expiryMs) {
            Log.d("AppOpenAdManager", "Will show ad.");
            ad.setFullScreenContentCallback(new AppOpenContentCallback(this, dismissHandler, activity));
            // Set before show, so a second showAd call during display only logs.
            showing = true;
            ad.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            loadAd(activity);
        }
    }

}
