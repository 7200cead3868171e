package app.facts;

import android.util.Log;
import android.widget.Toast;

/**
 * Error listener for the standings request, and also the swipe-to-refresh listener.
 */
public final class StandingsListener implements K0.j_2, j1.i_2 {
   public final LeagueTablesFragment fragment;

   public StandingsListener(LeagueTablesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void b(j1.k error) {
      // On error only the spinner stops, and the list stays as fetchStandings cleared it.
      this.fragment.swipeRefresh.setRefreshing(false);
      Log.d("Fragment_Tables", "onErrorResponse: " + error);
   }

   @Override
   public void f() {
      LeagueTablesFragment fragment = this.fragment;
      // A refresh goes through loadTables, so within a day of the last fetch it rereads the cache.
      fragment.loadTables();
      Toast.makeText(fragment.m(), "Swipe down to Refresh the matches.", 0).show();
   }
}
