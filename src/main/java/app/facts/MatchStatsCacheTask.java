package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

/**
 * Phase 0 reads the stats cache off the UI thread. Any other phase calls fetchMatchStats and is
 * posted to the UI thread.
 */
public final class MatchStatsCacheTask implements Runnable {
    public final int phase;
    public final MatchStatsFragment owner;

    public MatchStatsCacheTask(MatchStatsFragment matchStatsFragment, int i) {
        this.phase = i;
        this.owner = matchStatsFragment;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                MatchStatsFragment matchStatsFragment = this.owner;
                matchStatsFragment.getClass();
                try {
                    // Key "stats_<fixtureId>", e.g. "stats_868".
                    String str = "stats_" + matchStatsFragment.fixtureId;
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(str);
                    if (cached != null) {
                        Log.d("Match_Stats", "Data loaded from cache: " + cached.value);
                        matchStatsFragment.requireActivity().runOnUiThread(new DispatchRunnable(matchStatsFragment, 16, cached));
                    } else {
                        Log.d("Match_Stats", "No data found in cache, fetching from network");
                        // A miss re-posts this task as phase 1 to fetch from the network.
                        matchStatsFragment.requireActivity().runOnUiThread(new MatchStatsCacheTask(matchStatsFragment, 1));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("Match_Stats", "Error loading data from cache", e);
                    // NoOpTask(0) does nothing: an exception causes no network fallback and no
                    // view change.
                    if (matchStatsFragment.isAdded()) {
                        matchStatsFragment.requireActivity().runOnUiThread(new NoOpTask(0));
                    }
                    return;
                }
            default:
                this.owner.fetchMatchStats();
                return;
        }
    }
}
