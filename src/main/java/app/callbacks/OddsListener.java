/*
 * Routes Volley JSON replies to the screen that asked for them, by the kind fixed at construction.
 * Kind 9 continues Tips_Details' loading. Kinds 10 to 15 hand a cache write to a fresh
 * single-thread executor and then display the reply. The default kind rebuilds PostsFragment's
 * list in place and resets its refresh, progress, button and empty-state views. The owner and
 * extra must match the kind, since each case casts the owner without checking it.
 */
package app.callbacks;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.facts.CacheSaver;
import app.facts.DnbTipsFragment;
import app.facts.DoubleChanceFragment;
import app.facts.GgTipsFragment;
import app.facts.HeadToHeadFragment;
import app.facts.LeagueTablesFragment;
import app.facts.OverUnderTipsFragment;
import app.facts.PostsFragment;
import app.tasks.DispatchRunnable;

import com.android.volley.Response;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Games;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network reply listener chosen by kind. The owner is cast inside each case; extra is the cache
 * key (10 to 15), the API base URL (9) or the page's date "yyyy-MM-dd", "" for every date (16).
 * Kinds 10 to 15 save the raw reply like the cached copies are saved, then show it the way the
 * cached copy is shown.
 */
public final class OddsListener implements Response.Listener<JSONObject> {
    /**
     * Cast per kind, so an owner of the wrong type fails with ClassCastException when the reply
     * arrives, not when the listener is built.
     */
    public final Object owner;
    public final int kind;
    public final String extra;

    public OddsListener(Object owner, int kind, String extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Any kind outside 9 to 15 falls to the default case and is treated as a PostsFragment
        // reply.
        switch (this.kind) {
            case 9: {
                // The API answered its status call, so the stored settings work: load the match.
                Tips_Details details = (Tips_Details) this.owner;
                Log.d("Tips_Details", "onResponse: " + response);
                // The header and key come from fields already set on the activity; extra supplies
                // the base URL that the status check just proved usable.
                details.fetchFixtureDetails(details.header, details.key, this.extra);
                return;
            }
            case 10: {
                // Each tips kind pairs a CacheSaver mode with a DispatchRunnable kind: 10 saves
                // with 0 and shows with 10, 11 with 4 and 14, 12 with 9 and 17, 13 with 10 and 20,
                // 14 with 12 and 23.
                DoubleChanceFragment fragment = (DoubleChanceFragment) this.owner;
                Log.d("Fragment_Double_Chance", "Tips fetched from network: " + response);
                // The write runs on its own thread, so it may finish before or after the UI update
                // below; nothing orders the two.
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 0));
                // The fragment may have been detached while the request was in flight;
                // requireActivity would then throw, so the display is skipped but the reply is
                // still cached.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 10, response));
                }
                return;
            }
            case 11: {
                HeadToHeadFragment fragment = (HeadToHeadFragment) this.owner;
                Log.d("Fragment_HeadtoHead", "Data fetched from network: " + response);
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 4));
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 14, response));
                }
                return;
            }
            case 12: {
                DnbTipsFragment fragment = (DnbTipsFragment) this.owner;
                Log.d("SureBetsApp_TAG", "Tips fetched from network: " + response);
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 9));
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 17, response));
                }
                return;
            }
            case 13: {
                GgTipsFragment fragment = (GgTipsFragment) this.owner;
                Log.d("SureBetsApp_TAG", "Tips fetched from network: " + response);
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 10));
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 20, response));
                }
                return;
            }
            case 14: {
                OverUnderTipsFragment fragment = (OverUnderTipsFragment) this.owner;
                Log.d("SureBetsApp_TAG", "Tips fetched from network: " + response);
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 12));
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 23, response));
                }
                return;
            }
            case 15: {
                LeagueTablesFragment fragment = (LeagueTablesFragment) this.owner;
                Log.d("Fragment_Tables", "Data fetched from network: " + response);
                // 13 is no listed mode, so the save takes CacheSaver's tables branch.
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.extra, response.toString(), 13));
                // Unlike kinds 10 to 14, there is no isAdded check and no hop to the UI thread, so
                // parseStandings runs on the thread that delivered the reply.
                fragment.parseStandings(response);
                return;
            }
            default: {
                PostsFragment fragment = (PostsFragment) this.owner;
                // Cleared before parsing, so a malformed reply leaves an empty list rather than
                // the previous rows.
                fragment.items.clear();
                try {
                    JSONArray rows = response.getJSONArray("response");
                    // A JSONException on any row ends the loop; rows added before it stay in the
                    // list.
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // Only the rows of the page's date are kept; an empty date keeps them all.
                        if (!TextUtils.isEmpty(this.extra) && !this.extra.equals(row.getString("date"))) {
                            continue;
                        }
                        Games game = new Games();
                        game.fixtureId = row.getInt("fixture_id");
                        game.homeTeam = row.getString("home_team");
                        game.awayTeam = row.getString("away_team");
                        game.homeLogo = row.getString("home_logo");
                        game.awayLogo = row.getString("away_logo");
                        game.leagueName = row.getString("league_name");
                        game.leagueLogo = row.getString("league_logo");
                        game.fixtureTime = row.getString("fixture_time");
                        game.tip = row.getString("tip");
                        game.result = row.getString("result");
                        game.status = row.getString("status");
                        game.details = row.getString("details");
                        game.resultLabel = row.getString("result_label");
                        game.resultValue = row.getString("result_value");
                        game.infoIconUrl = row.getString("info_icon");
                        fragment.items.add(game);
                    }
                } catch (JSONException e) {
                    Log.e("INTESTITIAL_ADMOB", "JSON parsing error", e);
                }
                // These resets run whether or not parsing failed, so the refresh spinner and
                // progress indicator always stop and the button is re-enabled.
                fragment.adapter.notifyDataSetChanged();
                fragment.swipeRefresh.setRefreshing(false);
                fragment.progressIndicator.setVisibility(View.GONE);
                fragment.floatingButton.setEnabled(true);
                // Shown when no row matched the date, when the array was empty, or when parsing
                // failed before the first row was added.
                fragment.emptyLayout.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
