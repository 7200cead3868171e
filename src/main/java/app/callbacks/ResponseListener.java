package app.callbacks;

import android.util.Log;

import app.facts.CacheSaver;
import app.facts.FactsFragment;
import app.facts.MatchStatsFragment;

import com.android.volley.Response;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fixture reply listener chosen by kind: 18 fills FactsFragment's header, 21 fills and caches
 * MatchStatsFragment's statistics.
 */
public final class ResponseListener implements Response.Listener<JSONObject> {
    public final int kind;
    public final Object owner;

    public ResponseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (this.kind) {
            case 18: {
                FactsFragment fragment = (FactsFragment) this.owner;
                try {
                    // The reply for one fixture id holds that fixture alone.
                    fragment.bindFixture(response.getJSONArray("response").getJSONObject(0));
                } catch (JSONException e) {
                    Log.e("Fragment_Facts", "JSON parsing error", e);
                }
                return;
            }
            default: {
                MatchStatsFragment fragment = (MatchStatsFragment) this.owner;
                fragment.parseMatchStats(response);
                // Saved under "stats_<fixtureId>", the key MatchStatsCacheTask reads.
                Executors.newSingleThreadExecutor().execute(new CacheSaver("stats_" + fragment.fixtureId, response.toString(), 7));
            }
        }
    }
}
