/*
 * Loads cached double-chance tips for one fixture off the main thread and falls back to a network
 * fetch on a miss. DoubleChanceFragment runs it in mode 0 on a single-thread executor. A hit hands
 * the StampedPair to DispatchRunnable with code 11 on the UI thread. A miss posts a new loader in
 * mode 1 to the UI thread, whose run() calls fragment.fetchOdds with the same key.
 */
package app.facts;

import android.util.Log;

import app.features.CacheDao;
import app.features.StampedPair;
import app.tasks.DispatchRunnable;

import com.welvavio.empire.surebetsapp.SureBetsApp;

public final class DoubleChanceCacheLoader implements Runnable {
    public final int mode;

    public DoubleChanceCacheLoader(DoubleChanceFragment fragment, String cacheKey, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.cacheKey = cacheKey;
    }

    public final DoubleChanceFragment fragment;

    public final String cacheKey;

    public final void run() {
        switch (mode) {
            case 0: {
                DoubleChanceFragment fragment = this.fragment;
                String cacheKey = this.cacheKey;

                try {
                    CacheDao cacheDao =
                            SureBetsApp.database.cacheDao(); //-> AppDatabase

                    StampedPair cachedData = cacheDao.getByKey(cacheKey);

                    if (cachedData != null) {
                        // Found cached data, update UI
                        Log.d("Fragment_Double_Chance", "Tips loaded from cache: " + cachedData.value);

                        // Update UI on the main thread
                        fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 11, cachedData));
                    } else {
                        // No cached data, fetch from network
                        Log.d("Fragment_Double_Chance", "No tips found in cache");
                        // Posting a new loader in mode 1 to the UI thread keeps the fetchOdds call
                        // off the executor thread.
                        fragment.requireActivity().runOnUiThread(new DoubleChanceCacheLoader(fragment, cacheKey, 1));
                    }

                } catch (Exception e) {
                    // requireActivity throws IllegalStateException once the fragment is detached;
                    // that lands here and is only logged, so neither the cached tips nor a fetch
                    // follow.
                    Log.e("Fragment_Double_Chance", "Error loading tips from cache", e);
                }
                break;
            }
            default: {
                DoubleChanceFragment fragment = this.fragment;
                String cacheKey = this.cacheKey;
                fragment.fetchOdds(cacheKey);
                break;
            }
        }
    }
}
