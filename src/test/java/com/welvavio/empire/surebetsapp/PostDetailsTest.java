/*
 * Tests PostDetails, which shows one category's tips on a pager of date pages, each a
 * PostsFragment loading from the category URL. server() reads the same URL directly and keeps one
 * date's rows, expected() formats them the way a list row reads, and rows() reads the rows that
 * are laid out, so each test compares the screen with the server row by row. The static start,
 * closeAll, open, page and list helpers are shared with FavoritesTest. Page positions 0, 1 and 2
 * are yesterday, today and tomorrow.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.click.DatePickedListener;
import app.facts.PostsFragment;
import app.net.ServerSetting;

import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A category's tips by date in PostDetails, from the local tips host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PostDetailsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        // A test may leave the host offline, so it is put back online before the next test starts.
        TestHost.online(true);
        closeAll();
    }

    /**
     * Static so that FavoritesTest, which opens activities through these helpers, closes them
     * through the same list.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // Recorded before settling, so closeAll still closes the activity if settle throws.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        TestHost.settle();
        return controller.get();
    }

    /** Stops and destroys what a test opened, so the process lifecycle is back to created for the next test. */
    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Pause, stop, then destroy: the order the activity lifecycle requires.
            controller.pause().stop().destroy();
        }
        opened.clear();
        // One second of main-looper time lets the process lifecycle's 700 ms delayed stop run
        // after the last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** PostDetails with the extras a Home row gives it: the title and the category's tips URL. */
    static PostDetails open(String title, String category) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetails.class)
                .putExtra("url", ServerSetting.url("https://api.example/app_json_scrits/json_" + category + ".php"))
                .putExtra("title", title);
        return start(PostDetails.class, intent);
    }

    static PostsFragment page(PostDetails activity, int position) {
        // Page fragments are found by the tag "f" plus the position; a page the pager has not
        // created gives null, and list() then throws.
        return (PostsFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    static RecyclerView list(PostsFragment page) {
        return page.getView().findViewById(R.id.postsRecyclerView);
    }

    /** The server's rows of a category for today + day, read straight from the tips host. */
    static List<JSONObject> server(String category, int day) throws Exception {
        URL url = new URL(ServerSetting.url("https://api.example/app_json_scrits/json_" + category + ".php"));
        JSONArray all = new JSONObject(new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("response");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            // LocalDate.toString gives yyyy-MM-dd in the default time zone, so a row's date must
            // be written that way to match; for example, day -1 keeps yesterday's rows.
            if (all.getJSONObject(i).getString("date").equals(LocalDate.now().plusDays(day).toString())) {
                rows.add(all.getJSONObject(i));
            }
        }
        return rows;
    }

    /** A server row as its list row reads: "home v away | Tip : tip | label: value". */
    static List<String> expected(List<JSONObject> rows) throws Exception {
        List<String> texts = new ArrayList<>();
        // Server order is kept, so a comparison with rows() also checks that the list shows the
        // rows in that order.
        for (JSONObject r : rows) {
            texts.add(r.getString("home_team") + " v " + r.getString("away_team") + " | Tip : " + r.getString("tip")
                    + " | " + r.getString("result_label") + ": " + r.getString("result_value"));
        }
        return texts;
    }

    static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Reads only attached children in list order, which is why the tall h1200dp screen is
            // needed to have every row of a page laid out.
            texts.add(text(row, R.id.home_name) + " v " + text(row, R.id.away_name) + " | " + text(row, R.id.match_time)
                    + " | " + text(row, R.id.bet_result));
        }
        return texts;
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    @Test
    public void eachDatePageShowsTheCategoryTipsOfItsDateAndARowOpensItsDetails() throws Exception {
        PostDetails activity = open("Double Chance", "doublechance");
        assertEquals("Double Chance", activity.getSupportActionBar().getTitle());
        // The pager opens on page 1, today.
        assertEquals(1, PostDetails.viewPager.getCurrentItem());
        // Today must have tips; otherwise two empty lists would compare equal and the test would
        // prove nothing.
        assertFalse(server("doublechance", 0).isEmpty());
        for (int position = 0; position < 3; position++) {
            assertEquals(expected(server("doublechance", position - 1)), rows(list(page(activity, position))));
        }
        JSONObject first = server("doublechance", 0).get(0);
        // Clicking today's first row starts Tips_Details, with that row's fixture id, away team
        // and league logo as extras.
        list(page(activity, 1)).getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Tips_Details.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getInt("fixture_id"), details.getIntExtra("id", 0));
        assertEquals(first.getString("away_team"), details.getStringExtra("awayName"));
        assertEquals(first.getString("league_logo"), details.getStringExtra("leagueLogo"));
    }

    @Test
    public void offlineShowsTheEmptyLayoutAndPullingToRefreshOnlineLoadsTheTips() throws Exception {
        // Offline from the start, today's page shows the empty layout, no rows and no progress
        // indicator.
        TestHost.online(false);
        PostsFragment today = page(open("BTTS/GG", "btts"), 1);
        assertEquals(View.VISIBLE, today.emptyLayout.getVisibility());
        assertEquals(View.GONE, today.progressIndicator.getVisibility());
        assertTrue(rows(list(today)).isEmpty());
        TestHost.online(true);
        // The listener a finished pull calls (the pull's end waits for a drawn animation, which this host has not).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(today.swipeRefresh)).onRefresh();
        TestHost.settle();
        assertEquals(View.GONE, today.emptyLayout.getVisibility());
        assertEquals(expected(server("btts", 0)), rows(list(today)));
    }

    @Test
    public void aFailedRequestStopsTheSpinner() throws Exception {
        // The request for the "missing" category fails; afterwards the swipe spinner and progress
        // indicator are off, the floating button is enabled and no items are kept.
        PostsFragment today = page(open("Safe 2+", "missing"), 1);
        assertFalse(today.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, today.progressIndicator.getVisibility());
        assertTrue(today.floatingButton.isEnabled());
        assertTrue(today.items.isEmpty());
    }

    @Test
    public void thePickedDateSelectsItsPageElseTheCurrentPageShowsItsTipsOrTheEmptyLayout() throws Exception {
        PostDetails activity = open("Top Picks", "toppicks");
        // The picker reports the picked day as midnight UTC in epoch millis, which utcDay builds;
        // yesterday selects page 0.
        new DatePickedListener(activity).onPositiveButtonClick(utcDay(-1));
        assertEquals(0, PostDetails.viewPager.getCurrentItem());
        // A day outside the three pages reloads the current page, here page 0, with that date's
        // tips.
        new DatePickedListener(activity).onPositiveButtonClick(utcDay(-6));
        TestHost.settle();
        assertFalse(server("toppicks", -6).isEmpty());
        assertEquals(expected(server("toppicks", -6)), rows(list(page(activity, 0))));
        // Top Picks has no tip three days ago.
        assertTrue(server("toppicks", -3).isEmpty());
        // A day with no tips leaves page 0 showing the empty layout and no rows.
        new DatePickedListener(activity).onPositiveButtonClick(utcDay(-3));
        TestHost.settle();
        assertEquals(View.VISIBLE, page(activity, 0).emptyLayout.getVisibility());
        assertTrue(rows(list(page(activity, 0))).isEmpty());
    }

    @Test
    public void backFinishesAndShowsTheLoadedInterstitial() throws Exception {
        PostDetails activity = open("Combo Tips", "combo");
        // Before back is pressed, the ad container holds one child and an interstitial is loaded.
        assertEquals(1, activity.adContainer.getChildCount());
        assertTrue(activity.interstitialAd != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestHost.settle();
        assertTrue(activity.isFinishing());
        // Shown, then dismissed: the activity lets go of it.
        assertNull(activity.interstitialAd);
    }

    private static long utcDay(int day) {
        // Today's local date plus day, as the epoch millis of that date's midnight in UTC; day -1
        // gives yesterday at 00:00 UTC.
        return LocalDate.now().plusDays(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
