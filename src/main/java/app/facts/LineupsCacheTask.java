/*
 * Loads cached lineups for a LineupsFragment in two steps that share one class, chosen by phase.
 * Phase 0 runs on a background thread. It looks up "lineups_<fixtureId>" in the app database. On a
 * hit it parses the stored JSON and posts parseLineups to the UI thread. On a miss it posts a new
 * instance with phase 1, whose run calls fetchLineups on the UI thread. Any exception in phase 0
 * is only logged.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import org.json.JSONObject;

import app.features.StampedPair;

public final class LineupsCacheTask implements Runnable {
    /**
     * 0 means the background cache read; every other value falls to the default branch and starts
     * a network fetch.
     */
    public final int phase;
    public final LineupsFragment owner;

    public LineupsCacheTask(LineupsFragment owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                LineupsFragment fragment = this.owner;
                try {
                    String cacheKey = "lineups_" + fragment.fixtureId;
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(cacheKey);
                    if (cached != null) {
                        Log.d("Lineups_Fragment", "Data loaded from cache: " + cached.value);
                        // Parsing happens here on the background thread, so malformed cached text
                        // throws a JSONException into the catch below and nothing is posted.
                        JSONObject data = new JSONObject(cached.value);
                        // Views and the adapter may only be touched on the UI thread.
                        fragment.requireActivity().runOnUiThread(() -> fragment.parseLineups(data));
                    } else {
                        Log.d("Lineups_Fragment", "No data found in cache");
                        // Posting a phase-1 instance rather than calling fetchLineups directly
                        // keeps the request setup on the UI thread.
                        fragment.requireActivity().runOnUiThread(new LineupsCacheTask(fragment, 1));
                    }
                    return;
                } catch (Exception e) {
                    // requireActivity throws IllegalStateException once the fragment is detached,
                    // and that lands here too; in every failure case no fetch starts and the
                    // screen is left as it is.
                    Log.e("Lineups_Fragment", "Error loading data from cache", e);
                    return;
                }
            default:
                this.owner.fetchLineups();
                return;
        }
    }
}
