package app.click;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvavio.empire.surebetsapp.activities.PostDetails;

import com.welvavio.empire.surebetsapp.R;

/**
 * PostDetails' ads, run on the UI thread. Type 0 puts a banner into the ad container; type 1 loads
 * the interstitial that finish() shows.
 */
public final class PostDetailsAdTask implements Runnable {
    public final PostDetails activity;
    public final int type;

    public PostDetailsAdTask(PostDetails activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        final PostDetails host = activity;
        switch (type) {
            case 0: {
                host.adView = new AdView(host);
                host.adView.setAdUnitId(host.getResources().getString(R.string.banner_ad_unit_id));
                host.adView.setAdSize(FavoritesUpdater.getAdSize(host));
                host.adContainer.removeAllViews();
                host.adContainer.addView(host.adView);
                host.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            default: {
                // The flag blocks a second request while one is in flight; InterstitialLoadCallback
                // clears it on both load and failure.
                if (!host.isLoadingAd && host.interstitialAd == null) {
                    host.isLoadingAd = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(host, host.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(host, 1));
                }
            }
        }
    }
}
