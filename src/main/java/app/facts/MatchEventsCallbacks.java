/*
 * One object serves as the pull-to-refresh listener and as both Volley listeners for a
 * MatchEventsFragment. A successful response is parsed into the list and saved under
 * "events_<fixtureId>" by a CacheSaver on a background thread, and then the spinner stops. An
 * error only stops the spinner and logs. A refresh reruns loadData, which clears the list and
 * picks the source again.
 */
package app.facts;

import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class MatchEventsCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject>, Response.ErrorListener {
    public final MatchEventsFragment fragment;

    public MatchEventsCallbacks(MatchEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.swipeRefresh.setRefreshing(false);
        Log.d("Fragment_Match_Events", "onErrorResponse: " + error);
    }

    @Override
    public void onResponse(JSONObject response) {
        MatchEventsFragment fragment = this.fragment;
        // When the fragment is detached, the response is dropped entirely: it is not parsed, not
        // cached, and the spinner is not touched.
        if (fragment.isAdded()) {
            fragment.parseEvents(response);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            String cacheKey = "events_" + fragment.fixtureId;
            // The raw response text is what MatchEventsCacheTask later reads back under the same
            // key.
            executor.execute(new CacheSaver(cacheKey, response.toString(), 6));
            executor.shutdown();
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        MatchEventsFragment fragment = this.fragment;
        fragment.loadData();
        // The toast appears on every refresh, after loadData has already started.
        Toast.makeText(fragment.getContext(), "Swipe down to Refresh the matches.", Toast.LENGTH_SHORT).show();
    }
}
