package app.callbacks;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import app.click.InterstitialLoadCallback;
import app.facts.FactsFragment;
import app.facts.TipsDetailFragment;

import org.json.JSONException;
import org.json.JSONObject;
import com.welvavio.empire.surebetsapp.R;

/**
 * Work handed to a thread or the UI thread, by kind: 5 starts the Mobile Ads SDK for SureBetsApp
 * (on its own background thread), 6 requests the Tips_Details interstitial, 7 puts a banner into
 * FactsFragment's ad frame, 8 shows a fixture's data ("data_fixtures_" reply) in
 * TipsDetailFragment. Kinds 6 to 8 touch views and must run on the UI thread.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    /** What kind 8 shows; null for the other kinds. */
    public final Object payload;

    public ActivityRunnable(int kind, Object owner) {
        this(kind, owner, null);
    }

    public ActivityRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                SureBetsApp app = (SureBetsApp) owner;
                MobileAds.initialize(app, status -> Log.d("SureBetsApp_TAG", "Mobile Ads initialized"));
                break;
            }
            case 6: {
                Tips_Details details = (Tips_Details) owner;
                // One request at a time, and none while an ad is held; InterstitialLoadCallback
                // clears the flag on both load and failure, and finish() shows the ad.
                if (!details.isLoadingAd && details.interstitialAd == null) {
                    details.isLoadingAd = true;
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(details, details.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadCallback(details, 2));
                }
                break;
            }
            case 7: {
                FactsFragment fragment = (FactsFragment) owner;
                Context context = fragment.requireContext();
                // The banner is as wide as the screen, in dp.
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                int adWidth = (int) (metrics.widthPixels / metrics.density);
                fragment.adContainer = fragment.binding.adContainer;
                fragment.adView = new AdView(context);
                fragment.adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
                fragment.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
                fragment.adContainer.removeAllViews();
                fragment.adContainer.addView(fragment.adView);
                fragment.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            default: {
                TipsDetailFragment fragment = (TipsDetailFragment) owner;
                // The header names the match and the label its league and round, above the odds.
                TextView headerText = fragment.rootView.findViewById(R.id.tips_header);
                TextView labelText = fragment.rootView.findViewById(R.id.tips_label);
                try {
                    JSONObject match = ((JSONObject) payload).getJSONArray("response").getJSONObject(0);
                    JSONObject teams = match.getJSONObject("teams");
                    JSONObject league = match.getJSONObject("league");
                    headerText.setText(teams.getJSONObject("home").getString("name") + " vs " + teams.getJSONObject("away").getString("name"));
                    labelText.setText(league.getString("name") + ", " + league.getString("round"));
                } catch (JSONException e) {
                    Log.e("SureBetsApp_TAG", "JSON parsing error", e);
                }
                break;
            }
        }
    }
}
