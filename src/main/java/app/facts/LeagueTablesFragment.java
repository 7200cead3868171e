/*
 * Shows a league's standings for the match opened in Tips_Details, using the activity's league,
 * season, team ids and API settings. onCreateView builds the list and calls loadTables. loadTables
 * reads a per-league, per-season timestamp from SharedPreferences: within a day, TablesCacheLoader
 * reads the rows from the app database on a background thread, and otherwise fetchStandings queues
 * a network request. parseStandings turns a standings reply into Tables rows in standingsList,
 * which the adapter displays, and posts TablesUiUpdater tasks so the views change on the UI
 * thread. StandingsListener handles pull-to-refresh and request errors.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Tables;

import app.callbacks.OddsListener;
import app.match.adapters.MatchDetailAdapter;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.welvavio.empire.surebetsapp.R;

public class LeagueTablesFragment extends Fragment {
   public SwipeRefreshLayout swipeRefresh;
   public NestedScrollView scrollView;
   public MaterialCardView infoCard;
   public MatchDetailAdapter tablesAdapter;
   /**
    * The same list object is the adapter's items, so it is always cleared and refilled in place;
    * assigning a new list here would leave the adapter showing the old one.
    */
   public ArrayList standingsList;
   public int leagueId;
   public int seasonYear;
   /**
    * Copied into every parsed Tables row, together with awayTeamId.
    */
   public int homeTeamId;
   public int awayTeamId;
   public String apiHost;
   public String apiKey;
   public String baseUrl;
   public View rootView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_league_tables, container, false);
      RecyclerView recyclerView = this.rootView.findViewById(R.id.recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.standingsList = new ArrayList<>();
      FragmentActivity activity = this.getActivity();
      ArrayList standingsList = this.standingsList;
      // The adapter gets the activity and the shared standingsList through public fields before it
      // is attached to the RecyclerView.
      MatchDetailAdapter adapter = new MatchDetailAdapter(5);
      adapter.activity = activity;
      adapter.items = standingsList;
      this.tablesAdapter = adapter;
      recyclerView.setAdapter(adapter);
      this.swipeRefresh = this.rootView.findViewById(R.id.swipe_refresh_layout);
      ((TextView)this.rootView.findViewById(R.id.message_text)).setText(R.string.no_standings_text);
      this.scrollView = this.rootView.findViewById(R.id.nested_scroll);
      this.infoCard = this.rootView.findViewById(R.id.card_info);
      // The card stays hidden until a TablesUiUpdater task switches between it and the scroll view
      // after a reply is parsed.
      this.infoCard.setVisibility(View.GONE);
      this.swipeRefresh.setColorSchemeResources(R.color.swipe_blue, R.color.swipe_green, R.color.swipe_orange, R.color.swipe_teal, R.color.swipe_red, R.color.swipe_purple, R.color.swipe_yellow);
      this.swipeRefresh.setOnRefreshListener(new StandingsListener(this));
      // The cast throws ClassCastException if the host is another activity type. A null activity
      // leaves the ids at 0 and the host, key and URL at null.
      Tips_Details details = (Tips_Details)this.getActivity();
      if (details != null) {
         this.leagueId = details.leagueId;
         this.seasonYear = details.season;
         this.homeTeamId = details.homeTeamId;
         this.awayTeamId = details.awayTeamId;
         this.apiHost = details.getHeader();
         this.apiKey = details.getKey();
         this.baseUrl = details.getUrl();
      }

      // Must follow the copy from the activity, because the cache key and the request URL are
      // built from leagueId and seasonYear.
      this.loadTables();
      return this.rootView;
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   /**
    * Clears the shown rows and starts the spinner before the request is sent. The cache key
    * travels with the OddsListener that receives the reply. Errors go to a new StandingsListener,
    * which only stops the spinner.
    */
   public final void fetchStandings(String key) {
      this.standingsList.clear();
      this.tablesAdapter.notifyDataSetChanged();
      this.swipeRefresh.setRefreshing(true);
      String url = this.baseUrl + "standings?league=" + this.leagueId + "&season=" + this.seasonYear;
      ApiRequest request = new ApiRequest(this, url, new OddsListener(this, 15, key), new StandingsListener(this), 8);
      SureBetsApp.getInstance().getRequestQueue().add(request);
   }

   /**
    * A missing timestamp reads as 0, so the first load of a league and season always goes to the
    * network. Example: a time stored 23 h ago gives now - cachedTime = 82,800,000 ms, below
    * 86,400,000, so the cache is read.
    */
   public final void loadTables() {
      this.standingsList.clear();
      this.tablesAdapter.notifyDataSetChanged();
      // Standings are cached for a day
      String key = "tables_" + this.leagueId + "_" + this.seasonYear;
      SharedPreferences prefs = this.requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
      long cachedTime = prefs.getLong(key + "_time", 0L);
      long now = System.currentTimeMillis();
      if (now - cachedTime < 86400000L) {
         Log.d("Fragment_Tables", "Loading data from cache");
         // A new single-thread executor is made on each call to keep the database read off the UI
         // thread. TablesCacheLoader falls back to fetchStandings itself when no entry exists.
         Executors.newSingleThreadExecutor().execute(new TablesCacheLoader(this, key, 0));
      } else {
         Log.d("Fragment_Tables", "Fetching data from network");
         this.fetchStandings(key);
         // The time is written when the request is queued, not when it succeeds. If the fetch
         // fails, later loads within the day find no entry, and TablesCacheLoader fetches again.
         prefs.edit().putLong(key + "_time", now).apply();
      }
   }

   /**
    * Fills standingsList from a standings response. When isAdded() is false it returns before doing
    * anything, including stopping the spinner.
    */
   public final void parseStandings(JSONObject reply) {
      if (!this.isAdded()) {
         return;
      }

      try {
         // A reply without a "response" array throws JSONException. Control then skips to the
         // final spinner stop, and standingsList is left unchanged.
         JSONArray response = reply.getJSONArray("response");
         if (response.length() == 0) {
            this.requireActivity().runOnUiThread(new TablesUiUpdater(this, 1));
         } else {
            this.requireActivity().runOnUiThread(new TablesUiUpdater(this, 2));
         }

         // Clearing here, after the view toggle, keeps a repeated parse from appending duplicate
         // rows.
         this.standingsList.clear();

         for (int i = 0; i < response.length(); i++) {
            JSONArray standings = response.getJSONObject(i).getJSONObject("league").getJSONArray("standings");
            // Only the first group is read. If there are no groups at all, getJSONArray(0) throws,
            // and parsing ends in the catch.
            if (standings.length() <= 1) {
               JSONArray rows = standings.getJSONArray(0);
               for (int j = 0; j < rows.length(); j++) {
                  JSONObject row = rows.getJSONObject(j);
                  JSONObject team = row.getJSONObject("team");
                  JSONObject all = row.getJSONObject("all");
                  Tables table = new Tables();
                  table.rank = row.getInt("rank");
                  table.logo = team.getString("logo");
                  table.teamName = team.getString("name");
                  table.played = all.getInt("played");
                  table.won = all.getInt("win");
                  table.drawn = all.getInt("draw");
                  table.lost = all.getInt("lose");
                  table.goalsFor = all.getJSONObject("goals").getInt("for");
                  table.goalsAgainst = all.getJSONObject("goals").getInt("against");
                  table.goalDifference = row.getInt("goalsDiff");
                  table.points = row.getInt("points");
                  table.homeTeamId = this.homeTeamId;
                  table.awayTeamId = this.awayTeamId;
                  table.teamId = team.getInt("id");
                  this.standingsList.add(table);
                  // This is posted once for each added row, so 20 rows queue 20 adapter
                  // notifications.
                  this.requireActivity().runOnUiThread(new TablesUiUpdater(this, 3));
               }
            } else {
               // Standings split into several groups are not listed
               this.requireActivity().runOnUiThread(new TablesUiUpdater(this, 4));
            }
         }
      } catch (JSONException e) {
         // Rows added before the error stay in the list.
         Log.e("Fragment_Tables", "JSON parsing error", e);
      }

      // Runs after both success and a parse error, so the spinner always stops once isAdded() passed.
      this.requireActivity().runOnUiThread(new TablesUiUpdater(this, 0));
   }
}
