/*
 * Shows one football fixture's details and tips screen. onCreate builds the views in a loading
 * state, reads the Realtime Database node "apidetails" once and passes the result to a
 * TipsDetailsResponseHandler, and sets up a tabbed pager. The fetch and load methods read the
 * fixture id, team names and logos from the launching intent, build fixture query URLs from a base
 * URL passed in, and queue RapidApiRequest objects that carry the given header and key, with
 * handlers built around this activity. groupGoalsByScorer turns goal lists into display lines, and
 * showContentView replaces the loading state with the content. viewPager2 and tabLayout are
 * static, so every instance shares them and each onCreate overwrites them.
 */
package com.welvavio.empire.surebetsapp.activities;

import realtimedatabase.GetValueTask;

import app.callbacks.ActivityRunnable;

import com.google.android.material.tabs.TabLayoutMediator;

import app.click.ActionClickListener;
import app.click.AppBarOffsetListener;
import app.click.DialogDismissListener;
import app.click.FixtureDetailsParser;
import app.click.MenuItemInitializer;
import app.click.RapidApiRequest;
import app.click.TaskResultHandler;
import app.click.TipsDetailsResponseHandler;
import app.click.TipsPagerAdapter;

import app.match.adapters.StringListAdapter;

import com.google.firebase.database.FirebaseDatabaseComponent;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.RepoManager;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.models.Goal;

import com.google.firebase.database.core.utilities.Utilities;
import realtimedatabase.LoopExecutor;
import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Validation;

import com.google.android.gms.common.internal.Preconditions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.FirebaseApp;

/**
 * Nearly all state lives in public fields, so classes in other packages that hold this activity
 * can read and assign it directly.
 */
public class Tips_Details extends AppCompatActivity {
    /**
     * id comes from the "id" extra each time a fetch method or getFixtureId runs; Bundle.getInt
     * gives 0 when that key is absent.
     */
    public int id, leagueId, season, homeTeamId, awayTeamId, kickoffTimestamp;
    /**
     * These are the values returned by getHeader, getKey and getUrl; they stay null until
     * something assigns them.
     */
    public String header, url, key;
    /**
     * The logo and name strings are read from the intent again on every fetch call;
     * Bundle.getString gives null for a missing key.
     */
    public String awayLogo, awayName, homeLogo, homeName, fixtureStatus, fixtureDate;
    public TextView homeNameView, awayNameView, statusView, matchTimeView, leagueNameView;
    public ImageView awayLogoView, homeLogoView;
    public com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;
    public MaterialTextView messageView;
    public ImageView goalIndicator;
    public RecyclerView homeTips, awayTips;
    public AppBarLayout appBarLayout;
    public ArrayList<String> homeEvents;
    public ArrayList<String> awayEvents;
    public StringListAdapter homeTipsAdapter;
    public StringListAdapter awayTipsAdapter;
    public Toolbar toolbar, hiddenToolbar;
    public ImageView awayBackgroundView, homeBackgroundView;
    public MaterialCardView card;
    public ConstraintLayout mainLayout;
    public androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Static fields belong to the class rather than the screen, so they still point at the last
     * created instance's views after it is destroyed.
     */
    public static ViewPager2 viewPager2;
    public static TabLayout tabLayout;
    /**
     * When this is null at finish time, only a debug line is logged.
     */
    public InterstitialAd interstitialAd;
    public boolean isLoadingAd = false;
    public boolean interstitialShown = false;

    @Override
    public final void finish() {
        // The activity is marked finishing before the ad is shown, so closing never waits on the
        // ad.
        super.finish();
        // Show interstitial ad when the activity is closed
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("Tips_Details", "showInterstitial: Ad did not load");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_tips_details);


        toolbar = findViewById(R.id.toolbar);
        hiddenToolbar = findViewById(R.id.toolbar_hidden);
        mainLayout = findViewById(R.id.main_layout);
        // The visible toolbar is installed first with its title hidden; the hiddenToolbar call
        // further down replaces it as the action bar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        homeTips = findViewById(R.id.home_rv);
        awayTips = findViewById(R.id.away_rv);


        homeEvents = new ArrayList<>();
        awayEvents = new ArrayList<>();


