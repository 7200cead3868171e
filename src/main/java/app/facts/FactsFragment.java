/*
 * Shows the facts page of one fixture inside the Tips_Details activity: match header, recent form
 * of both teams, predictions and odds tabs. onCreateView checks every view in the layout, builds
 * the binding and the two form adapters, and copies the fixture id and API settings from the host
 * activity. It then starts three loads: the fixture by id, predictions kept for one day, and tips
 * kept for three hours. For each of the last two, a SharedPreferences timestamp decides between a
 * cache lookup on a background executor and a request on the app-wide Volley queue. bindFixture
 * fills the header from one fixture entry and starts form loading for both teams, whose results
 * reach the main thread through postResult.
 */
package app.facts;

import com.android.volley.toolbox.Volley;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welvavio.empire.surebetsapp.AppDatabase;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import app.callbacks.ActivityRunnable;
import app.callbacks.ResponseListener;
import app.click.TaskResultHandler;
import app.click.TipsPagerAdapter;
import app.databinding.FragmentFactsBinding;
import app.match.adapters.MatchDetailAdapter;
import androidx.viewbinding.ViewBindings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.welvavio.empire.surebetsapp.R;

/**
 * Must be hosted by Tips_Details, because onCreateView casts its activity to that class to read
 * the fixture id and API settings.
 */
public class FactsFragment extends Fragment {
    /**
     * Fixture id copied from the host activity; it goes into the fixture, predictions and odds
     * URLs and into the "predictions_" and "tips_facts_" cache keys.
     */
    public int fixtureId;
    public String apiHost;
    /**
     * API root from the host activity; endpoint paths such as "fixtures?id=" are appended with no
     * separator, so any trailing slash must already be part of this value.
     */
    public String baseUrl;
    public String apiKey;
    /**
     * Queue created from the fragment's context in onCreateView; among the requests here, only
     * fetchFromNetwork uses it, and the others go to the queue returned by
     * SureBetsApp.getInstance().
     */
    public RequestQueue requestQueue;
    public FrameLayout adContainer;
    /**
     * Ad view whose pause, resume and destroy calls follow the fragment lifecycle; each callback
     * checks it for null first, so it may stay unset.
     */
    public AdView adView;
    /**
     * Rows for the home and away form lists, passed to the two adapters when they are created;
     * bindFixture empties both before new form data is loaded.
     */
    public ArrayList homeEntries;
    public ArrayList awayEntries;
    public MatchDetailAdapter homeAdapter, awayAdapter;
    /**
     * Set only when every required view is found in onCreateView; all later view access in this
     * class goes through it.
     */
    public FragmentFactsBinding binding;

