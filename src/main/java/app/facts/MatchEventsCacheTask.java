/*
 * Loads cached match events for a MatchEventsFragment, with the step chosen by phase. Phase 0 runs
 * on a background thread and looks up "events_<fixtureId>". On a hit it posts a DispatchRunnable
 * carrying the cached entry to the UI thread. On a miss it posts phase 1, which calls
 * fetchFromNetwork. If the read throws, it posts a later phase that stops the refresh spinner
 * started by loadData.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

public final class MatchEventsCacheTask implements Runnable {
    /**
     * 0 is the cache read, 1 is the network fetch, and any other value only stops the spinner.
     */
    public final int phase;
    public final MatchEventsFragment owner;

    public MatchEventsCacheTask(MatchEventsFragment owner, int phase) {
        this.phase = phase;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.phase) {
            case 0:
                MatchEventsFragment fragment = this.owner;
                try {
                    String cacheKey = "events_" + fragment.fixtureId;
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(cacheKey);
                    if (cached != null) {
                        Log.d("Fragment_Match_Events", "Data loaded from cache: " + cached.value);
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 15, cached));
                    } else {
                        Log.d("Fragment_Match_Events", "No data found in cache, fetching from network");
                        fragment.requireActivity().runOnUiThread(new MatchEventsCacheTask(fragment, 1));
                    }
                    return;
                } catch (Exception e) {
                    Log.e("Fragment_Match_Events", "Error loading data from cache", e);
                    // Checked first because requireActivity throws when the fragment is detached,
                    // and inside this catch that exception would escape run.
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new MatchEventsCacheTask(fragment, 2));
                    }
                    return;
                }
            case 1:
                this.owner.fetchFromNetwork();
                return;
            default:
                this.owner.swipeRefresh.setRefreshing(false);
                return;
        }
    }
}
