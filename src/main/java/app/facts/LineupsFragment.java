/*
 * Shows a fixture's starting elevens and substitutes side by side. onCreateView wires an adapter
 * over the shared items list and copies the fixture data from the hosting Tips_Details activity.
 * It then decides from fixStatus and the kickoff time whether to fetch now, read the cache through
 * LineupsCacheTask, or show the empty state. parseLineups turns the response into CombinedLineup
 * rows, in this order: one header with both formations and coaches, a "Starting XI" label, paired
 * player rows, a "Substitutes" label, and more paired rows. The adapter is told about all rows at
 * the end.
 */
package app.facts;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.CombinedLineup;
import com.welvavio.empire.surebetsapp.models.Player;

import app.handlers.ErrorHandler;
import app.match.adapters.MatchDetailAdapter;
import app.click.TaskResultHandler;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.welvavio.empire.surebetsapp.R;

public class LineupsFragment extends Fragment {
    public MaterialCardView lineupsCard;
    public String baseUrl;
    public NestedScrollView nestedScrollView;
    public MatchDetailAdapter adapter;
    /**
     * Final and shared with the adapter; it is cleared only in onCreateView, and parseLineups
     * appends to it.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * An int of seconds; the checks below multiply it by 1000L so the product is a long and does
     * not overflow int.
     */
    public int kickoffTimestamp;
    public String fixStatus;
    public String homeName;
    public String awayName;
    public int fixtureId;
    public String apiHost;
    public String apiKey;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_lineups, container, false);
        final RecyclerView recyclerView = rootView.findViewById(R.id.lineups_recycler);
        nestedScrollView = rootView.findViewById(R.id.nested_scroll);
        lineupsCard = rootView.findViewById(R.id.card_lineups);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final FragmentActivity       activity = getActivity();
        final ArrayList items    = this.items;
        // The adapter is built with mode 1 and given this activity and the same items list.
        final MatchDetailAdapter listAdapter        = new MatchDetailAdapter(1);
        listAdapter.activity = activity;
        listAdapter.items = items;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        // A non-Tips_Details host throws ClassCastException. A null host leaves fixStatus null, so
        // only an error is logged below.
        Tips_Details details = (Tips_Details) getActivity();
        if (details != null) {
            fixtureId = details.getFixtureId();
            homeName = details.getHomeName();
            awayName = details.getAwayName();
            baseUrl = details.getUrl();
            apiHost = details.getHeader();
            apiKey = details.getKey();

            fixStatus = details.fixtureStatus;
            // Unix seconds; multiplied by 1000 below before comparing with the clock.
            kickoffTimestamp = details.kickoffTimestamp;


        }
        this.items.clear();
        adapter.notifyDataSetChanged();
        // Both values are in milliseconds from here on. 900,000 ms is 15 minutes and 2,400,000 ms
        // is 40 minutes.
        final long currentTimeMillis = System.currentTimeMillis();
        final long kickoff = this.kickoffTimestamp;
        if (this.fixStatus != null) {
            // A LIVE fixture fetches only during its first 15 minutes: kickoff 1,700,000,000 s is
            // 1,700,000,000,000 ms, and with now at 1,700,000,600,000 the gap is 600,000 <
            // 900,000.
            if (this.fixStatus.equals("LIVE") && currentTimeMillis - kickoff * 1000L < 900000L) {
                this.fetchLineups();
            } else if (kickoff * 1000L - currentTimeMillis < 2400000L && kickoff * 1000L > currentTimeMillis) {
                this.fetchLineups();
            } else if (kickoff * 1000L - currentTimeMillis < 2400000L) {
                // These statuses show the empty state instead of reading the cache.
                if (this.fixStatus.equals("TBD") || this.fixStatus.equals("CANC") || this.fixStatus.equals("AWD") || this.fixStatus.equals("WO") || this.fixStatus.equals("PST")) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    lineupsCard.setVisibility(View.GONE);
                } else {
                    // Finished fixtures read the cache on a background thread, and
                    // LineupsCacheTask falls back to the network on a miss.
                    final ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new LineupsCacheTask(this, 0));
                    executor.shutdown();
                }
            } else {
                // Reached when kickoff is 40 minutes or more away, so no lineups are requested
                // yet.
                nestedScrollView.setVisibility(View.VISIBLE);
                lineupsCard.setVisibility(View.GONE);
            }
        }
        else {
            Log.e("Lineups_Fragment", "fixStatus is null");
        }
        return rootView;
    }

    public final void fetchLineups() {
        // For fixture 868 this is baseUrl + "fixtures/lineups?fixture=868".
        String url = baseUrl + "fixtures/lineups" + "?fixture=" + fixtureId;
        Log.d("Lineups_Fragment", "fetchLineups: " + url);
        // The listeners are passed in the opposite order from the head-to-head request, with
        // ErrorHandler first and TaskResultHandler second, and mode 2.
        ApiRequest request = new ApiRequest(this, url, new ErrorHandler(20, this),
                    new TaskResultHandler(18), 2);
            SureBetsApp.getInstance().getRequestQueue().add(request);
    }


    public final void parseLineups(final JSONObject response) {
        // Callbacks from the network or the cache thread can arrive after the fragment is removed,
        // when views and getString-style calls are no longer usable.
        if (!isAdded()) {
            return;
        }
        String homeFormation, homeCoach, awayFormation, awayCoach;
        JSONArray responseArray;

        try {
            responseArray = response.getJSONArray("response");
            Log.d("Lineups_Fragment", "fetchLineups: " + responseArray.length());

            // Zero entries means no lineups, so the empty state is shown. Exactly one entry is
            // only logged and adds no rows. Two or more shows the card.
            if (responseArray.length() == 0) {
                nestedScrollView.setVisibility(View.VISIBLE);
                lineupsCard.setVisibility(View.GONE);
                return;
            } else if (responseArray.length() < 2) {
                Log.e("Lineups_Fragment", "Insufficient data in responseArray");
                return;
            } else {
                lineupsCard.setVisibility(View.VISIBLE);
            }

            // The first array element fills the home fields and the second fills the away fields;
            // any further elements are ignored.
            homeFormation = responseArray.getJSONObject(0).getString("formation");
            homeCoach = responseArray.getJSONObject(0).getJSONObject("coach").getString("name");

            awayFormation = responseArray.getJSONObject(1).getString("formation");
            awayCoach = responseArray.getJSONObject(1).getJSONObject("coach").getString("name");

        } catch (JSONException e) {
            Log.e("Lineups_Fragment", "JSON parsing error", e);
            return;
        }

        final ArrayList items = this.items;


        try {
            // The first row carries all four header strings; the next is a label row built from a
            // single string.
            items.add(new CombinedLineup(homeFormation, homeCoach, awayFormation, awayCoach));
            items.add(new CombinedLineup("Starting XI"));

            JSONArray homeStartXI = responseArray.getJSONObject(0).getJSONArray("startXI");
            JSONArray awayStartXI = responseArray.getJSONObject(1).getJSONArray("startXI");

            // One row per index; the shorter side is padded with null.
            for (int i = 0; i < Math.max(homeStartXI.length(),awayStartXI.length()); i++) {
                Player homePlayer = null;
                if (i < homeStartXI.length()) {
                    JSONObject homePlayerObj = homeStartXI.getJSONObject(i).getJSONObject("player");
                    homePlayer = new Player();
                    // The id is read and discarded, but a missing id still throws and ends parsing
                    // at this row.
                    homePlayerObj.getInt("id");
                    homePlayer.name = homePlayerObj.getString("name");
                    homePlayer.number = homePlayerObj.getInt("number");
                    homePlayerObj.getString("pos");
                }

                Player awayPlayer = null;
                if (i < awayStartXI.length()) {
                    JSONObject awayPlayerObj = awayStartXI.getJSONObject(i).getJSONObject("player");
                    awayPlayer = new Player();
                    awayPlayerObj.getInt("id");
                    awayPlayer.name = awayPlayerObj.getString("name");
                    awayPlayer.number = awayPlayerObj.getInt("number");
                    awayPlayerObj.getString("pos");
                }

                items.add(new CombinedLineup(homePlayer, awayPlayer));
            }

            // The substitutes use the same pairing and null padding as the starters.
            items.add(new CombinedLineup("Substitutes"));

            JSONArray homeSubstitutes = responseArray.getJSONObject(0).getJSONArray("substitutes");
            JSONArray awaySubstitutes = responseArray.getJSONObject(1).getJSONArray("substitutes");

            for (int i = 0; i < Math.max(homeSubstitutes.length(),awaySubstitutes.length()); i++) {
                Player homePlayer = null;
                if (i < homeSubstitutes.length()) {
                    JSONObject homePlayerObj = homeSubstitutes.getJSONObject(i).getJSONObject("player");
                    homePlayer = new Player();
                    homePlayerObj.getInt("id");
                    homePlayer.name = homePlayerObj.getString("name");
                    homePlayer.number = homePlayerObj.getInt("number");
                    homePlayerObj.getString("pos");
                }

                Player awayPlayer = null;
                if (i < awaySubstitutes.length()) {
                    JSONObject awayPlayerObj = awaySubstitutes.getJSONObject(i).getJSONObject("player");
                    awayPlayer = new Player();
                    awayPlayerObj.getInt("id");
                    awayPlayer.name = awayPlayerObj.getString("name");
                    awayPlayer.number = awayPlayerObj.getInt("number");
                    awayPlayerObj.getString("pos");
                }

                items.add(new CombinedLineup(homePlayer, awayPlayer));
            }

            // Every row is reported as inserted from position 0, which matches the list because
            // onCreateView left it empty.
            adapter.notifyItemRangeInserted(0, items.size());
        } catch (JSONException e) {
            Log.e("Lineups_Fragment", "JSON parsing error", e);
            // The rows added before the failure are shown.
            adapter.notifyItemRangeInserted(0, items.size());
        }

    }
}
