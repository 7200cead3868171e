/*
 * Shows odds tips for one fixture, loaded from a local cache when the last network fetch is under
 * three hours old and from the network otherwise. onCreateView copies fixture and API settings
 * from the Tips_Details host and builds the key "tips_dnb_<fixtureId>". It then reads a timestamp
 * stored under that key plus "_time" in the "cache_prefs" preferences. A fresh timestamp hands the
 * key to DnbCacheLoader on a background thread, which falls back to fetchDnbOdds on a miss. A
 * stale one calls fetchDnbOdds directly and stores the current time.
 */
package app.facts;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks.OddsListener;
import app.click.TaskResultHandler;

import com.android.volley.toolbox.Volley;
import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.util.concurrent.Executors;

/**
 * DrawNoBet
 */
public class DnbTipsFragment extends Fragment {

    // API Url
    public String apiBaseUrl;

    public View rootView;
    public TextView oddsTitleView, oddsValueView;

    public String awayTeamName, homeTeamName;
    public String apiHost, apiKey;
    public int fixtureId;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.single_tips_layout_dnb, container, false);

        oddsTitleView = rootView.findViewById(R.id.odds_title);
        oddsValueView = rootView.findViewById(R.id.odds_value);

        // The cast requires a Tips_Details host. With no activity the fields keep null and
        // fixtureId stays 0, which gives the key "tips_dnb_0".
        Tips_Details details = (Tips_Details) getActivity();
        if (details != null) {
            fixtureId = details.getFixtureId();
            homeTeamName = details.getHomeName();
            awayTeamName = details.getAwayName();
            apiBaseUrl = details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();
        }

        if (getContext() != null) {
            Volley.newRequestQueue(getContext());
        }

        String cacheKey = "tips_dnb_" + fixtureId;
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
        long lastFetchTime = sharedPreferences.getLong(cacheKey + "_time", 0);
        long currentTime = System.currentTimeMillis();


        // The window is 10,800,000 ms. A missing timestamp reads as 0, so the first visit always
        // takes the network branch.
        if (currentTime - lastFetchTime < 3 * 60 * 60 * 1000) {


            Log.d("SureBetsApp_TAG", "Loading tips from cache");
            Executors.newSingleThreadExecutor().execute(new DnbCacheLoader(this, cacheKey, 0));


        } else {

            Log.d("SureBetsApp_TAG", "Fetching tips from network");
            fetchDnbOdds(cacheKey);

            // Only this branch writes the timestamp; the cache path, including its fallback fetch,
            // leaves it as it was.
            sharedPreferences.edit().putLong(cacheKey + "_time", currentTime).apply();

        }

        return rootView;

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public final void fetchDnbOdds(String cacheKey) {

        // With fixtureId 1234, "odds?fixture=1234&bookmaker=8&bet=2" is appended directly to
        // apiBaseUrl, with no separator added.
        String url = apiBaseUrl + "odds?fixture=" + fixtureId + "&bookmaker=8&bet=2";

        ApiRequest request = new ApiRequest(this, url, new OddsListener(this, 12, cacheKey), new TaskResultHandler(20), 5);
        SureBetsApp.getInstance().getRequestQueue().add(request);

    }

}
