package app.facts;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Events;

import app.match.adapters.MatchDetailAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.welvavio.empire.surebetsapp.R;

/**
 * Match events tab. Status decides between a live fetch, a cache-first read for finished matches,
 * or a fixed message.
 */
public class MatchEventsFragment extends Fragment {

    public String fixStatus;
    public ArrayList items;
    public MatchDetailAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView nestedScrollView;
    public TextView textView;
    public MaterialCardView materialCardView2;
    public int fixtureId;

    public String baseUrl;
    public String homeName;

    public String fetchBaseUrl;
    public String apiHost;
    public String apiKey;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_match_events, viewGroup, false);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        final FragmentActivity       activity  = getActivity();
        final ArrayList items     = this.items;
        final MatchDetailAdapter a         = new MatchDetailAdapter(2);
        a.activity = activity;
        a.items = items;
        adapter = a;
        recyclerView.setAdapter(a);
        swipeRefresh = inflate.findViewById(R.id.swipe_refresh_layout);
        nestedScrollView = inflate.findViewById(R.id.nested_scroll);
        materialCardView2 = inflate.findViewById(R.id.card_content);
        textView = inflate.findViewById(R.id.message_text);
        swipeRefresh.setColorSchemeResources(R.color.swipe_blue,R.color.swipe_green,R.color.swipe_orange,R.color.swipe_teal,R.color.swipe_red,R.color.swipe_purple,R.color.swipe_yellow);
        swipeRefresh.setOnRefreshListener(new MatchEventsCallbacks(this));
        Tips_Details details = (Tips_Details) getActivity();
        if (details != null){
            fixtureId = details.getFixtureId();
            // Field names differ from what they hold: baseUrl gets the home name and homeName the
            // away name. Requests use fetchBaseUrl.
            baseUrl = details.getHomeName();
            homeName = details.getAwayName();
            fetchBaseUrl = details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();

            Bundle bundle = new Bundle();
            bundle.putString("fixStatus", details.fixtureStatus);
            fixStatus = details.fixtureStatus;
            Bundle args = new Bundle();
            args.putInt("timestamp", details.kickoffTimestamp);

        }
        loadData();
        return inflate;
    }

    public final void loadData() {
        // Clearing first keeps a refresh from duplicating rows.
        items.clear();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        System.currentTimeMillis();

        if (fixStatus != null) {
            // Live matches always go to the network and skip the cache.
            if (fixStatus.equals("LIVE")) {
                fetchFromNetwork();
            } else if (fixStatus.equals("FT") || fixStatus.equals("AET") || fixStatus.equals("PEN") || fixStatus.equals("ABD")) {
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new MatchEventsCacheTask(this, 0));
                executor.shutdown();
            } else if (fixStatus.equals("NS") || fixStatus.equals("TBD") || fixStatus.equals("PST") || fixStatus.equals("CANC") || fixStatus.equals("AWD") || fixStatus.equals("WO")) {
                nestedScrollView.setVisibility(View.VISIBLE);
                textView.setText(getString(R.string.no_events_text));
                materialCardView2.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            } else {
                // Any other status, and a null status, goes to the network.
                fetchFromNetwork();
            }
        } else {
            fetchFromNetwork();
        }
    }

    public final void fetchFromNetwork() {
        // Example: fetchBaseUrl + "fixtures?id=868".
        String url = fetchBaseUrl + "fixtures?id=" + fixtureId;
        Log.d("Fragment_Match_Events", "fetchMatchEventsFromNetwork: " + url);

        ApiRequest jsonObjectRequest = new ApiRequest(this, url,
                new MatchEventsCallbacks(this),
                new MatchEventsCallbacks(this), 3);

        SureBetsApp.getInstance().getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * Ignored once detached. Each response entry needs teams.home and an events array, and every
     * event needs time, team, player and assist objects.
     */
    public final void parseEvents(final JSONObject jsonObject) {
        if (!isAdded()) {

            return;
        }
        try {
            final JSONArray jsonArray = jsonObject.getJSONArray("response");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                final JSONObject jsonObject3 = jsonObject2.getJSONObject("teams").getJSONObject("home");
                final JSONArray jsonArray2 = jsonObject2.getJSONArray("events");
                Log.d("Fragment_Match_Events", "onResponse: " + jsonArray2.length());
                // An entry with no events shows the message and hides the card. Otherwise the
                // message view is hidden.
                if (jsonArray2.length() == 0) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    textView.setText(getString(R.string.no_events_text));
                    materialCardView2.setVisibility(View.GONE);
                } else {
                    nestedScrollView.setVisibility(View.GONE);
                }
                for (int j = 0; j < jsonArray2.length(); ++j) {
                    final JSONObject jsonObject4 = jsonArray2.getJSONObject(j);
                    final JSONObject jsonObject5 = jsonObject4.getJSONObject("time");
                    final JSONObject jsonObject6 = jsonObject4.getJSONObject("team");
                    final JSONObject jsonObject7 = jsonObject4.getJSONObject("player");
                    final JSONObject jsonObject8 = jsonObject4.getJSONObject("assist");
                    final Events events = new Events();
                    // Every event row carries the home team's id next to its own teamId.
                    events.homeTeamId = jsonObject3.getInt("id");
                    events.minute = jsonObject5.getInt("elapsed");
                    events.teamId = jsonObject6.getInt("id");
                    events.player = jsonObject7.getString("name");
                    events.assist = jsonObject8.getString("name");
                    events.type = jsonObject4.getString("type");
                    events.detail = jsonObject4.getString("detail");
                    events.comments = jsonObject4.getString("comments");
                    items.add(events);
                    adapter.notifyItemRangeInserted(items.size() - 1, 1);
                }
            }
        } catch (JSONException e) {
            // Rows added before the failing event stay in the list.
            Log.e("Fragment_Match_Events", "JSON parsing error", e);
        }
    }

}
