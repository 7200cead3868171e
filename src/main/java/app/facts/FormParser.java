/*
 * Rebuilds one of FactsFragment's two recent-form lists from a fixtures response, where isHome
 * selects homeEntries with homeAdapter or awayEntries with awayAdapter. The chosen list is
 * cleared. Each element of the "response" array then becomes a HomeForm or AwayForm holding both
 * logos, the score and a W, D or L result, and the adapter is notified once at the end.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.models.AwayForm;
import com.welvavio.empire.surebetsapp.models.HomeForm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormParser implements Runnable {
    public final FactsFragment fragment;
    public final JSONObject json;
    public final boolean isHome;
    /**
     * Used only when isHome is true, as the team whose point of view sets each home-list result.
     */
    public final int homeTeamId;
    /**
     * Used only when isHome is false, as the team whose point of view sets each away-list result.
     */
    public final int awayTeamId;

    public FormParser(FactsFragment fragment, JSONObject json, boolean isHome, int homeTeamId, int awayTeamId) {
        this.fragment = fragment;
        this.json = json;
        this.isHome = isHome;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject json = this.json;
        FactsFragment fragment = this.fragment;
        try {
            JSONArray fixtures = json.getJSONArray("response");
            boolean isHome = this.isHome;
            int homeTeamId = this.homeTeamId;
            int awayTeamId = this.awayTeamId;
            if (isHome) {
                // Clearing first makes each run replace the list rather than append to entries
                // from an earlier response.
                fragment.homeEntries.clear();
            } else {
                fragment.awayEntries.clear();
            }
            for (int i = 0; i < fixtures.length(); i++) {
                JSONObject fixture = fixtures.getJSONObject(i);
                JSONObject goals = fixture.getJSONObject("goals");
                JSONObject teams = fixture.getJSONObject("teams");
                JSONObject home = teams.getJSONObject("home");
                JSONObject away = teams.getJSONObject("away");
                // A null score counts as 0, so a fixture whose goals are both null is stored as
                // 0-0 with result D.
                int homeGoals = goals.isNull("home") ? 0 : goals.getInt("home");
                int awayGoals = goals.isNull("away") ? 0 : goals.getInt("away");
                if (isHome) {
                    HomeForm entry = new HomeForm();
                    home.getInt("id");
                    entry.homeLogo = home.getString("logo");
                    away.getInt("id");
                    entry.awayLogo = away.getString("logo");
                    entry.homeScore = homeGoals;
                    entry.awayScore = awayGoals;
                    // Result is seen from the tracked home team, whichever side it played on
                    if (homeGoals == awayGoals) {
                        entry.result = "D";
                    } else {
                        // Example with homeTeamId 40: a 2-1 fixture whose home id is 40 gives W.
                        // The same score with home id 33 means team 40 was the away side and lost,
                        // giving L. If neither side has id 40, the result is scored as if 40 were
                        // the away team.
                        if (homeGoals > awayGoals) {
                            String result = "L";
                            if (home.getInt("id") == homeTeamId) {
                                result = "W";
                            }
                            entry.result = result;
                        } else {
                            String result = "W";
                            if (home.getInt("id") == homeTeamId) {
                                result = "L";
                            }
                            entry.result = result;
                        }
                    }
                    fragment.homeEntries.add(entry);
                } else {
                    AwayForm entry = new AwayForm();
                    home.getInt("id");
                    entry.homeLogo = home.getString("logo");
                    away.getInt("id");
                    entry.awayLogo = away.getString("logo");
                    entry.homeScore = homeGoals;
                    entry.awayScore = awayGoals;
                    // Result is seen from the tracked away team, whichever side it played on
                    if (homeGoals == awayGoals) {
                        entry.result = "D";
                    } else {
                        // With awayTeamId 50, a 1-2 fixture whose away id is 50 gives W, and a 2-1
                        // fixture with away id 50 reaches the else branch and gives L.
                        if (homeGoals < awayGoals) {
                            String result = "L";
                            if (away.getInt("id") == awayTeamId) {
                                result = "W";
                            }
                            entry.result = result;
                        } else {
                            String result = "W";
                            if (away.getInt("id") == awayTeamId) {
                                result = "L";
                            }
                            entry.result = result;
                        }
                    }
                    fragment.awayEntries.add(entry);
                }
            }
            // The adapter is notified once after the loop. A JSONException partway through skips
            // this, so entries added so far stay in the list without a refresh.
            if (isHome) {
                fragment.homeAdapter.notifyDataSetChanged();
            } else {
                fragment.awayAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            Log.e("Fragment_Facts", "JSON parsing error", e);
        }
    }
}
