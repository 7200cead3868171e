package app.facts;

import android.util.Log;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;

import app.features.StampedPair;

/**
 * Loads one cache entry for TipsDetailFragment, chosen by mode. Mode 0 reads fixture data, and an
 * empty cache fetches it again. Mode 1 reads tips and falls back to the network when nothing is
 * stored. Any other mode calls fetchOdds directly.
 */
public final class TipsDetailCacheLoader implements Runnable {
   public final int mode;
   public final TipsDetailFragment fragment;
   public final String key;

   public TipsDetailCacheLoader(TipsDetailFragment fragment, String key, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.key = key;
   }

   @Override
   public final void run() {
      String key = this.key;
      TipsDetailFragment fragment = this.fragment;
      switch (this.mode) {
         case 0:
            try {
               // This runs on the executor thread started by TipsDetailFragment, so any result is
               // posted back with runOnUiThread.
               StampedPair entry = SureBetsApp.database.cacheDao().getByKey(key);
               if (entry != null) {
                  Log.d("SureBetsApp_TAG", "Data loaded from cache: " + entry.value);
                  fragment.requireActivity().runOnUiThread(new ResponseParser(fragment, entry, 0));
               } else {
                  Log.d("SureBetsApp_TAG", "No data found in cache");
                  // Nothing cached, for example after a failed fetch: fetch the fixture again
                  fragment.fetchFixtures(key);
               }
            } catch (Exception e) {
               // A failed read is only logged, and no network fetch follows in this branch.
               Log.e("SureBetsApp_TAG", "Error loading data from cache", e);
            }

            return;
         // When nothing is cached, mode 2 is posted to the UI thread, so fetchOdds runs there.
         case 1:
            try {
               StampedPair entry = SureBetsApp.database.cacheDao().getByKey(key);
               if (entry != null) {
                  Log.d("SureBetsApp_TAG", "Tips loaded from cache: " + entry.value);
                  fragment.requireActivity().runOnUiThread(new ResponseParser(fragment, entry, 1));
               } else {
                  Log.d("SureBetsApp_TAG", "No tips found in cache");
                  // Nothing cached: fetch the tips from the network instead
                  fragment.requireActivity().runOnUiThread(new TipsDetailCacheLoader(fragment, key, 2));
               }
            } catch (Exception e) {
               Log.e("SureBetsApp_TAG", "Error loading tips from cache", e);
            }

            return;
         default:
            fragment.fetchOdds(key);
            return;
      }
   }
}
