/*
 * Either reads the cached over/under tips for OverUnderTipsFragment or fetches them, depending on
 * mode. Mode 0 runs on the fragment's executor, looks the key up in the app database and hands a
 * found entry to DispatchRunnable on the UI thread. With no entry, it posts a mode-1 copy of
 * itself to the UI thread. Any other mode calls fetchOdds, so the request is queued from the UI
 * thread.
 */
package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;
import app.tasks.DispatchRunnable;

public final class OverUnderCacheLoader implements Runnable {
   public final int mode;
   public final OverUnderTipsFragment fragment;
   public final String key;

   public OverUnderCacheLoader(OverUnderTipsFragment fragment, String key, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.key = key;
   }

   @Override
   public final void run() {
      String key = this.key;
      OverUnderTipsFragment fragment = this.fragment;
      switch (this.mode) {
         case 0:
            try {
               StampedPair entry = SureBetsApp.database.cacheDao().getByKey(key);
               if (entry != null) {
                  Log.d("SureBetsApp_TAG", "Tips loaded from cache: " + entry.value);
                  // The raw entry is passed on unparsed, unlike in TipsDetailCacheLoader.
                  fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 22, entry));
               } else {
                  Log.d("SureBetsApp_TAG", "No tips found in cache");
                  // Nothing cached: fetch the tips from the network instead
                  fragment.requireActivity().runOnUiThread(new OverUnderCacheLoader(fragment, key, 1));
               }
            } catch (Exception e) {
               // Exceptions are only logged, including requireActivity() throwing after the
               // fragment detaches, so nothing reaches the UI.
               Log.e("SureBetsApp_TAG", "Error loading tips from cache", e);
            }

            return;
         default:
            fragment.fetchOdds(key);
            return;
      }
   }
}