        appBarLayout = findViewById(R.id.app_bar_layout);
        homeLogoView = findViewById(R.id.home_logo_imageview);
        awayLogoView = findViewById(R.id.away_logo_imageview);
        homeBackgroundView = findViewById(R.id.home_logo_background_imageview);
        awayBackgroundView = findViewById(R.id.away_logo_background_imageview);
        goalIndicator = findViewById(R.id.goal_indicator_imageview);
        // The goal marker stays hidden until groupGoalsByScorer adds at least one scorer line.
        goalIndicator.setVisibility(View.GONE);
        homeNameView = findViewById(R.id.home_name_txt);
        awayNameView = findViewById(R.id.away_name_txt);
        matchTimeView = findViewById(R.id.time_txt);
        leagueNameView = findViewById(R.id.league_name_txt);
        statusView = findViewById(R.id.status_txt);
        card = findViewById(R.id.card_linear);
        progressIndicator = findViewById(R.id.progressBarDetails);
        messageView = findViewById(R.id.fail_message_txt);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);


        // The second setSupportActionBar call replaces the first, so hiddenToolbar is the action
        // bar while loading. showContentView switches back to toolbar once the content is shown.
        setSupportActionBar(hiddenToolbar);
        ActionBar hiddenActionBar = getSupportActionBar();
        if (hiddenActionBar != null) {
            hiddenActionBar.setDisplayShowTitleEnabled(true);
            hiddenActionBar.setDisplayHomeAsUpEnabled(true);
            hiddenActionBar.setHomeButtonEnabled(true);
        }

        // Loading state: content hidden, spinner and set-up message shown until showContentView
        // reverses all three.
        coordinatorLayout.setVisibility(View.GONE);
        hiddenToolbar.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.apisetup);

        // Resolve the database instance for the default app
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.checkNotDeleted();
            databaseUrl = "https://" + firebaseApp.options.projectId + "-default-rtdb.firebaseio.com";
        }
        FirebaseDatabase database;
        // Holding the class lock serialises lookups so concurrent callers get the same instance
        // from the component for a given repo info.
        synchronized (FirebaseDatabase.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            FirebaseDatabaseComponent component = firebaseApp.get(FirebaseDatabaseComponent.class);
            Preconditions.checkNotNull(component, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = Utilities.parseUrl(databaseUrl);
            // The URL must name the database root; for example, a URL ending in /scores parses to
            // the non-empty path /scores and throws.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.path.toString());
            }
            database = component.get(parsedUrl.repoInfo);
        }
        // The repo is created lazily, once per database instance, under that instance's lock;
        // later readers reuse it.
        synchronized (database) {
            if (database.repo == null) {
                database.repo = RepoManager.createRepo(database.config, database.repoInfo);
            }
        }
        Repo repo = database.repo;

        // Reference the "apidetails" node and read it once
        Path rootPath = Path.EMPTY_PATH;
        // Path.EMPTY_PATH is always empty, so only the root-path validation runs for "apidetails".
        if (rootPath.isEmpty()) {
            Validation.validateRootPathString("apidetails");
        } else {
            Validation.validatePathString("apidetails");
        }
        Path childPath = rootPath.child(new Path("apidetails"));
        DatabaseReference ref = new DatabaseReference(repo, childPath);
        // The read finishes by completing this source; a listener added to a Task after the read
        // has already finished is still called.
        TaskCompletionSource source = new TaskCompletionSource();
        GetValueTask fetchTask = new GetValueTask(repo, ref, source, repo, 9);
        ((LoopExecutor) ((Context) repo.ctx).runLoop.executor).execute(fetchTask);
        source.getTask().addOnCompleteListener(new TipsDetailsResponseHandler(this, 2));


        // Gives the activity to a listener that is called as the app bar collapses and expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(Tips_Details.this));


        TipsPagerAdapter tipsPagerAdapter = new TipsPagerAdapter(this, 1);
        viewPager2 = findViewById(R.id.vp_viewpager_tips);
        tabLayout = findViewById(R.id.tl_tabs_tips);
        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        viewPager2.setAdapter(tipsPagerAdapter);

        viewPager2.setCurrentItem(0);
        // ViewPager2 keeps up to six pages on each side of the current one alive instead of
        // rebuilding them on swipe.
        viewPager2.setOffscreenPageLimit(6);

        // Link the TabLayout and ViewPager2

        new TabLayoutMediator(tabLayout, viewPager2, new TaskResultHandler(29)).attach();


        // onCreate already runs on the UI thread, so runOnUiThread executes this runnable at once
        // rather than posting it.
        runOnUiThread(new ActivityRunnable(6, this));

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu with the custom menu layout file
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem shareItem = menu.findItem(R.id.share_app);
        // The share item is handed to a listener on app bar offset changes; the listener is added
        // when the menu is created.
        appBarLayout.addOnOffsetChangedListener(new MenuItemInitializer(this, shareItem));

        // Returning true makes the inflated menu appear.
        return true;
    }


    @Override
    public final boolean onNavigateUp() {


        // Up navigation closes this screen, so the interstitial logic in finish also runs here.
        finish();
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {

        // Handle item selection based on the menu item ID

        int id = menuItem.getItemId();

        if (id == android.R.id.home) {

            finish();


        } else if (id == R.id.app_version) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.app_version);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            // The window's current attributes are copied, resized to wrap content, and applied
            // after show() below.
            windowParams.copyFrom(dialog.getWindow().getAttributes());
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView appVersionCode = dialog.findViewById(R.id.app_version_code);
            TextView appVersionName = dialog.findViewById(R.id.app_version_name);
            View writeReview = dialog.findViewById(R.id.dialog_write_review);
            // These views are looked up in the dialog's own content, which was set just above.
            ImageButton close = dialog.findViewById(R.id.close_dialog);

            appVersionCode.setText("Apps Version Code 38");
            appVersionName.setText("Apps Version Name3.8.0");

            writeReview.setOnClickListener(new ActionClickListener(6, this));

            close.setOnClickListener(new DialogDismissListener(dialog, 5));

            dialog.show();
            // getWindow is not null-checked again here; requireNonNull above already threw if it
            // was null.
            dialog.getWindow().setAttributes(windowParams);

        } else if (id == R.id.contact_us) {

            Intent intent = new Intent(this, ContactUsActivity.class);
            startActivity(intent);

        } else if (id == R.id.write_review) {

            // The market: scheme needs an installed store app; without one startActivity throws
            // and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(playStoreIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Unable to find play store", Toast.LENGTH_SHORT).show();

            }
        } else if (id == R.id.share_app) {

            //sharing implementation here
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The share text embeds this app's own package name, so it follows the installed
            // package id.
            sendIntent.setType("text/plain");
            String shareBody = "Win Big with the best football tips app on playstore . Download here https://play.google.com/store/apps/details?id=" + this.getPackageName();
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sure Bets App App on Play Store");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sendIntent);

        }


        // Every branch falls through to here, so the return value comes from the superclass even
        // for items handled above.
        return super.onOptionsItemSelected(menuItem);
    }


    public final void fetchFixtureDetails(String header, String key, String baseUrl) {


        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            id = extras.getInt("id");
            homeLogo = extras.getString("homeLogo");
            awayLogo = extras.getString("awayLogo");
            homeName = extras.getString("homeName");
            awayName = extras.getString("awayName");
            extras.getString("matchTime");
            extras.getString("leagueLogo");


            String fixtureDataUrl = baseUrl + "fixtures?id=" + id;
            Log.d("Tips_Details", "fetchFixtureDetails: " + fixtureDataUrl);


            // The parser gets this activity plus baseUrl, header and key, so it has everything
            // needed for further requests.
            FixtureDetailsParser detailsParser = new FixtureDetailsParser(Tips_Details.this, baseUrl, header, key);


            RapidApiRequest fixtureRequest = new RapidApiRequest(fixtureDataUrl,
                    detailsParser,
                    new TaskResultHandler(1),
                    header,
                    key,
                    1);


            // This request goes to the queue returned by Volley.newRequestQueue, while the other two requests go to
            // the application's getRequestQueue() queue.
            Volley.newRequestQueue(this).add(fixtureRequest);

        }

    }


    public final void fetchGoalEvents(String header, String key, String baseUrl) {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Retrieve match details from the intent extras
            id = extras.getInt("id");
            homeLogo = extras.getString("homeLogo");
            awayLogo = extras.getString("awayLogo");
            homeName = extras.getString("homeName");
            awayName = extras.getString("awayName");
            extras.getString("matchTime");
            extras.getString("leagueLogo");

            // Construct the API URL to fetch the goal events for a specific match
            String goalDataUrl = baseUrl + "fixtures/events?fixture=" + id + "&type=goal";
            Log.d("Tips_Details", "fetchGoalEvents: " + goalDataUrl);

            Volley.newRequestQueue(this);


            RapidApiRequest goalEventsRequest = new RapidApiRequest(goalDataUrl,
                    new TipsDetailsResponseHandler(this, 3),
                    new TaskResultHandler(1),
                    header,
                    key,
                    2);
            // This request goes to the queue shared across the application rather than a per-call
            // queue.
            SureBetsApp.getInstance().getRequestQueue().add(goalEventsRequest);

        }

    }

    /**
     * Fills the header views from the intent before any network reply arrives, then queues the
     * fixture request to the shared queue. With no extras, the views keep their layout defaults
     * and nothing is sent.
     */
    public final void loadMatchDetails(String header, String key, String baseUrl) {

        Volley.newRequestQueue(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Retrieve match details from the intent extras
            id = extras.getInt("id");
            homeLogo = extras.getString("homeLogo");
            awayLogo = extras.getString("awayLogo");
            homeName = extras.getString("homeName");
            awayName = extras.getString("awayName");
            extras.getString("matchTime");
            extras.getString("leagueLogo");
            Log.d("Tips_Details", "makeVolleyRequest: " + id);


            // Team names come from the extras, so they show even if the fixture request later
            // fails.
            homeNameView.setText(homeName);
            awayNameView.setText(awayName);
            // Glide is bound to the application context, so these loads follow the application's
            // lifecycle rather than this activity's; each logo is loaded into both its badge and
            // its background view.
            Glide.with(SureBetsApp.getAppContext()).load(homeLogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeLogoView);
            Glide.with(SureBetsApp.getAppContext()).load(awayLogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(awayLogoView);
            Glide.with(SureBetsApp.getAppContext()).load(homeLogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(homeBackgroundView);
            Glide.with(SureBetsApp.getAppContext()).load(awayLogo).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(awayBackgroundView);


            // Same URL shape as fetchFixtureDetails, but the reply and any error go to two
            // TipsDetailsResponseHandler objects around this activity.
            String fixtureDataUrl = baseUrl + "fixtures?id=" + id;
            Log.d("Tips_Details", "makeVolleyRequest: " + fixtureDataUrl);

            TipsDetailsResponseHandler responseHandler = new TipsDetailsResponseHandler(this, 0);
            TipsDetailsResponseHandler errorHandler = new TipsDetailsResponseHandler(this, 1);

            RapidApiRequest matchRequest = new RapidApiRequest(
                    fixtureDataUrl, responseHandler, errorHandler, header, key, 3);

            SureBetsApp.getInstance().getRequestQueue().add(matchRequest);
            Log.d("Tips_Details", "onCreate: " + header + " " + key);


        }
    }


    /**
     * Groups goals by scorer name in the order each scorer first appears, sorts each scorer's minutes in
     * ascending order, and appends one line per scorer to groupedGoals without clearing it. For
     * example, goals A 45, B 10 and A 12 give "A (12, 45)" and then "B (10)". An empty list adds
     * nothing and leaves goalIndicator as it was. Because it changes a view's visibility, it must
     * run on the UI thread.
     */
    public final void groupGoalsByScorer(ArrayList<Goal> goals, ArrayList<String> groupedGoals) {
        // LinkedHashMap keeps scorers in the order they first appear, which fixes the order of the
        // output lines.
        Map<String, List<Integer>> goalsMap = new LinkedHashMap<>();
        Iterator iterator = goals.iterator();

        while (iterator.hasNext()) {
            Goal goal = (Goal) iterator.next();
            // A scorer's first goal creates their list; later goals by the same exact name string
            // append to it. A null scorer is accepted as a key, but new StringBuilder(scorer)
            // below then throws NullPointerException.
            goalsMap.computeIfAbsent(goal.scorer, scorer -> new ArrayList<>())
                    .add(goal.elapsed);
        }

        iterator = goalsMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, List<Integer>> entry = (Map.Entry) iterator.next();
            String scorer = entry.getKey();
            List<Integer> minutes = entry.getValue();
            // Sorting changes the list inside the map in place, so the minutes are ordered only
            // for output and input order is lost.
            Collections.sort(minutes);
            StringBuilder goalString = new StringBuilder(scorer);
            goalString.append(" (");

            for (int i = 0; i < minutes.size(); ++i) {
                goalString.append(minutes.get(i));
                // A separator is written after every minute except the last, so one goal gives
                // "(10)" and three give "(10, 12, 45)".
                if (i < minutes.size() - 1) {
                    goalString.append(", ");
                }
            }

            goalString.append(")");
            groupedGoals.add(goalString.toString());
            // Set once per scorer; any non-empty input leaves the marker visible.
            this.goalIndicator.setVisibility(View.VISIBLE);
        }


    }

    // Method to get the fixture ID from the intent extras
    public final int getFixtureId() {
        // When the intent has no extras, the last stored id is returned, which is 0 if none was
        // ever read.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getInt("id");
        }
        return id;
    }

    // Method to get the header
    public final String getHeader() {
        return header;
    }

    // Method to get the key
    public final String getKey() {
        return key;
    }

    public final String getUrl() {
        return url;
    }

    public final String getHomeName() {
        return homeName;
    }

    public final String getAwayName() {
        return awayName;
    }


    public final void showContentView() {
        // Makes the main toolbar the action bar again, undoing the hiddenToolbar swap from
        // onCreate; it changes views, so it must run on the UI thread.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Shows the content and hides the spinner and message, ending the loading state set in
        // onCreate.
        coordinatorLayout.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);

    }
}
