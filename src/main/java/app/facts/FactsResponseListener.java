/*
 * Volley success callback for the facts requests. It writes the raw response text to the cache on
 * a new single-thread executor, then hands the JSON on for display. Predictions are shown through
 * a DispatchRunnable on the UI thread, while tips go straight to FactsFragment.parseTips.
 */
package app.facts;

import android.util.Log;

import app.tasks.DispatchRunnable;

import com.android.volley.Response;

import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class FactsResponseListener implements Response.Listener<JSONObject> {
    // 0 handles predictions, any other value handles tips
    public final int mode;
    public final FactsFragment fragment;
    public final String key;

    public FactsResponseListener(FactsFragment fragment, String key, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (this.mode) {
            case 0:
                FactsFragment fragment = this.fragment;
                Log.d("Fragment_Facts", "Predictions fetched from network: " + response.toString());
                String responseString = response.toString();
                // The cache write is queued before the isAdded() check, so the response is stored
                // even when the fragment is detached and nothing is shown.
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, responseString, 1));
                // As with cached predictions, network predictions are shown only when fragment.isAdded()
                // is true. Tips go to parseTips without this check.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 12, response));
                    return;
                }
                return;
            default:
                FactsFragment fragment2 = this.fragment;
                Log.d("Fragment_Facts", "Tips fetched from network: " + response.toString());
                String responseString2 = response.toString();
                Executors.newSingleThreadExecutor().execute(new CacheSaver(this.key, responseString2, 2));
                // parseTips runs on the thread delivering this response and does not wait for the
                // cache write started just above.
                fragment2.parseTips(response);
                return;
        }
    }
}
