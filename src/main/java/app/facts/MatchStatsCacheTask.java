/*
 * Loads cached match statistics for a MatchStatsFragment, with the step chosen by phase. Phase 0
 * runs on a background thread and looks up "stats_<fixtureId>". On a hit it posts a
 * DispatchRunnable carrying the cached entry to the UI thread. On a miss it posts phase 1, which
 * calls fetchMatchStats. If the read throws, a NoOpTask is posted, so no fetch starts and nothing
 * on screen changes.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

public final class MatchStatsCacheTask implements Runnable {
    /**
     * 0 is the background cache read; any other value runs the network fetch.
     */
    public final int phase;
    public final MatchStatsFragment owner;

    public MatchStatsCacheTask(MatchStatsFragment owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                MatchStatsFragment fragment = this.owner;
                try {
                    String cacheKey = "stats_" + fragment.fixtureId;
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(cacheKey);
                    if (cached != null) {
                        Log.d("Match_Stats", "Data loaded from cache: " + cached.value);
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 16, cached));
                    } else {
                        Log.d("Match_Stats", "No data found in cache, fetching from network");
                        // The fetch is posted rather than called directly, so fetchMatchStats runs
                        // on the UI thread.
                        fragment.requireActivity().runOnUiThread(new MatchStatsCacheTask(fragment, 1));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("Match_Stats", "Error loading data from cache", e);
                    // requireActivity would throw for a detached fragment, and inside this catch
                    // that exception would escape run.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new NoOpTask(0));
                    }
                    return;
                }
            default:
                this.owner.fetchMatchStats();
                return;
        }
    }
}
