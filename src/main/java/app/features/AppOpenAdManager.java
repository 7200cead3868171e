package app.features;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import java.util.Date;

public final class AppOpenAdManager {
    // A loaded ad is reloaded once it is four hours old.
    private final long expiryMs = 4L * 3600000L;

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
        // Stops overlapping requests; AppOpenLoadCallback clears the flag on both success and
        // failure.
        if (loading) return;
        // A cached ad under four hours old is kept: loaded 3 hours ago it stays, loaded 5 hours
        // ago it is replaced.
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

}
