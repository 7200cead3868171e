/*
 * Shows over/under odds for the fixture opened in Tips_Details. onCreateView copies the fixture id
 * and API settings from the activity, then checks a timestamp in SharedPreferences. Within the
 * window, OverUnderCacheLoader reads the database on the fragment's executor. Otherwise fetchOdds
 * queues a request whose reply goes to an OddsListener carrying the cache key. The executor lives
 * from onCreateView until onDestroy shuts it down.
 */
package app.facts;

import com.android.volley.toolbox.Volley;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import app.callbacks.OddsListener;
import app.click.TaskResultHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.welvavio.empire.surebetsapp.R;

public class OverUnderTipsFragment extends Fragment {
   public TextView titleText;
   public TextView subtitleText;
   public int fixtureId;
   public String apiHost;
   public String apiKey;
   public String baseUrl;
   public View rootView;
   public ExecutorService executor;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A new pool is made on every onCreateView() call and is shut down in onDestroy().
      this.executor = Executors.newFixedThreadPool(4);
      this.rootView = inflater.inflate(R.layout.fragment_over_under, container, false);
      this.titleText = this.rootView.findViewById(R.id.text_over);
      this.subtitleText = this.rootView.findViewById(R.id.text_under);
      // A null activity leaves fixtureId at 0, and the cache key then becomes "tips_over_under_0".
      Tips_Details details = (Tips_Details)getActivity();
      if (details != null) {
         this.fixtureId = details.getFixtureId();
         this.apiHost = details.getHeader();
         this.apiKey = details.getKey();
         this.baseUrl = details.getUrl();
      }

      if (this.getContext() != null) {
         Volley.newRequestQueue(this.getContext());
      }

      // Tips are cached for three hours
      String key = "tips_over_under_" + this.fixtureId;
      SharedPreferences prefs = this.requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
      long cachedTime = prefs.getLong(key + "_time", 0L);
      long now = System.currentTimeMillis();
      // A missing timestamp reads as 0, so the first open of a fixture always fetches. Example: a
      // time stored 2 h ago gives 7,200,000 ms, below 10,800,000, so the cache path runs.
      if (now - cachedTime < 10800000L) {
         Log.d("SureBetsApp_TAG", "Loading tips from cache");
         this.executor.execute(new OverUnderCacheLoader(this, key, 0));
      } else {
         Log.d("SureBetsApp_TAG", "Fetching tips from network");
         this.fetchOdds(key);
         // Stored when the request is sent. If the fetch fails, later opens within the window find
         // no entry, and OverUnderCacheLoader fetches again.
         prefs.edit().putLong(key + "_time", now).apply();
      }

      return this.rootView;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The field is still null if the fragment is destroyed without onCreateView having run.
      ExecutorService service = this.executor;
      if (service != null) {
         // shutdown() lets an already submitted cache read finish but accepts no new tasks.
         service.shutdown();
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
   }

   public final void fetchOdds(String key) {
      // bookmaker=8 and bet=5 are fixed in the query. With fixtureId 1234 the URL is baseUrl +
      // "odds?fixture=1234&bookmaker=8&bet=5". Errors go to a TaskResultHandler built with 24, and
      // ApiRequest gets mode 7.
      String url = this.baseUrl + "odds?fixture=" + this.fixtureId + "&bookmaker=8&bet=5";
      ApiRequest request = new ApiRequest(this, url, new OddsListener(this, 14, key), new TaskResultHandler(24), 7);
      SureBetsApp.getInstance().getRequestQueue().add(request);
   }
}