    /**
     * Inflates the layout, checks all its views, wires the form lists and tabs, and starts every
     * data load for the fixture. It returns the layout root, which the cast below requires to be a
     * RelativeLayout. If any checked view is missing, no loading starts and a NullPointerException
     * naming that view is thrown instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_facts, container, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.facts_ad_container;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.facts_ad_container);
        if (adFrame != null) {
            viewId = R.id.button_frame_1;
            if (((AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_frame_1)) != null) {
                viewId = R.id.button_percent_1;
                AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_percent_1);
                if (firstButton != null) {
                    viewId = R.id.button_frame_2;
                    if (((AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_frame_2)) != null) {
                        viewId = R.id.button_percent_2;
                        AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_percent_2);
                        if (secondButton != null) {
                            viewId = R.id.button_frame_3;
                            if (((AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_frame_3)) != null) {
                                viewId = R.id.button_percent_3;
                                AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_percent_3);
                                if (thirdButton != null) {
                                    viewId = R.id.image_form;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.image_form)) != null) {
                                        viewId = R.id.constraint_info;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_info)) != null) {
                                            viewId = R.id.constraint_predictions;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraint_predictions)) != null) {
                                                viewId = R.id.fixture_league_logo;
                                                ImageView leagueLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.fixture_league_logo);
                                                if (leagueLogo != null) {
                                                    viewId = R.id.fixture_date;
                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.fixture_date);
                                                    if (dateText != null) {
                                                        viewId = R.id.fixture_referee;
                                                        TextView refereeText = (TextView) ViewBindings.findChildViewById(view, R.id.fixture_referee);
                                                        if (refereeText != null) {
                                                            viewId = R.id.fixture_league;
                                                            TextView leagueText = (TextView) ViewBindings.findChildViewById(view, R.id.fixture_league);
                                                            if (leagueText != null) {
                                                                viewId = R.id.fixture_venue;
                                                                TextView venueText = (TextView) ViewBindings.findChildViewById(view, R.id.fixture_venue);
                                                                if (venueText != null) {
                                                                    viewId = R.id.layout_referee;
                                                                    LinearLayout refereeRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_referee);
                                                                    if (refereeRow != null) {
                                                                        viewId = R.id.card_league;
                                                                        if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_league)) != null) {
                                                                            viewId = R.id.odds_tab_layout;
                                                                            TabLayout tipsTabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.odds_tab_layout);
                                                                            if (tipsTabLayout != null) {
                                                                                viewId = R.id.odds_view_pager;
                                                                                ViewPager2 tipsViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.odds_view_pager);
                                                                                if (tipsViewPager != null) {
                                                                                    viewId = R.id.card_predictions;
                                                                                    if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_predictions)) != null) {
                                                                                        viewId = R.id.image_referee;
                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.image_referee)) != null) {
                                                                                            viewId = R.id.relative_1;
                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_1)) != null) {
                                                                                                viewId = R.id.relative_2;
                                                                                                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_2)) != null) {
                                                                                                    viewId = R.id.relative_3;
                                                                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_3)) != null) {
                                                                                                        viewId = R.id.relative_4;
                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_4)) != null) {
                                                                                                            viewId = R.id.relative_5;
                                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.relative_5)) != null) {
                                                                                                                viewId = R.id.recycler_home_form;
                                                                                                                RecyclerView homeRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_home_form);
                                                                                                                if (homeRecycler != null) {
                                                                                                                    viewId = R.id.recycler_away_form;
                                                                                                                    RecyclerView awayRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_away_form);
                                                                                                                    if (awayRecycler != null) {
                                                                                                                        viewId = R.id.image_venue;
                                                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.image_venue)) != null) {
                                                                                                                            viewId = R.id.card_form;
                                                                                                                            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.card_form)) != null) {
                                                                                                                                viewId = R.id.text_info_1;
                                                                                                                                TextView firstInfoText = (TextView) ViewBindings.findChildViewById(view, R.id.text_info_1);
                                                                                                                                if (firstInfoText != null) {
                                                                                                                                    viewId = R.id.text_info_2;
                                                                                                                                    TextView secondInfoText = (TextView) ViewBindings.findChildViewById(view, R.id.text_info_2);
                                                                                                                                    if (secondInfoText != null) {
                                                                                                                                        viewId = R.id.text_info_3;
                                                                                                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.text_info_3)) != null) {
                                                                                                                                            viewId = R.id.text_info_4;
                                                                                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.text_info_4)) != null) {
                                                                                                                                                viewId = R.id.team_away_name;
                                                                                                                                                TextView awayTeamName = (TextView) ViewBindings.findChildViewById(view, R.id.team_away_name);
                                                                                                                                                if (awayTeamName != null) {
                                                                                                                                                    viewId = R.id.team_home_name;
                                                                                                                                                    TextView homeTeamName = (TextView) ViewBindings.findChildViewById(view, R.id.team_home_name);
                                                                                                                                                    if (homeTeamName != null) {
                                                                                                                                                        // The inflated root doubles as the binding's root; a
                                                                                                                                                        // layout whose top element is not a RelativeLayout
                                                                                                                                                        // fails here with ClassCastException.
                                                                                                                                                        RelativeLayout root = (RelativeLayout) view;
                                                                                                                                                        // Arguments are matched by position to
                                                                                                                                                        // FragmentFactsBinding's constructor, so swapping
                                                                                                                                                        // two views of the same type, such as two of the
                                                                                                                                                        // buttons or two text views, would compile and
                                                                                                                                                        // silently bind the wrong view.
                                                                                                                                                        this.binding = new FragmentFactsBinding(root, adFrame, firstButton, secondButton, thirdButton, leagueLogo, dateText, refereeText, leagueText, venueText, refereeRow, tipsTabLayout, tipsViewPager, homeRecycler, awayRecycler, firstInfoText, secondInfoText, awayTeamName, homeTeamName);
                                                                                                                                                        this.homeEntries = new ArrayList<>();
                                                                                                                                                        // Each list gets a vertical LinearLayoutManager,
                                                                                                                                                        // since a RecyclerView lays out no rows without one.
                                                                                                                                                        // The two adapters differ only in the list they show
                                                                                                                                                        // and in their third argument, 4 for home and 0 for
                                                                                                                                                        // away.
                                                                                                                                                        this.homeAdapter = new MatchDetailAdapter(getActivity(), this.homeEntries, 4);
                                                                                                                                                        this.binding.homeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                                                                                                                                        this.binding.homeRecycler.setAdapter(this.homeAdapter);
                                                                                                                                                        this.awayEntries = new ArrayList<>();
                                                                                                                                                        this.awayAdapter = new MatchDetailAdapter(getActivity(), this.awayEntries, 0);
                                                                                                                                                        this.binding.awayRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                                                                                                                                        this.binding.awayRecycler.setAdapter(this.awayAdapter);
                                                                                                                                                        // The cast throws ClassCastException under any other
                                                                                                                                                        // host activity. A null activity leaves the fields
                                                                                                                                                        // at their defaults, fixtureId 0 and baseUrl null,
                                                                                                                                                        // so the URL below becomes "nullfixtures?id=0".
                                                                                                                                                        Tips_Details details = (Tips_Details) getActivity();
                                                                                                                                                        if (details != null) {
                                                                                                                                                            this.fixtureId = details.getFixtureId();
                                                                                                                                                            this.apiHost = details.getHeader();
                                                                                                                                                            this.apiKey = details.getKey();
                                                                                                                                                            this.baseUrl = details.getUrl();
                                                                                                                                                        }
                                                                                                                                                        Context context = getContext();
                                                                                                                                                        if (context != null) {
                                                                                                                                                            // Volley.newRequestQueue also starts the queue's
                                                                                                                                                            // worker threads, so requests added later begin
                                                                                                                                                            // without a separate start call.
                                                                                                                                                            this.requestQueue = Volley.newRequestQueue(context);
                                                                                                                                                        }
                                                                                                                                                        // Example: with fixtureId 42 the fixture request
                                                                                                                                                        // asks for "fixtures?id=42" under baseUrl.
                                                                                                                                                        String url = this.baseUrl + "fixtures?id=" + this.fixtureId;
                                                                                                                                                        Log.d("Fragment_Facts", "loadData: " + url);
                                                                                                                                                        // The fixture request goes on the app-wide queue.
                                                                                                                                                        // Success goes to a ResponseListener with selector
                                                                                                                                                        // 18 and errors to TaskResultHandler 17. The
                                                                                                                                                        // trailing FactsApiRequest argument is 0 here, 1 in
                                                                                                                                                        // fetchPredictions and 2 in fetchTips.
                                                                                                                                                        SureBetsApp.getInstance().getRequestQueue().add(new FactsApiRequest(this, url, new ResponseListener(18, this), new TaskResultHandler(17), 0));
                                                                                                                                                        // Reads the fixture id and API settings from the
                                                                                                                                                        // host again before the predictions key is built
                                                                                                                                                        // from fixtureId.
                                                                                                                                                        Tips_Details detailsForPredictions = (Tips_Details) getActivity();
                                                                                                                                                        if (detailsForPredictions != null) {
                                                                                                                                                            this.fixtureId = detailsForPredictions.getFixtureId();
                                                                                                                                                            this.apiHost = detailsForPredictions.getHeader();
                                                                                                                                                            this.apiKey = detailsForPredictions.getKey();
                                                                                                                                                            this.baseUrl = detailsForPredictions.getUrl();
                                                                                                                                                        }
                                                                                                                                                        Context context2 = getContext();
                                                                                                                                                        if (context2 != null) {
                                                                                                                                                            this.requestQueue = Volley.newRequestQueue(context2);
                                                                                                                                                        }
                                                                                                                                                        // Predictions are reused from the cache for one day.
                                                                                                                                                        String cacheKey = "predictions_" + this.fixtureId;
                                                                                                                                                        // Only the fetch time is kept in the private
                                                                                                                                                        // "cache_prefs" file, under the cache key plus
                                                                                                                                                        // "_time"; the cached body is looked up by
                                                                                                                                                        // CacheLookupTask using the key alone.
                                                                                                                                                        SharedPreferences cachePrefs = getContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
                                                                                                                                                        // A missing timestamp reads as 0, so the first visit
                                                                                                                                                        // for a fixture always takes the network path: now
                                                                                                                                                        // minus 0 is far above the one-day limit.
                                                                                                                                                        long cacheTime = cachePrefs.getLong(cacheKey + "_time", 0);
                                                                                                                                                        long now = System.currentTimeMillis();
                                                                                                                                                        // 86400000 ms is 24 hours. A timestamp stored 23
                                                                                                                                                        // hours ago takes the cache path, and one stored 25
                                                                                                                                                        // hours ago refetches. If the device clock moves
                                                                                                                                                        // back, the difference turns negative and also
                                                                                                                                                        // counts as fresh.
                                                                                                                                                        if (now - cacheTime < 86400000) {
                                                                                                                                                            Log.d("Fragment_Facts", "Loading predictions from cache");
                                                                                                                                                            // The lookup runs on a new single-thread executor,
                                                                                                                                                            // so it stays off the main thread; mode 2 is passed
                                                                                                                                                            // for predictions, and the tips lookup below passes
                                                                                                                                                            // 3.
                                                                                                                                                            Executors.newSingleThreadExecutor().execute(new CacheLookupTask(this, cacheKey, 2));
                                                                                                                                                        } else {
                                                                                                                                                            Log.d("Fragment_Facts", "Fetching predictions from network");
                                                                                                                                                            // The timestamp is written as soon as the request is
                                                                                                                                                            // queued, before any response. The next 24 hours
                                                                                                                                                            // therefore take the cache path whether or not this
                                                                                                                                                            // fetch succeeds. apply() saves to disk in the
                                                                                                                                                            // background, but the new value is readable from the
                                                                                                                                                            // preferences at once.
                                                                                                                                                            fetchPredictions(cacheKey);
                                                                                                                                                            cachePrefs.edit().putLong(cacheKey + "_time", now).apply();
                                                                                                                                                        }
                                                                                                                                                        // Same host read as before the predictions block,
                                                                                                                                                        // this time ahead of the tips key.
                                                                                                                                                        Tips_Details detailsForTips = (Tips_Details) getActivity();
                                                                                                                                                        if (detailsForTips != null) {
                                                                                                                                                            this.fixtureId = detailsForTips.getFixtureId();
                                                                                                                                                            this.apiHost = detailsForTips.getHeader();
                                                                                                                                                            this.apiKey = detailsForTips.getKey();
                                                                                                                                                            this.baseUrl = detailsForTips.getUrl();
                                                                                                                                                        }
                                                                                                                                                        Context context3 = getContext();
                                                                                                                                                        if (context3 != null) {
                                                                                                                                                            this.requestQueue = Volley.newRequestQueue(context3);
                                                                                                                                                        }
                                                                                                                                                        // Tips are reused from the cache for three hours.
                                                                                                                                                        String tipsKey = "tips_facts_" + this.fixtureId;
                                                                                                                                                        SharedPreferences tipsPrefs = getContext().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE);
                                                                                                                                                        long tipsTime = tipsPrefs.getLong(tipsKey + "_time", 0);
                                                                                                                                                        long tipsNow = System.currentTimeMillis();
                                                                                                                                                        // 10800000 ms is 3 hours. Tips fetched 2 hours ago
                                                                                                                                                        // load from the cache, and tips fetched 4 hours ago
                                                                                                                                                        // are requested again.
                                                                                                                                                        if (tipsNow - tipsTime < 10800000) {
                                                                                                                                                            Log.d("Fragment_Facts", "Loading tips from cache");
                                                                                                                                                            Executors.newSingleThreadExecutor().execute(new CacheLookupTask(this, tipsKey, 3));
                                                                                                                                                        } else {
                                                                                                                                                            Log.d("Fragment_Facts", "Fetching tips from network");
                                                                                                                                                            // As with predictions, the tips timestamp is stored
                                                                                                                                                            // when the request is queued, not when a response
                                                                                                                                                            // arrives.
                                                                                                                                                            fetchTips(tipsKey);
                                                                                                                                                            tipsPrefs.edit().putLong(tipsKey + "_time", tipsNow).apply();
                                                                                                                                                        }
                                                                                                                                                        // TipsPagerAdapter is given the child fragment
                                                                                                                                                        // manager and this fragment's lifecycle, so the
                                                                                                                                                        // pages are nested fragments that live and die with
                                                                                                                                                        // this one.
                                                                                                                                                        this.binding.viewPager.setAdapter(new TipsPagerAdapter(getChildFragmentManager(), getLifecycle()));
                                                                                                                                                        this.binding.viewPager.setCurrentItem(0);
                                                                                                                                                        // Five is the number of pages kept alive on each
                                                                                                                                                        // side of the visible one, so swiping between nearby
                                                                                                                                                        // tabs does not recreate them.
                                                                                                                                                        this.binding.viewPager.setOffscreenPageLimit(5);
                                                                                                                                                        // attach() must come after setAdapter: the mediator
                                                                                                                                                        // reads the pager's adapter when attaching and
                                                                                                                                                        // throws IllegalStateException if none is set.
                                                                                                                                                        // TaskResultHandler 16 is the callback that
                                                                                                                                                        // configures each tab.
                                                                                                                                                        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new TaskResultHandler(16)).attach();
                                                                                                                                                        if (getActivity() != null) {
                                                                                                                                                            // onCreateView runs on the main thread, so
                                                                                                                                                            // runOnUiThread executes this ActivityRunnable
                                                                                                                                                            // (selector 7) immediately, before the method
                                                                                                                                                            // returns.
                                                                                                                                                            getActivity().runOnUiThread(new ActivityRunnable(7, this));
                                                                                                                                                        }
                                                                                                                                                        Context context4 = getContext();
                                                                                                                                                        AppDatabase database;
                                                                                                                                                        // The null check and the assignment both happen
                                                                                                                                                        // under the class lock, so callers racing to open
                                                                                                                                                        // the database create only one instance.
                                                                                                                                                        synchronized (AppDatabase.class) {
                                                                                                                                                            if (AppDatabase.instance == null) {
                                                                                                                                                                // The application context is used so the shared
                                                                                                                                                                // database holds no reference to this fragment's
                                                                                                                                                                // activity.
                                                                                                                                                                RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(context4.getApplicationContext(), AppDatabase.class, "app_database");
                                                                                                                                                                // When a needed schema migration is missing, Room
                                                                                                                                                                // drops and recreates the tables instead of failing,
                                                                                                                                                                // and all cached rows are lost.
                                                                                                                                                                databaseBuilder.fallbackToDestructiveMigration();
                                                                                                                                                                databaseBuilder.fallbackToDestructiveMigrationOnDowngrade();
                                                                                                                                                                AppDatabase.instance = (AppDatabase) databaseBuilder.build();
                                                                                                                                                            }
                                                                                                                                                            database = AppDatabase.instance;
                                                                                                                                                        }
                                                                                                                                                        database.cacheDao();
                                                                                                                                                        return root;
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // viewId is updated before every lookup, so this names the first view that was not found. Views
        // that are only null-checked above are required too, even though the binding does not keep
        // them.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Calling the superclass method marks the callback as handled, as it must; the framework
     * checks it after the callback returns.
     */
    @Override
    public final void onDestroy() {
        // Releases the ad before the superclass call, while the fragment is still in its destroy
        // callback.
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The ad is paused before the superclass call here and resumed after it in onResume, so it
        // runs only while the fragment is in the resumed state.
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Requests the last five fixtures of each team, one request per team on this fragment's own
     * queue. Each TeamFormListener gets its side's cache key, both team ids, and 0 for the home
     * request or 1 for the away one; errors go to TaskResultHandler 12 and 13. The two requests
     * are independent, so their responses may arrive in either order. requestQueue must already
     * have been created in onCreateView.
     */
    public final void fetchFromNetwork(String homeKey, int homeId, String awayKey, int awayId) {
        // Example: homeId 33 gives "fixtures?team=33&last=5" under baseUrl.
        String homeUrl = this.baseUrl + "fixtures?team=" + homeId + "&last=5";
        Log.d("Fragment_Facts", "fetchFromNetwork: " + homeUrl);
        this.requestQueue.add(new FactsApiRequest(this, homeUrl, new TeamFormListener(this, homeKey, homeId, awayId, 0), new TaskResultHandler(12), 0));

        String awayUrl = this.baseUrl + "fixtures?team=" + awayId + "&last=5";
        this.requestQueue.add(new FactsApiRequest(this, awayUrl, new TeamFormListener(this, awayKey, homeId, awayId, 1), new TaskResultHandler(13), 0));
    }

    /**
     * Queues the predictions request for the current fixtureId on the app-wide queue. A
     * FactsResponseListener in mode 0 receives the response together with the cache key, and
     * errors go to TaskResultHandler 14.
     */
    public final void fetchPredictions(String key) {
        String url = this.baseUrl + "predictions?fixture=" + this.fixtureId;
        SureBetsApp.getInstance().getRequestQueue().add(new FactsApiRequest(this, url, new FactsResponseListener(this, key, 0), new TaskResultHandler(14), 1));
    }

    /**
     * Queues the odds request for the current fixtureId with fixed bookmaker and bet filters. A
     * FactsResponseListener in mode 1 receives it with the tips key, errors go to
     * TaskResultHandler 15, and the request's trailing argument is 2.
     */
    public final void fetchTips(String key) {
        String url = this.baseUrl + "odds?fixture=" + this.fixtureId + "&bookmaker=6&bet=1";
        SureBetsApp.getInstance().getRequestQueue().add(new FactsApiRequest(this, url, new FactsResponseListener(this, key, 1), new TaskResultHandler(15), 2));
    }

    /**
     * Fills the match header from one fixture entry, then starts form loading for both teams. The
     * entry must contain "league", "fixture" with a nested "venue", and "teams" with "home" and
     * "away". Any missing key makes getJSONObject or getString throw JSONException, which reaches
     * the caller. The entry must be passed in on the main thread, since views are changed here
     * directly.
     */
    public final void bindFixture(JSONObject fixtureEntry) throws JSONException {
        JSONObject league = fixtureEntry.getJSONObject("league");
        JSONObject fixture = fixtureEntry.getJSONObject("fixture");
        JSONObject venue = fixture.getJSONObject("venue");
        JSONObject teams = fixtureEntry.getJSONObject("teams");
        JSONObject home = teams.getJSONObject("home");
        JSONObject away = teams.getJSONObject("away");
        this.binding.homeTeamName.setText(home.getString("name"));
        this.binding.awayTeamName.setText(away.getString("name"));
        // The API date is read as UTC using a pattern that stops at the seconds.
        // SimpleDateFormat.parse ignores any trailing text, so an offset after the seconds is not
        // applied.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Shows the date and time in the device's locale and zone with FULL styles. For example,
        // 18:00 UTC appears as 20:00 on a device set to UTC+2.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL, Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        try {
            String formattedDate = df.format(format.parse(fixture.getString("date")));
            this.binding.dateText.setText(formattedDate);
            // Example: country "X", name "Y" and round "R3" display as "X, Y R3".
            this.binding.leagueText.setText(league.getString("country") + ", " + league.getString("name") + " " + league.getString("round"));
            // Glide is tied to the application context, not to this fragment, so the logo load is
            // not cancelled when the fragment stops. AUTOMATIC lets Glide choose disk caching for
            // the remote image.
            Glide.with(SureBetsApp.getAppContext()).load(league.getString("logo")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this.binding.leagueLogo);
            this.binding.venueText.setText(venue.getString("name") + ", " + venue.getString("city"));
            // A JSON null is returned by getString as the text "null", so both that and an empty
            // string hide the whole referee row. Nothing in this method makes the row visible
            // again on a later call.
            if (fixture.getString("referee").isEmpty() || fixture.getString("referee").equals("null")) {
                this.binding.refereeRow.setVisibility(View.GONE);
            } else {
                this.binding.refereeText.setText(fixture.getString("referee"));
            }
            int homeId = home.getInt("id");
            int awayId = away.getInt("id");
            // Example: home id 33 and away id 40 give the keys "home_33" and "away_40"; both
            // loaders receive both keys.
            String homeKey = "home_" + homeId;
            String awayKey = "away_" + awayId;
            // The lists are emptied and the adapters notified before the loaders start, so rows
            // from an earlier bind are not shown next to the new ones.
            this.homeEntries.clear();
            this.awayEntries.clear();
            this.homeAdapter.notifyDataSetChanged();
            this.awayAdapter.notifyDataSetChanged();
            // Each loader gets its own new single-thread executor. Mode 1 is submitted first and
            // mode 0 second, but they run in parallel and can finish in either order.
            Executors.newSingleThreadExecutor().execute(new TeamFormLoader(this, homeKey, awayKey, homeId, awayId, 1));
            Executors.newSingleThreadExecutor().execute(new TeamFormLoader(this, homeKey, awayKey, homeId, awayId, 0));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hands one team's form JSON to a FormParser on the main thread, along with the side flag and
     * both team ids. Posting through a Handler on the main Looper works from any thread, and the
     * parser runs later, not inside this call.
     */
    public final void postResult(JSONObject form, boolean isHome, int homeTeamId, int awayTeamId) {
        new Handler(Looper.getMainLooper()).post(new FormParser(this, form, isHome, homeTeamId, awayTeamId));
    }

    /**
     * Returns at once when the fragment is not attached to an activity.
     */
    public final void parseTips(JSONObject tips) {
        if (!isAdded()) return;
        try {
            // Walks response, then each bookmaker, then each bet, then each value, reading every
            // element as an object. A missing array or a non-object element throws JSONException,
            // which is logged and ends the walk. An empty response array leaves nothing to visit.
            JSONArray response = tips.getJSONArray("response");
            for (int i = 0; i < response.length(); i++) {
                JSONObject entry = response.getJSONObject(i);
                JSONArray bookmakers = entry.getJSONArray("bookmakers");
                for (int j = 0; j < bookmakers.length(); j++) {
                    JSONObject bookmaker = bookmakers.getJSONObject(j);
                    JSONArray bets = bookmaker.getJSONArray("bets");
                    for (int k = 0; k < bets.length(); k++) {
                        JSONObject bet = bets.getJSONObject(k);
                        JSONArray values = bet.getJSONArray("values");
                        for (int l = 0; l < values.length(); l++) {
                            values.getJSONObject(l);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e("Fragment_Facts", "Error parsing tips", e);
        }
    }
}
