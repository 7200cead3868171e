package app.facts;

import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * One class serves as the swipe-refresh listener and as both callbacks handed to ApiRequest for
 * the events request.
 */
public final class MatchEventsCallbacks
        implements SwipeRefreshLayout.OnRefreshListener, Response.Listener<JSONObject>, Response.ErrorListener {
    public final MatchEventsFragment fragment;

    public MatchEventsCallbacks(MatchEventsFragment matchEventsFragment) {
        this.fragment = matchEventsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Stops the spinner only; the rows cleared by loadData stay empty.
        this.fragment.swipeRefresh.setRefreshing(false);
        Log.d("Fragment_Match_Events", "onErrorResponse: " + volleyError);
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        MatchEventsFragment matchEventsFragment = this.fragment;
        // A response after detach is dropped without stopping the spinner and without caching.
        if (matchEventsFragment.isAdded()) {
            matchEventsFragment.parseEvents(jSONObject);
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            // Saved under "events_<fixtureId>", the key MatchEventsCacheTask reads. The value is
            // the raw response JSON.
            String str = "events_" + matchEventsFragment.fixtureId;
            String jSONObject2 = jSONObject.toString();
            newSingleThreadExecutor.execute(new CacheSaver(str, jSONObject2, 6));
            newSingleThreadExecutor.shutdown();
            matchEventsFragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        MatchEventsFragment matchEventsFragment = this.fragment;
        // loadData clears the rows and restarts the spinner before routing by status.
        matchEventsFragment.loadData();
        Toast.makeText(matchEventsFragment.getContext(), "Swipe down to Refresh the matches.", Toast.LENGTH_SHORT).show();
    }
}
