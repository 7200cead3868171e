package app.facts;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

import org.json.JSONObject;

/**
 * Mode 0 reads a cached entry for HeadToHeadFragment off the main thread. Any other mode calls
 * fetchHeadToHead.
 */
public final class CacheLoadTask implements Runnable {
    public final int mode;
    public final String cacheKey;
    public final HeadToHeadFragment owner;

    public CacheLoadTask(HeadToHeadFragment headToHeadFragment, String str, int i) {
        this.mode = i;
        this.owner = headToHeadFragment;
        this.cacheKey = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HeadToHeadFragment headToHeadFragment = this.owner;
                String str2 = this.cacheKey;
                try {
                    StampedPair p = SureBetsApp.database.cacheDao().findByKey(str2);
                    if (p != null) {
                        Log.d("Fragment_HeadtoHead", "Data loaded from cache: " + p.value);
                        // A stored value that is not JSON-object text ends in the catch below,
                        // with no network fallback.
                        JSONObject jSONObject = new JSONObject(p.value);
                        if (headToHeadFragment.isAdded()) {
                            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(headToHeadFragment, 14, jSONObject));
                            break;
                        }
                    } else {
                        Log.d("Fragment_HeadtoHead", "No data found in cache");
                        // requireActivity throws when detached; that is caught and logged below.
                        // Mode 1 runs the fetch on the UI thread.
                        headToHeadFragment.requireActivity().runOnUiThread(new CacheLoadTask(headToHeadFragment, str2, 1));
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
