/*
 * Handles pull-to-refresh and Volley request errors for LeagueTablesFragment. A pull calls
 * loadTables, which still serves the cache for a day, and shows a toast. An error only stops the
 * spinner, and the list stays empty because fetchStandings cleared it before sending.
 */
package app.facts;

import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StandingsListener implements SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener {
   public final LeagueTablesFragment fragment;

   public StandingsListener(LeagueTablesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.fragment.swipeRefresh.setRefreshing(false);
      Log.d("Fragment_Tables", "onErrorResponse: " + error);
   }

   @Override
   public void onRefresh() {
      LeagueTablesFragment fragment = this.fragment;
      fragment.loadTables();
      Toast.makeText(fragment.getContext(), "Swipe down to Refresh the matches.", Toast.LENGTH_SHORT).show();
   }
}
