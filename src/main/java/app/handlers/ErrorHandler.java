package app.handlers;

import android.util.Log;

import app.facts.CacheSaver;
import app.facts.HeadToHeadFragment;
import app.facts.LineupsFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Chosen by kind: 17 only holds the TipsAdapter whose rows PostViewHolder opens, 19 is the head to
 * head request's error listener, 20 the lineups request's reply listener.
 */
public final class ErrorHandler implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ErrorHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kind 19: on error only the spinner stops; the list stays as fetchHeadToHead cleared it.
        HeadToHeadFragment fragment = (HeadToHeadFragment) this.owner;
        fragment.swipeRefreshLayout.setRefreshing(false);
        Log.d("Fragment_HeadtoHead", "onErrorResponse: " + error);
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Kind 20: shows the lineups, then saves the raw reply under "lineups_<fixtureId>", the
        // key LineupsCacheTask reads.
        LineupsFragment fragment = (LineupsFragment) this.owner;
        fragment.parseLineups(response);
        Executors.newSingleThreadExecutor().execute(new CacheSaver("lineups_" + fragment.fixtureId, response.toString(), 5));
    }
}
