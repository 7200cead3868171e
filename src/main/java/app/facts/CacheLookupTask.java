/*
 * Runnable that either starts a network fetch of tips or predictions on FactsFragment, or first
 * looks the key up through the app database's cache DAO. On a hit, the stored JSON is posted to
 * the UI thread as a DispatchRunnable. On a miss, it posts a new CacheLookupTask in a fetch mode,
 * so the fetch itself starts on the UI thread.
 */
package app.facts;

import android.util.Log;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import org.json.JSONObject;

public final class CacheLookupTask implements Runnable {
    // 0 and 1 fetch from the network; 2 reads predictions and any other value reads tips from the cache
    public final int mode;
    public final FactsFragment fragment;
    /**
     * Cache key, passed unchanged to the DAO lookup and to the fallback fetch task.
     */
    public final String key;

    public CacheLookupTask(FactsFragment fragment, String key, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.key = key;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.fetchTips(this.key);
                return;
            case 1:
                this.fragment.fetchPredictions(this.key);
                return;
            case 2:
                String key = this.key;
                FactsFragment fragment = this.fragment;
                try {
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(key);
                    if (cached != null) {
                        Log.d("Fragment_Facts", "Predictions loaded from cache: " + cached.value);
                        // The stored value is JSON text, and new JSONObject throws JSONException
                        // if it is malformed, which lands in the catch below.
                        JSONObject data = new JSONObject(cached.value);
                        // Cached predictions are dispatched only when fragment.isAdded() is true;
                        // otherwise they are dropped.
                        if (fragment.isAdded()) {
                            fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 12, data));
                        }
                    } else {
                        Log.d("Fragment_Facts", "No predictions found in cache, fetching from network");
                        // On a miss, this class re-enters in mode 1 on the UI thread, so
                        // fetchPredictions runs there rather than on the thread doing this lookup.
                        fragment.requireActivity().runOnUiThread(new CacheLookupTask(fragment, key, 1));
                    }
                    return;
                } catch (Exception e) {
                    // Any failure is only logged: a DAO error, unparsable JSON or
                    // requireActivity() without an attached activity. Nothing is dispatched and no
                    // network fetch follows.
                    Log.e("Fragment_Facts", "Error loading predictions from cache", e);
                    return;
                }
            default:
                String tipsKey = this.key;
                FactsFragment fragment2 = this.fragment;
                try {
                    StampedPair cachedTips = SureBetsApp.database.cacheDao().findByKey(tipsKey);
                    if (cachedTips != null) {
                        Log.d("Fragment_Facts", "Tips loaded from cache: " + cachedTips.value);
                        // Tips pass the whole StampedPair unparsed and have no isAdded() check, unlike
                        // predictions.
                        fragment2.requireActivity().runOnUiThread(new DispatchRunnable(fragment2, 13, cachedTips));
                        return;
                    }
                    Log.d("Fragment_Facts", "No tips found in cache, fetching from network");
                    // Mirrors the predictions miss: mode 0 runs fetchTips on the UI thread.
                    fragment2.requireActivity().runOnUiThread(new CacheLookupTask(fragment2, tipsKey, 0));
                    return;
                } catch (Exception e) {
                    Log.e("Fragment_Facts", "Error loading tips from cache", e);
                    return;
                }
        }
    }
}
