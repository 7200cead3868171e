/*
 * Lists the events of one fixture, and picks the data source from the fixture status. onCreateView
 * builds an adapter over the shared items list and registers MatchEventsCallbacks for
 * pull-to-refresh. It copies the fixture data from the hosting Tips_Details activity and calls
 * loadData. loadData clears the list, starts the spinner, and then goes to the network, to
 * MatchEventsCacheTask, or to a "no events" message. Network responses reach parseEvents through
 * MatchEventsCallbacks, which also caches them. parseEvents appends one Events row per event and
 * notifies the adapter row by row.
 */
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

public class MatchEventsFragment extends Fragment {

    /**
     * A null status, as when no host activity is found, sends loadData straight to the network.
     */
    public String fixStatus;
    public ArrayList items;
    public MatchDetailAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView nestedScrollView;
    public TextView messageText;
    public MaterialCardView contentCard;
    public int fixtureId;

    public String homeName;
    public String awayName;

    public String baseUrl;
    public String apiHost;
    public String apiKey;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_match_events, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created before the adapter so the adapter holds this same list.
        items = new ArrayList<>();
        final FragmentActivity       activity  = getActivity();
        final ArrayList items     = this.items;
        // The adapter is built with mode 2 and given this activity and the shared items list.
        final MatchDetailAdapter listAdapter         = new MatchDetailAdapter(2);
        listAdapter.activity = activity;
        listAdapter.items = items;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        nestedScrollView = rootView.findViewById(R.id.nested_scroll);
        contentCard = rootView.findViewById(R.id.card_content);
        messageText = rootView.findViewById(R.id.message_text);
        swipeRefresh.setColorSchemeResources(R.color.swipe_blue,R.color.swipe_green,R.color.swipe_orange,R.color.swipe_teal,R.color.swipe_red,R.color.swipe_purple,R.color.swipe_yellow);
        swipeRefresh.setOnRefreshListener(new MatchEventsCallbacks(this));
        Tips_Details details = (Tips_Details) getActivity();
        if (details != null){
            fixtureId = details.getFixtureId();
            homeName = details.getHomeName();
            awayName = details.getAwayName();
            baseUrl = details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();

            fixStatus = details.fixtureStatus;

        }
        // Runs only after swipeRefresh, the adapter and the message views exist, because loadData
        // touches all of them.
        loadData();
        return rootView;
    }

    public final void loadData() {
        // parseEvents only appends, so clearing here keeps a refresh from duplicating rows.
        items.clear();
        adapter.notifyDataSetChanged();
        // The spinner is turned off by MatchEventsCallbacks on the network path, by
        // MatchEventsCacheTask when a cache read fails, and directly by the empty-state branch.
        swipeRefresh.setRefreshing(true);

        if (fixStatus != null) {
            if (fixStatus.equals("LIVE")) {
                fetchFromNetwork();
            } else if (fixStatus.equals("FT") || fixStatus.equals("AET") || fixStatus.equals("PEN") || fixStatus.equals("ABD")) {
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new MatchEventsCacheTask(this, 0));
                executor.shutdown();
            } else if (fixStatus.equals("NS") || fixStatus.equals("TBD") || fixStatus.equals("PST") || fixStatus.equals("CANC") || fixStatus.equals("AWD") || fixStatus.equals("WO")) {
                nestedScrollView.setVisibility(View.VISIBLE);
                messageText.setText(getString(R.string.no_events_text));
                contentCard.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

            } else {
                // Any status string not listed above is treated like LIVE.
                fetchFromNetwork();
            }
        } else {
            fetchFromNetwork();
        }
    }

    public final void fetchFromNetwork() {
        // Example: baseUrl + "fixtures?id=868".
        String url = baseUrl + "fixtures?id=" + fixtureId;
        Log.d("Fragment_Match_Events", "fetchMatchEventsFromNetwork: " + url);

        // Two separate MatchEventsCallbacks instances fill the two listener slots; both point at
        // this fragment.
        ApiRequest request = new ApiRequest(this, url,
                new MatchEventsCallbacks(this),
                new MatchEventsCallbacks(this), 3);

        SureBetsApp.getInstance().getRequestQueue().add(request);
    }

    public final void parseEvents(final JSONObject response) {
        // Responses can arrive after the fragment is removed, when getString and the views are
        // unusable.
        if (!isAdded()) {

            return;
        }
        try {
            final JSONArray fixtures = response.getJSONArray("response");
            for (int i = 0; i < fixtures.length(); ++i) {
                final JSONObject fixture = fixtures.getJSONObject(i);
                final JSONObject homeTeam = fixture.getJSONObject("teams").getJSONObject("home");
                final JSONArray eventList = fixture.getJSONArray("events");
                Log.d("Fragment_Match_Events", "onResponse: " + eventList.length());
                // An empty event list shows the message and hides the card. A non-empty one hides
                // the scroll view but leaves the card's visibility unchanged.
                if (eventList.length() == 0) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    messageText.setText(getString(R.string.no_events_text));
                    contentCard.setVisibility(View.GONE);
                } else {
                    nestedScrollView.setVisibility(View.GONE);
                }
                for (int j = 0; j < eventList.length(); ++j) {
                    final JSONObject eventObject = eventList.getJSONObject(j);
                    final JSONObject time = eventObject.getJSONObject("time");
                    final JSONObject team = eventObject.getJSONObject("team");
                    final JSONObject player = eventObject.getJSONObject("player");
                    // A missing or non-object "assist" throws JSONException, which ends all
                    // parsing; rows already added and announced stay on screen.
                    final JSONObject assist = eventObject.getJSONObject("assist");
                    final Events event = new Events();
                    // Every event carries the fixture's home team id next to its own team id.
                    event.homeTeamId = homeTeam.getInt("id");
                    event.minute = time.getInt("elapsed");
                    event.teamId = team.getInt("id");
                    event.player = player.getString("name");
                    event.assist = assist.getString("name");
                    event.type = eventObject.getString("type");
                    event.detail = eventObject.getString("detail");
                    event.comments = eventObject.getString("comments");
                    items.add(event);
                    // Each row is announced as it is added: after the third add, the size is 3 and
                    // position 2 is reported.
                    adapter.notifyItemRangeInserted(items.size() - 1, 1);
                }
            }
        } catch (JSONException e) {
            Log.e("Fragment_Match_Events", "JSON parsing error", e);
        }
    }

}
