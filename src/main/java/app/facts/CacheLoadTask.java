/*
 * Loads head-to-head data for a HeadToHeadFragment from the Room cache, falling back to the
 * network. Mode 0 reads the cached row for the key, parses its value as JSON and posts it to the
 * main thread. On a cache miss it queues a mode-1 copy of itself on the UI thread, and any mode
 * other than 0 calls fetchHeadToHead with the same key.
 */
package app.facts;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

import org.json.JSONObject;

public final class CacheLoadTask implements Runnable {
    public final int mode;
    public final String cacheKey;
    public final HeadToHeadFragment owner;

    public CacheLoadTask(HeadToHeadFragment owner, String cacheKey, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HeadToHeadFragment fragment = this.owner;
                String cacheKey = this.cacheKey;
                try {
                    StampedPair cached = SureBetsApp.database.cacheDao().findByKey(cacheKey);
                    if (cached != null) {
                        Log.d("Fragment_HeadtoHead", "Data loaded from cache: " + cached.value);
                        JSONObject data = new JSONObject(cached.value);
                        // If the fragment has been detached, the parsed data is dropped and
                        // nothing is posted.
                        if (fragment.isAdded()) {
                            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(fragment, 14, data));
                            break;
                        }
                    } else {
                        Log.d("Fragment_HeadtoHead", "No data found in cache");
                        fragment.requireActivity().runOnUiThread(new CacheLoadTask(fragment, cacheKey, 1));
                        break;
                    }
                } catch (Exception e) {
                    Log.e("Fragment_HeadtoHead", "Error loading data from cache", e);
                    break;
                }
                break;
            default:
                this.owner.fetchHeadToHead(this.cacheKey);
                break;
        }
    }
}
