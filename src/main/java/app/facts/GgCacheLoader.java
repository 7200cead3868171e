/*
 * Loader step for GgTipsFragment, selected by mode. Mode 0 reads the cached row for cacheKey from
 * the database DAO. If a row is found, it goes to the UI thread in a DispatchRunnable; if not, a
 * mode-1 copy of this loader is posted there. Every other mode calls fetchGgOdds with the same
 * key.
 */
package app.facts;

import android.util.Log;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

public final class GgCacheLoader implements Runnable {
    public final int mode;
    public final GgTipsFragment fragment;
    public final String cacheKey;

    // constructor
    public GgCacheLoader(GgTipsFragment fragment, String cacheKey, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        String cacheKey = this.cacheKey;
        GgTipsFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:

                try {
                    StampedPair cachedResult = SureBetsApp.database.cacheDao().findByKey(cacheKey);
                    if (cachedResult != null) {
                        Log.d("SureBetsApp_TAG", "Tips loaded from cache: " + cachedResult.value);
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 19, cachedResult));
                    } else {
                        Log.d("SureBetsApp_TAG", "No tips found in cache");
                        // Re-posting with mode 1 moves the network fallback onto the UI thread
                        // instead of this worker thread.
                        fragment.requireActivity().runOnUiThread(new GgCacheLoader(fragment, cacheKey, 1));
                    }
                } catch (Exception e) {
                    // Logs both database errors and the IllegalStateException that requireActivity
                    // throws for a detached fragment; no UI work is posted after either.
                    Log.e("SureBetsApp_TAG", "Error loading tips from cache", e);
                }
                break;
            default:
                fragment.fetchGgOdds(cacheKey);
                break;
        }
    }
}
