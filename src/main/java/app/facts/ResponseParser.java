/*
 * Parses a cached TipsDetailFragment entry's string value as JSON and forwards the object to the
 * UI thread. Mode 0 hands the object to ActivityRunnable with code 8, and any other mode hands it
 * to DispatchRunnable with code 21. TipsDetailCacheLoader posts mode 0 for fixture data and mode 1
 * for tips.
 */
package app.facts;

import androidx.fragment.app.Fragment;
import android.util.Log;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;


import app.callbacks.ActivityRunnable;
import app.features.StampedPair;
import app.tasks.DispatchRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser implements Runnable {
   public final int mode;
   public final TipsDetailFragment fragment;
   public final StampedPair entry;

   public ResponseParser(TipsDetailFragment fragment, StampedPair entry, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.entry = entry;
   }

   @Override
   public final void run() {
      Fragment fragment = this.fragment;
      StampedPair entry = this.entry;
      int mode = this.mode;
      switch (mode) {
         case 0:
            try {
               // This runs on the UI thread, as TipsDetailCacheLoader posts it there, so the parse
               // happens on the UI thread too. Invalid JSON is only logged, and nothing is shown.
               JSONObject object = new JSONObject(entry.value);
               // Nothing is posted when fragment.isAdded() is false.
               if (fragment.isAdded()) {
                  fragment.requireActivity().runOnUiThread(new ActivityRunnable(8, fragment, object));
               }
            } catch (JSONException e) {
               Log.e("SureBetsApp_TAG", "JSON parsing error", e);
            }

            return;
         default:
            try {
               JSONObject object = new JSONObject(entry.value);
               if (fragment.isAdded()) {
                  fragment.requireActivity().runOnUiThread(new DispatchRunnable(fragment, 21, object));
               }
            } catch (JSONException e) {
               Log.e("SureBetsApp_TAG", "JSON parsing error", e);
            }

            return;
      }
   }
}
