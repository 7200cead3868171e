/*
 * Runs on the UI thread, posted by LeagueTablesFragment.parseStandings, to change the fragment's
 * views after a standings reply. Each instance makes one fixed change chosen by its mode. Every
 * branch except mode 3 ends with the swipe spinner stopped.
 */
package app.facts;

import android.view.View;

/**
 * UI-thread changes to LeagueTablesFragment. Mode 0 stops the spinner, 1 and default show the list
 * and hide the card, 2 does the reverse, and 3 notifies the adapter.
 */
public final class TablesUiUpdater implements Runnable {
   public final int mode;
   public final LeagueTablesFragment fragment;

   public TablesUiUpdater(LeagueTablesFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            this.fragment.swipeRefresh.setRefreshing(false);
            return;
         case 1: {
            LeagueTablesFragment fragment = this.fragment;
            fragment.scrollView.setVisibility(View.VISIBLE);
            fragment.infoCard.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            return;
         }
         case 2: {
            LeagueTablesFragment fragment = this.fragment;
            fragment.scrollView.setVisibility(View.GONE);
            fragment.infoCard.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
            return;
         }
         case 3:
            // Tells the adapter that the shared standingsList changed. No view is toggled here, so
            // it can run once per parsed row.
            this.fragment.tablesAdapter.notifyDataSetChanged();
            return;
         // Mode 4 lands here; parseStandings posts it when standings come split into several
         // groups.
         default: {
            LeagueTablesFragment fragment = this.fragment;
            fragment.scrollView.setVisibility(View.VISIBLE);
            fragment.infoCard.setVisibility(View.GONE);
            fragment.swipeRefresh.setRefreshing(false);
            return;
         }
      }
   }
}
