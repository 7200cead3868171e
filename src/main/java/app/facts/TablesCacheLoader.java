/*
 * Backs LeagueTablesFragment's cached load path. Mode 0 runs on a background executor, reads the
 * entry for the key from the app database and posts it to DispatchRunnable on the UI thread. With
 * no entry, it posts a mode-1 copy of itself. Any other mode calls fetchStandings, so the network
 * request and its view changes start on the UI thread.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

public final class TablesCacheLoader implements Runnable {
   public final int mode;
   public final LeagueTablesFragment fragment;
   public final String key;

   public TablesCacheLoader(LeagueTablesFragment fragment, String key, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.key = key;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            String key = this.key;
            LeagueTablesFragment fragment = this.fragment;

            try {
               StampedPair entry = SureBetsApp.database.cacheDao().getByKey(key);
               if (entry != null) {
                  Log.d("Fragment_Tables", "Data loaded from cache: " + entry.value);
                  fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 24, entry));
               } else {
                  Log.d("Fragment_Tables", "No data found in cache");
                  // Nothing cached: fetch the standings from the network instead
                  fragment.requireActivity().runOnUiThread(new TablesCacheLoader(fragment, key, 1));
               }
            } catch (Exception e) {
               // Errors are only logged, and no network fetch is tried after them.
               Log.e("Fragment_Tables", "Error loading data from cache", e);
            }

            return;
         default:
            this.fragment.fetchStandings(this.key);
            return;
      }
   }
}
