/*
 * Full-screen callbacks for an interstitial shown on one of three activities, chosen by the same
 * tag its InterstitialLoadCallback used: 0 is favorites, 1 is post details and any other value is
 * tips details. When the ad is dismissed or fails to show, the activity's interstitialAd is
 * cleared so a later refresh can load a new one; when it is shown, the callback only logs. The
 * activity is reached through the load callback, which must be an InterstitialLoadCallback.
 */
package app.click;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final int type;
    /**
     * Held as the base load-callback type but cast to InterstitialLoadCallback in each branch to
     * reach its activity.
     */
    public final InterstitialAdLoadCallback callback;

    public InterstitialContentCallback(InterstitialAdLoadCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0: {
                FavoritesActivity activity = (FavoritesActivity) ((InterstitialLoadCallback) callback).activity;

                // Nulling the reference lets FavoritesUpdater's null check pass on the next
                // refresh, so a dismissed interstitial is never shown again.
                activity.interstitialAd = null;
                Log.d("FavoritesActivity", "The ad was dismissed.");
                break;
            }
            case 1: {
                PostDetails activity = (PostDetails) ((InterstitialLoadCallback) callback).activity;

                activity.interstitialAd = null;
                Log.d("PostDetailsActivity", "The ad was dismissed.");
                break;
            }
            default: {
                Tips_Details activity = (Tips_Details) ((InterstitialLoadCallback) callback).activity;

                activity.interstitialAd = null;
                Log.d("Tips_Details", "The ad was dismissed.");
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        switch (type) {
            case 0: {
                FavoritesActivity activity = (FavoritesActivity) ((InterstitialLoadCallback) callback).activity;
                // A failed show also drops the ad; isLoadingAd was already cleared when the ad
                // loaded, so it is left alone.
                activity.interstitialAd = null;
                Log.d("FavoritesActivity", "The ad failed to show.");
                break;
            }
            case 1: {
                PostDetails activity = (PostDetails) ((InterstitialLoadCallback) callback).activity;

                activity.interstitialAd = null;
                Log.d("PostDetailsActivity", "The ad failed to show.");
                break;
            }
            default: {
                Tips_Details activity = (Tips_Details) ((InterstitialLoadCallback) callback).activity;

                activity.interstitialAd = null;
                Log.d("Tips_Details", "The ad failed to show.");
                break;
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logs, and the ad reference is kept until dismissal or a failed show clears it.
        switch (type) {
            case 0:
                Log.d("FavoritesActivity", "The ad was shown.");
                break;
            case 1:
                Log.d("PostDetailsActivity", "The ad was shown.");
                break;
            default:
                Log.d("Tips_Details", "The ad was shown.");
        }
    }
}
