/*
 * Shows the last head-to-head fixtures between two teams, with a 24-hour freshness check before
 * going to the network. onCreateView builds the list and adapter, copies the team ids, names, base
 * URL, host and key from the hosting Tips_Details activity, installs the pull-to-refresh listener,
 * and calls loadData. loadData keys a timestamp in SharedPreferences by the team pair. A fresh
 * timestamp sends the work to a CacheLoadTask on a background thread. A stale or missing one calls
 * fetchHeadToHead, which clears the list, starts the spinner and queues an ApiRequest on the
 * app-wide request queue.
 */
package app.facts;

import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import app.handlers.ErrorHandler;
import app.callbacks.OddsListener;
import app.match.adapters.MatchDetailAdapter;
import app.refresh.HeadToHeadRefreshListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.welvavio.empire.surebetsapp.R;

public class HeadToHeadFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Same list instance the adapter reads, so clearing or filling it here and then notifying the
     * adapter is what updates the screen.
     */
    public ArrayList items;
    public MatchDetailAdapter adapter;
    public View rootView;
    public MaterialCardView contentCard;
    public NestedScrollView nestedScrollView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String baseUrl;
    /**
     * Together with awayTeamId this forms both the cache key and the h2h query; when no host
     * activity is found both stay 0.
     */
    public int homeTeamId;
    public int awayTeamId;

    public String homeName;
    public String awayName;
    public String apiHost;
    public String apiKey;

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_head_to_head, container, false);
        contentCard = rootView.findViewById(R.id.card_content);
        nestedScrollView = rootView.findViewById(R.id.nested_scroll);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must exist before the adapter is built, because the adapter is handed this exact
        // instance rather than a copy.
        items = new ArrayList<>();
        final FragmentActivity       activity = getActivity();
        final ArrayList items    = this.items;
        final MatchDetailAdapter listAdapter        = new MatchDetailAdapter(3);
        listAdapter.activity = activity;
        listAdapter.items = items;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_blue,R.color.swipe_green,R.color.swipe_orange,R.color.swipe_teal,R.color.swipe_red,R.color.swipe_purple,R.color.swipe_yellow);
        // The cast throws ClassCastException if the fragment sits in any other activity; a null
        // activity skips the copy, leaving ids at 0 and baseUrl null.
        Tips_Details details = (Tips_Details) getActivity();
        if (details != null){
            homeTeamId = details.homeTeamId;
            awayTeamId = details.awayTeamId;
            homeName = details.getHomeName();
            awayName = details.getAwayName();
            baseUrl = details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();

        }
        swipeRefreshLayout.setOnRefreshListener(new HeadToHeadRefreshListener(26, this));
        // Runs only after the adapter and swipeRefreshLayout are set, since fetchHeadToHead uses
        // both.
        loadData();
        return rootView;
    }

    public final void loadData() {
        // Ids 33 and 40 give "headtohead_33_40", with the timestamp stored under
        // "headtohead_33_40_time"; swapping home and away gives a different key.
        String cacheKey = "headtohead_" + homeTeamId + "_" + awayTeamId;
        SharedPreferences prefs = requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
        // The default of 0 makes a first-ever load look decades old, so it always goes to the
        // network.
        long lastUpdateTime = prefs.getLong(cacheKey + "_time", 0);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms.
        long cacheDuration = 24 * 60 * 60 * 1000; // 24 hours

        long currentTime = System.currentTimeMillis();
        // Stored 1,000,000 and now 50,000,000 gives 49,000,000 < 86,400,000, so the cache is used;
        // a clock set backwards gives a negative age, which also counts as fresh.
        if ((currentTime - lastUpdateTime) < cacheDuration) {
            Log.d("Fragment_HeadtoHead", "Loading data from cache");
            // A new single-thread executor is made per load; shutdown lets the queued task finish
            // and then lets the thread end.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new CacheLoadTask(this, cacheKey, 0));
            executor.shutdown();
        } else {
            Log.d("Fragment_HeadtoHead", "Fetching data from network");
            fetchHeadToHead(cacheKey);
            // The timestamp is written as soon as the request is queued, not when a response
            // arrives.
            prefs.edit().putLong(cacheKey + "_time", currentTime).apply();
        }
    }

    public final void fetchHeadToHead(String cacheKey) {
        // Clearing before the request keeps a refresh from appending to the rows already shown.
        items.clear();
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(true);

        // With ids 33 and 40 this is baseUrl + "fixtures/headtohead?h2h=33-40&last=20".
        String url = baseUrl + "fixtures/headtohead" + "?h2h=" +homeTeamId+"-"+awayTeamId+"&last=20";

        // The cache key travels with the OddsListener, so whatever that listener does with the
        // response can use the same key that loadData stamped.
        ApiRequest request = new ApiRequest(this, url,
                new OddsListener(this, 11, cacheKey),
                new ErrorHandler(19, this),  1);

        // Queue the request on the app-wide queue.
        SureBetsApp.getInstance().getRequestQueue().add(request);

    }

}
