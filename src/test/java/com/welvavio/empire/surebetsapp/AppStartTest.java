/*
 * Checks the app's start and Home's category grid under Robolectric. The first test calls
 * SureBetsApp.onCreate again on top of the run's own start. It then checks the restored night
 * mode, the single unique cleanup work with its schedule, constraints and backoff, the team_form
 * table, and that the request queue and ad manager exist. The other tests build Home from the
 * package's launch intent, wait for TestHost, and read or tap the grid rows.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.Home;
import com.welvavio.empire.surebetsapp.activities.PostDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 1 and 2: the app's start, and Home's category grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AppStartTest {

    @After
    public void followSystemTheme() {
        // The default night mode is process-wide static state, so it is reset to keep the dark
        // theme from leaking into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void startTwiceKeepsOneCleanupWorkAndRestoresTheTheme() throws Exception {
        SureBetsApp app = (SureBetsApp) RuntimeEnvironment.getApplication();
        // The default preferences file is named after the package plus "_preferences"; commit
        // writes it synchronously, so onCreate below reads "dark".
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("themePref", "dark").commit();
        // A second start on top of the run's own must not enqueue a second cleanup work.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CacheCleanupWork").get();
        // Exactly one entry proves the unique name kept the earlier enqueue rather than adding
        // another.
        assertEquals(1, work.size());
        assertEquals(TimeUnit.HOURS.toMillis(24), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());
        assertTrue(work.get(0).getConstraints().requiresBatteryNotLow());
        String id = work.get(0).getId().toString();
        // The backoff policy and delay are read from the stored WorkSpec, and the database query
        // runs on a worker thread.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        assertEquals(BackoffPolicy.EXPONENTIAL, spec.backoffPolicy);
        assertEquals(TimeUnit.HOURS.toMillis(1), spec.backoffDelayDuration);

        // The row in sqlite_master proves the team_form table was created; try-with-resources
        // closes the cursor.
        try (Cursor c = SureBetsApp.database.getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE name = 'team_form'")) {
            assertTrue(c.moveToFirst());
        }
        assertTrue(app.getRequestQueue() != null && app.appOpenAdManager != null);
    }

    @Test
    public void homeShowsTheTenCategories() throws Exception {
        Home home = startHome();
        List<String> titles = new ArrayList<>();
        RecyclerView list = home.findViewById(R.id.tips_list);
        // Child index equals grid position here because all ten rows fit on the tall test screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Favorites", "Home/Win/Draw", "Double Chance", "Over/Under 1.5", "Over/Under 2.5",
                "Over/Under 3.5", "BTTS/GG", "Combo Tips", "Top Picks", "Safe 2+"), titles);
    }

    @Test
    public void tapOpensPostDetailsWithTitleAndUrlOrFavorites() throws Exception {
        String server = TestHost.start();
        Home home = startHome();
        RecyclerView list = home.findViewById(R.id.tips_list);

        // Child 2 is "Double Chance"; its feed address is built on the local server's base.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PostDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("Double Chance", intent.getStringExtra("title"));
        assertEquals(server + "/app_json_scrits/json_doublechance.php", intent.getStringExtra("url"));

        // Child 0, Favorites, opens its own activity and passes no url extra.
        list.getChildAt(0).performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("url"));
    }

    private static Home startHome() throws Exception {
        // Starts Home with the intent a launcher would use.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Home home = Robolectric.buildActivity(Home.class, launch).setup().get();
        TestHost.settle();
        return home;
    }
}
