/*
 * Receives interstitial load results for one of three activities chosen by activityTag (0
 * favorites, 1 post details, any other value tips details) and writes them into that activity's
 * interstitialAd and isLoadingAd fields. Success stores the ad, clears the loading flag and
 * attaches an InterstitialContentCallback with the same tag. Failure nulls the ad, clears the flag
 * and logs a formatted error. Because both paths clear isLoadingAd, a later caller such as
 * FavoritesUpdater can start another load.
 */
package app.click;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.util.Locale;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Must match the runtime class of activity, and it is passed on to
     * InterstitialContentCallback, so the casts in both classes agree.
     */
    public final int activityTag;
    /**
     * Stored as AppCompatActivity and cast to the concrete activity per tag.
     */
    public final AppCompatActivity activity;

    public InterstitialLoadCallback(AppCompatActivity activity, int activityTag){
        this.activityTag = activityTag;
        this.activity = activity;
    }
    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        switch (activityTag) {
            case 0: {
                // The plain message goes to the info log, and the full domain, code and message
                // line goes to the debug log below.
                Log.i("FavoritesActivity", loadAdError.getMessage());
                FavoritesActivity favorites = (FavoritesActivity) activity;

                favorites.interstitialAd = null;
                favorites.isLoadingAd = false;

                // Locale.US fixes number formatting regardless of device locale, so code 3 always
                // prints as "code: 3".
                String error = String.format(Locale.US
                        , "domain: %s, code: %d, message: %s"
                        , loadAdError.getDomain()
                        , loadAdError.getCode()
                        , loadAdError.getMessage());
                Log.d("FavoritesActivity", "onAdFailedToLoad: ".concat(error));
                break;
            }
            case 1: {
                // Same failure handling as tag 0, applied to PostDetails.
                Log.i("PostDetailsActivity", loadAdError.getMessage());
                PostDetails details = (PostDetails) activity;

                details.interstitialAd = null;
                details.isLoadingAd = false;

                String error = String.format(Locale.US
                        , "domain: %s, code: %d, message: %s"
                        , loadAdError.getDomain()
                        , loadAdError.getCode()
                        , loadAdError.getMessage());
                Log.d("PostDetailsActivity", "onAdFailedToLoad: ".concat(error));
                break;
            }
            default: {
                // Any tag other than 0 or 1 lands here and expects a Tips_Details.
                Log.i("Tips_Details", loadAdError.getMessage());
                Tips_Details tips = (Tips_Details) activity;

                tips.interstitialAd = null;
                tips.isLoadingAd = false;

                String error = String.format(Locale.US
                        , "domain: %s, code: %d, message: %s"
                        , loadAdError.getDomain()
                        , loadAdError.getCode()
                        , loadAdError.getMessage());
                Log.d("Tips_Details", "onAdFailedToLoad: ".concat(error));
            }
        }
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        switch (activityTag) {
            case 0: {
                FavoritesActivity favorites = (FavoritesActivity) activity;

                // Storing the ad before clearing isLoadingAd means a caller that sees the flag
                // down also sees the loaded ad.
                favorites.interstitialAd = interstitialAd;
                favorites.isLoadingAd = false;
                Log.i("FavoritesActivity", "onAdLoaded");

                // Passing this lets the content callback reach the activity through this.activity
                // later.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this, activityTag));
                break;
            }
            case 1: {
                PostDetails details = (PostDetails) activity;

                details.interstitialAd = interstitialAd;
                details.isLoadingAd = false;
                Log.i("PostDetailsActivity", "onAdLoaded");

                // Same success handling as tag 0, applied to PostDetails.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this, activityTag));
                break;
            }
            default: {
                Tips_Details tips = (Tips_Details) activity;

                tips.interstitialAd = interstitialAd;
                tips.isLoadingAd = false;
                Log.i("Tips_Details", "onAdLoaded");

                // The content callback gets the same default tag, so it also resolves to
                // Tips_Details.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this, activityTag));
            }
        }

    }
}
