/*
 * Handles a JSON reply from a Volley request for the tips detail screen: it logs the reply, passes
 * its text and the key to a CacheSaver run on a new single-thread executor, and then, only while
 * the fragment is attached, posts a runnable on the UI thread with the fragment and the reply. The
 * mode fixed at construction picks the log text, the number given to CacheSaver and which runnable
 * is posted.
 */
package app.facts;

import android.util.Log;

import app.callbacks.ActivityRunnable;
import app.tasks.DispatchRunnable;

import com.android.volley.Response;

import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Network reply for TipsDetailFragment. Each mode saves the reply under its key and shows it the
 * way the cached copy is shown (see ResponseParser).
 */
public final class TipsResponseListener implements Response.Listener<JSONObject> {
    // 0 handles the match odds, any other value the fixture data
    public final int mode;
    public final TipsDetailFragment fragment;
    public final String key;

    public TipsResponseListener(TipsDetailFragment fragment, String key, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                TipsDetailFragment fragment = this.fragment;
                Log.d("SureBetsApp_TAG", "Tips fetched from network: " + response.toString());
                // The save runs off the calling thread, so it may finish after the screen update
                // below.
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, response.toString(), 8));
                // requireActivity throws IllegalStateException once the fragment has no activity,
                // so a late reply is still cached but not shown.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 21, response));
                }
                return;
            default:
                TipsDetailFragment fragment2 = this.fragment;
                Log.d("SureBetsApp_TAG", "Data fetched from network: " + response.toString());
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, response.toString(), 11));
                if (fragment2.isAdded()) {
                    fragment2.requireActivity().runOnUiThread(new ActivityRunnable(8, fragment2, response));
                }
                return;
        }
    }
}
