package app.facts;

import com.android.volley.toolbox.Volley;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.click.TaskResultHandler;
import app.callbacks.OddsListener;

import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Double-chance tips for one fixture. Freshness is tracked by a timestamp in SharedPreferences,
 * while the data itself sits in the database.
 */
public class DoubleChanceFragment extends Fragment {
    public TextView titleView;
    public TextView subtitleView;
    public TextView summaryView;
    
    public View rootView;

    public int fixtureId;
    public String apiHost;
    public String apiKey;
    public String apiBaseUrl;

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_tips_double_chance, container, false);

        // Initialize UI elements
        titleView = rootView.findViewById(R.id.titleView);
        subtitleView = rootView.findViewById(R.id.subtitleView);
        summaryView = rootView.findViewById(R.id.summaryView);

        // Get fixture ID and credentials from parent activity (Tips_Details)
        Tips_Details parentActivity = (Tips_Details) getActivity();
        // Without a parent, fixtureId stays 0 and the cache key becomes "tips_double_chance_0".
        if (parentActivity != null) {
            fixtureId = parentActivity.getFixtureId();
            apiHost = parentActivity.getHeader();
            apiKey = parentActivity.getKey();
            apiBaseUrl = parentActivity.getUrl();
        }

        Context context = getContext();
        if (context != null) {
            Volley.newRequestQueue(context);
        }

        // Load data from cache and fetch if necessary
        String cacheKey = "tips_double_chance_" + fixtureId;

        SharedPreferences prefs = requireContext()
                .getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);

        long cacheTime = prefs.getLong(cacheKey + "_time",
                0);

        long currentTime = System.currentTimeMillis();

        // 3 Hour expiration
        long cacheExpiration = 3 * 60 * 60 * 1000;

        // On first use cacheTime is 0, so the difference is the whole current time and the cache
        // counts as expired. A clock set backwards gives a negative difference, which counts as
        // fresh.
        if ((currentTime - cacheTime) < cacheExpiration) {

            // Cache is valid — load data directly from database in background
            Log.d("Fragment_Double_Chance", "Loading tips from cache");

            ExecutorService executor =
                    Executors.newSingleThreadExecutor();

            executor.execute(new DoubleChanceCacheLoader(
                    this,
                    cacheKey, 0
            ));
            executor.shutdown();

        } else {

            // Cache expired or empty — fetch new data only
            Log.d("Fragment_Double_Chance", "Fetching tips from network");

            // Stamped when the request is sent, before anything is saved. A load within the next 3
            // hours goes to the database, and if nothing was stored there, DoubleChanceCacheLoader falls back
            // to fetchOdds.
            fetchOdds(cacheKey);

            // Update cache timestamp immediately to enforce expiration rule
            prefs.edit().putLong(cacheKey + "_time", currentTime).apply();
        }

        return rootView;
    }

    public final void fetchOdds(String cacheKey) {
        // apiBaseUrl is joined with no separator. For example, fixtureId 123 appends
        // "odds?fixture=123&bookmaker=8&bet=12".
        String oddsUrl = apiBaseUrl + "odds?fixture=" + fixtureId + "&bookmaker=8&bet=12";

        // Mode 0 makes the request cast this fragment to DoubleChanceFragment for its headers.
        ApiRequest oddsRequest = new ApiRequest(
                this,
                oddsUrl,
                new OddsListener(this, 10, cacheKey),
                new TaskResultHandler(11), 0
        );

        SureBetsApp.getInstance().getRequestQueue()
                .add(oddsRequest);
    }
}
