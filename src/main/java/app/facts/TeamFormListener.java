/*
 * Volley success callback for a team's recent fixtures. It stores the raw response under key
 * through CacheSaver on a new single-thread executor, then passes the JSON to
 * FactsFragment.postResult. The mode decides whether postResult receives isHome true or false, and
 * both team ids are forwarded unchanged in either case.
 */
package app.facts;

import android.util.Log;

import com.android.volley.Response;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class TeamFormListener implements Response.Listener<JSONObject> {
    // 0 handles the home team form, any other value the away team form
    public final int mode;
    public final FactsFragment fragment;
    public final String key;
    public final int homeTeamId;
    public final int awayTeamId;

    public TeamFormListener(FactsFragment fragment, String key, int homeTeamId, int awayTeamId, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.key = key;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                FactsFragment fragment = this.fragment;
                Log.d("Fragment_Facts", "Home team form fetched from network: " + response.toString());
                String responseString = response.toString();
                // Both modes save with the same third argument, 3, so home and away form responses
                // are told apart in the cache only by key.
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, responseString, 3));
                // postResult is called right after queuing the save and does not wait for it to
                // finish.
                fragment.postResult(response, true, this.homeTeamId, this.awayTeamId);
                return;
            default:
                FactsFragment fragment2 = this.fragment;
                Log.d("Fragment_Facts", "Away team form fetched from network: " + response.toString());
                String responseString2 = response.toString();
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, responseString2, 3));
                fragment2.postResult(response, false, this.homeTeamId, this.awayTeamId);
                return;
        }
    }
}
