/*
 * Refreshes FavoritesActivity's screen in two stages keyed by type. Type 0, run on a background
 * thread, only posts a type 1 instance onto the UI thread. Any other type updates the views. With
 * no favorites it shows the empty view and hides the content, loading and ad containers. Otherwise
 * it starts an interstitial load when none is loaded or loading, puts a fresh adaptive banner into
 * the ad container, and shows the content.
 */
package app.click;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.R;

public final class FavoritesUpdater implements Runnable {
    public final FavoritesActivity activity;
    public final int type;

    public FavoritesUpdater(FavoritesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final FavoritesActivity host = activity;
        switch (type) {
            case 0: {
                // View changes must run on the UI thread, so the background stage only hands off
                // to it.
                host.runOnUiThread(new FavoritesUpdater(host, 1));
                break;
            }
            default: {
                // The early return skips both ad setups, so an empty list never requests any ad.
                if (host.favorites.isEmpty()) {
                    host.emptyView.setVisibility(View.VISIBLE);
                    host.contentView.setVisibility(View.GONE);
                    host.loadingView.setVisibility(View.GONE);
                    host.adContainer.setVisibility(View.GONE);
                    return;
                }
                // isLoadingAd is set before the load and cleared by InterstitialLoadCallback on
                // success or failure, so a refresh made while a load is in flight does not start a
                // second one.
                if (!host.isLoadingAd && host.interstitialAd == null) {
                    host.isLoadingAd = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(host, host.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(host, 0));
                }
                // A new AdView is built on every refresh; removeAllViews first drops the previous
                // banner so the container holds only one.
                host.adView = new AdView(host);
                host.adView.setAdUnitId(host.getResources().getString(R.string.banner_ad_unit_id));
                AdSize adSize = getAdSize(host);
                host.adView.setAdSize(adSize);
                host.adContainer.removeAllViews();
                host.adContainer.addView(host.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                host.adView.loadAd(adRequest);
                host.contentView.setVisibility(View.VISIBLE);
                host.emptyView.setVisibility(View.GONE);
                host.loadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts the window width from pixels to dp; for example, 1080 px at density 2.625 gives
     * 411.43, truncated to 411. From API 30 the current window bounds are used, which follow
     * multi-window resizing, instead of the display width.
     */
    public static AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = metrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = activity.getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        float density = metrics.density;
        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}
