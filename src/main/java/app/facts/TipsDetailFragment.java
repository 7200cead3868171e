package app.facts;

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

import app.click.TaskResultHandler;

import java.util.concurrent.Executors;
import com.welvavio.empire.surebetsapp.R;

/**
 * Shows tips and fixture details for one fixture. Tips use a three-hour cache and fixture data a
 * one-day cache, both timed by entries in "cache_prefs".
 */
public class TipsDetailFragment extends Fragment {
   public TextView tipText;
   public TextView oddsText;
   public TextView detailText;
   public int fixtureId;
   public String apiHost;
   public String apiKey;
   public String baseUrl;
   public View rootView;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_tips_detail, container, false);
      this.tipText = this.rootView.findViewById(R.id.tips_tip);
      this.oddsText = this.rootView.findViewById(R.id.tips_odds);
      this.detailText = this.rootView.findViewById(R.id.tips_detail);
      // Without a Tips_Details activity the fields keep their defaults: fixtureId 0 gives keys
      // ending in "_0", and a null baseUrl makes URLs start with "null".
      Tips_Details details = (Tips_Details)getActivity();
      if (details != null) {
         this.fixtureId = details.getFixtureId();
         this.apiHost = details.getHeader();
         this.apiKey = details.getKey();
         this.baseUrl = details.getUrl();
      }

      // Tips are cached for three hours
      String tipsKey = "tips_home_draw_away_" + this.fixtureId;
      SharedPreferences tipsPrefs = this.requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
      long tipsTime = tipsPrefs.getLong(tipsKey + "_time", 0L);
      long now = System.currentTimeMillis();
      // 10800000 ms is 3 h. A missing timestamp reads as 0, so the network path is taken. A clock
      // set backwards gives a negative difference, which counts as fresh.
      if (now - tipsTime < 10800000L) {
         Log.d("SureBetsApp_TAG", "Loading tips from cache");
         Executors.newSingleThreadExecutor().execute(new TipsDetailCacheLoader(this, tipsKey, 1));
      } else {
         Log.d("SureBetsApp_TAG", "Fetching tips from network");
         this.fetchOdds(tipsKey);
         // The time is stored when the request is sent, not when it succeeds. If the fetch fails,
         // TipsDetailCacheLoader mode 1 finds no entry and fetches again.
         tipsPrefs.edit().putLong(tipsKey + "_time", now).apply();
      }

      // Fixture data is cached for a day
      String fixturesKey = "data_fixtures_" + this.fixtureId;
      SharedPreferences fixturesPrefs = this.requireContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
      long fixturesTime = fixturesPrefs.getLong(fixturesKey + "_time", 0L);
      long fixturesNow = System.currentTimeMillis();
      // 86400000 ms is 24 h. The time is stored when the request is sent. If the fetch fails,
      // TipsDetailCacheLoader mode 0 finds no entry and fetches again.
      if (fixturesNow - fixturesTime < 86400000L) {
         Log.d("SureBetsApp_TAG", "Loading data from cache");
         Executors.newSingleThreadExecutor().execute(new TipsDetailCacheLoader(this, fixturesKey, 0));
      } else {
         Log.d("SureBetsApp_TAG", "Fetching data from network");
         this.fetchFixtures(fixturesKey);
         fixturesPrefs.edit().putLong(fixturesKey + "_time", fixturesNow).apply();
      }

      return this.rootView;
   }

   public final void fetchOdds(String key) {
      // Called on a stale tips timestamp, and from TipsDetailCacheLoader when the tips cache has no entry.
      String url = this.baseUrl + "odds?fixture=" + this.fixtureId + "&bookmaker=8&bet=1";
      TipsDetailApiRequest request = new TipsDetailApiRequest(this, url, new TipsResponseListener(this, key, 0), new TaskResultHandler(22), 0);
      SureBetsApp.getInstance().getRequestQueue().add(request);
   }

   public final void fetchFixtures(String fixturesKey) {
      // Called on a stale fixture timestamp, and from TipsDetailCacheLoader when the fixture cache has no entry.
      String url = this.baseUrl + "fixtures?id=" + this.fixtureId;
      TipsDetailApiRequest request = new TipsDetailApiRequest(this, url, new TipsResponseListener(this, fixturesKey, 1), new TaskResultHandler(23), 1);
      SureBetsApp.getInstance().getRequestQueue().add(request);
   }
}
