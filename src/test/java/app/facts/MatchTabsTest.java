/*
 * Drives the match tabs of Tips_Details under Robolectric against the local test server. Each test
 * calls open with the extras a tip row supplies, waits for the answers, then uses tab to pick the
 * wanted fragment out of the fragment manager and reads its views. Cache rules are checked with
 * two helpers and a simulated pull: resave rewrites a saved entry through the app's CacheSaver,
 * and age backdates that key's fetch stamp. The controller and details fields are shared by open,
 * tab, pull and tearDown, so open must run first in every test.
 */
package app.facts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.match.adapters.HeadToHeadViewHolder;
import app.match.adapters.MatchInfoViewHolder;
import app.match.adapters.TableRowViewHolder;
import app.match.adapters.TextImageViewHolder;

import com.welvavio.empire.surebetsapp.R;
import com.welvavio.empire.surebetsapp.SureBetsApp;
import com.welvavio.empire.surebetsapp.TestHost;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The match tabs of Tips_Details (head to head, lineups, events, statistics, league table) on the local server's
 * fixtures: 1006 finished (2 v 3, league 101), 1009 not started (5 v 4, met once in 1002 on penalties), 1011 abandoned
 * with no events, no statistics and no played meeting (6 v 5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MatchTabsTest {

    /**
     * Base address returned by TestHost.start, used to build the logo URLs put in the intent
     * extras.
     */
    private String server;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; a test that destroys
     * the activity itself sets it to null so this is not done twice.
     */
    private ActivityController<Tips_Details> controller;
    private Tips_Details details;

    @Before
    public void setUp() throws Exception {
        // Started before every test so each request the screen sends reaches the local server.
        server = TestHost.start();
    }

    /** Leaves the screen, so the next test's app starts with the process in the background as on a device. */
    @After
    public void tearDown() {
        // Null only when no activity was opened or the test already destroyed it.
        if (controller != null) controller.pause().stop().destroy();
        // Advances the main looper by a second so work posted while the activity is torn down runs
        // before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void headToHeadListsTheMeetingsAndRereadsThemForADay() throws Exception {
        // Fixture 1006 is team 2 against team 3, and those teams share exactly one meeting, hence
        // the single row.
        HeadToHeadFragment tab = open(1006, HeadToHeadFragment.class);
        assertEquals(1, tab.adapter.getItemCount());
        HeadToHeadViewHolder row = (HeadToHeadViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        // The expected date is yesterday, formatted with the row's pattern in the default locale,
        // so the test runs on any day.
        String day = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.getDefault()));
        // Texts come back in layout order: date, league, home name, score, away name.
        assertEquals(List.of(day, "Premier Division", "Eastport United", "3 - 1", "Westbrook Athletic"), texts(row.itemView));
        // The home side's name is expected in bold here.
        assertEquals(Typeface.BOLD, row.homeTeamView.getTypeface().getStyle());
        assertNotNull(row.homeLogoView.getDrawable());
        assertNotNull(row.awayLogoView.getDrawable());

        // Within 24 h a pull shows the saved copy; once the stamp is older the server is asked again.
        resave("headtohead_2_3", "Eastport United", "Cached FC", 4);
        // Tab position 1 is the head-to-head tab; pull taps it before firing the refresh.
        pull(1, tab.swipeRefreshLayout);
        assertEquals("Cached FC", home(tab.recyclerView));
        // Backdates the stamp to 25 hours, one hour past the 24-hour window.
        age("headtohead_2_3");
        pull(1, tab.swipeRefreshLayout);
        // The original name is back, which can only come from a fresh server answer.
        assertEquals("Eastport United", home(tab.recyclerView));
    }

    @Test
    public void lineupsShowFormationsCoachesAndBothElevensSideBySide() throws Exception {
        // One flat walk over the whole lineups view, so fixed indices can address single cells.
        List<String> texts = texts(open(1006, LineupsFragment.class).getView());
        // Indices 0 to 3 are the formations row, 4 is the title, and 5 to 8 are the first pair:
        // the home side shows number then name, the away side name then number.
        assertEquals(List.of("4-4-2", "H. Barlow", "4-2-3-1", "F. Cobb", "Starting XI", "1", "A. Ash", "E. Oakes", "1"),
                texts.subList(0, 9));
        // Each pair adds four texts after the first five, so pair k spans 5 + 4(k-1) to 8 +
        // 4(k-1); the eleventh pair ends at 48 and the next title sits at 49.
        assertEquals(List.of("11", "A. Knox", "O. Zane", "11", "Substitutes"), texts.subList(45, 50));
    }

    @Test
    public void eventsSitOnTheirTeamsSideWithTheirIconsAndFinishedOnesComeFromTheCache() throws Exception {
        MatchEventsFragment tab = open(1006, MatchEventsFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // home (true) or away, and the icon, in the server's order
        Object[][] expected = {{true, R.drawable.ic_goal}, {false, R.drawable.ic_yellow_card}, {false, R.drawable.var_icon},
            {false, R.drawable.ic_penalty}, {true, R.drawable.ic_own_goal}, {true, R.drawable.ic_substitution},
            {false, R.drawable.ic_missed_penalty}, {false, R.drawable.ic_substitution}, {false, R.drawable.ic_second_yellow},
            {true, R.drawable.ic_goal}, {true, R.drawable.ic_red_card}};
        // One row per event, eleven in all.
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // This returns null for rows that are not laid out, so the check relies on the tall
            // screen set by @Config laying out every row.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The holder class gives the side: MatchInfoViewHolder for home events,
            // TextImageViewHolder for away ones.
            assertEquals("event " + i, expected[i][0], holder instanceof MatchInfoViewHolder);
            ImageView icon = holder instanceof MatchInfoViewHolder
                    ? ((MatchInfoViewHolder) holder).iconView : ((TextImageViewHolder) holder).iconView;
            // Each getDrawable call builds a new Drawable, but drawables loaded from the same
            // resource share a constant state, so comparing those tells whether the icons match.
            assertSame("event " + i, list.getContext().getDrawable((Integer) expected[i][1]).getConstantState(),
                    icon.getDrawable().getConstantState());
        }
        // A home row reads minute, player, then assist.
        assertEquals(List.of("12'", "Z. Jude", "Assist: W. Gale"), texts(list.getChildAt(0)));
        // Child 7 is an away substitution: the player going off, the one coming on, then the
        // minute last.
        assertEquals(List.of("OUT : K. Upton", "IN : Q. Bray", "66'"), texts(list.getChildAt(7)));

        resave("events_1006", "Z. Jude", "Cached", 6);
        // Tab position 3 is the events tab. No stamp is aged here: for a finished fixture the pull
        // still shows the rewritten saved copy.
        pull(3, tab.swipeRefresh);
        assertEquals(expected.length, list.getAdapter().getItemCount());
        // Only the first event's player text was rewritten, so the count is unchanged and row 0
        // shows the new name.
        assertEquals("Cached", ((MatchInfoViewHolder) list.findViewHolderForAdapterPosition(0)).playerText.getText().toString());
    }

    @Test
    public void statsShowSixteenValuesPerSide() throws Exception {
        MatchStatsFragment tab = open(1006, MatchStatsFragment.class);
        // Thirty-two values: for each of sixteen statistics the home value is followed by the away
        // value.
        assertEquals(List.of("7", "3", "56%", "44%", "15", "9", "5", "4", "10", "5", "5", "4", "3", "2", "6", "3", "2", "0",
                "11", "14", "0", "2", "1", "1", "512", "398", "441", "316", "86%", "79%", "2", "4"), texts(tab.getView()));
    }

    @Test
    public void tableMarksBothTeamsAndIsRereadForADay() throws Exception {
        LeagueTablesFragment tab = open(1006, LeagueTablesFragment.class);
        // The table list lives under the fragment's rootView, not under getView.
        RecyclerView list = tab.rootView.findViewById(R.id.recycler_view);
        // Child 0 comes before the first team row; child 1 is rank 1, read as rank, name, played,
        // won, drawn, lost, goals, difference, points.
        assertEquals(List.of("1", "Northfield FC", "2", "1", "1", "0", "2-1", "1", "4"), texts(list.getChildAt(1)));
        int highlight = list.getContext().getColor(R.color.row_highlight);
        // Positions 1 to 3: rank 1 must lack the highlight and ranks 2 and 3, the match's two
        // teams, must carry it.
        for (int i = 1; i <= 3; i++) {
            TableRowViewHolder row = (TableRowViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(row.teamView.getText().toString(), i > 1,
                    ((ColorDrawable) row.rowLayout.getBackground()).getColor() == highlight);
        }

        // Key of league 101's saved table; tab position 5 is the table tab.
        resave("tables_101_2024", "Northfield FC", "Cached FC", 13);
        pull(5, tab.swipeRefresh);
        assertEquals("Cached FC", ((TableRowViewHolder) list.findViewHolderForAdapterPosition(1)).teamView.getText().toString());
        // As in the head-to-head test, a stamp past 24 hours makes the next pull fetch from the
        // server again.
        age("tables_101_2024");
        pull(5, tab.swipeRefresh);
        assertEquals("Northfield FC", ((TableRowViewHolder) list.findViewHolderForAdapterPosition(1)).teamView.getText().toString());
    }

    @Test
    public void noMeetingsNoEventsNoStatistics() throws Exception {
        // Fixture 1011 has no played meeting, so the list stays empty.
        HeadToHeadFragment h2h = open(1011, HeadToHeadFragment.class);
        assertEquals(0, h2h.adapter.getItemCount());
        // With nothing to show, the scroll view stays visible and only the content card is hidden.
        assertEquals(View.VISIBLE, h2h.nestedScrollView.getVisibility());
        assertEquals(View.GONE, h2h.contentCard.getVisibility());
        // The other tabs are found without a tap; tab fails if a fragment is not attached yet.
        MatchEventsFragment events = tab(MatchEventsFragment.class);
        assertEquals(List.of("No events for this match yet."), texts(events.getView()));
        MatchStatsFragment stats = tab(MatchStatsFragment.class);
        assertEquals(List.of("No statistics for this match yet."), texts(stats.getView()));
    }

    @Test
    public void aMatchNotStartedShowsNoLineupsEventsOrStatisticsButTheMeetings() throws Exception {
        // Fixture 1009 has not started, so the lineups card is hidden and only the scroll view
        // shows.
        LineupsFragment lineups = open(1009, LineupsFragment.class);
        assertEquals(View.VISIBLE, lineups.nestedScrollView.getVisibility());
        assertEquals(View.GONE, lineups.lineupsCard.getVisibility());
        assertEquals(List.of("No events for this match yet."), texts(tab(MatchEventsFragment.class).getView()));
        assertEquals(List.of("No statistics for this match yet."), texts(tab(MatchStatsFragment.class).getView()));
        HeadToHeadViewHolder row = (HeadToHeadViewHolder) tab(HeadToHeadFragment.class).recyclerView.findViewHolderForAdapterPosition(0);
        // Skipping the date and the league, the one meeting reads home, score, away and then its
        // status, which for that penalty-decided game is PEN.
        assertEquals(List.of("Southgate Rovers", "1 - 1", "Highmoor City", "PEN"), texts(row.itemView).subList(2, 6));
    }

    @Test
    public void aCacheReadEndingAfterTheScreenIsLeftEndsQuietly() throws Exception {
        MatchEventsFragment events = open(1006, MatchEventsFragment.class);
        MatchStatsFragment stats = tab(MatchStatsFragment.class);
        // The screen is left before the cache tasks run, so each task ends with its fragment
        // already destroyed.
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy the activity a second time.
        controller = null;
        // A null result means nothing escaped the task's thread.
        assertNull(offMain(new MatchEventsCacheTask(events, 0)));
        assertNull(offMain(new MatchStatsCacheTask(stats, 0)));
    }

    /** Runs task on a thread of its own, as the tab's executor does; returns what escaped it. */
    private static Throwable offMain(Runnable task) throws InterruptedException {
        // A one-slot array lets the handler lambda store a value that the method can read
        // afterwards.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(task);
        // The handler runs on the dying thread before it ends, so join returns only after any
        // throwable is stored.
        thread.setUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        thread.start();
        thread.join();
        return thrown[0];
    }

    /** Opens Tips_Details with the extras a tip row's click puts, lets the server answer, returns the tab. */
    private <T extends Fragment> T open(int id, Class<T> type) throws Exception {
        // The extras match what a tip row's click puts, with the logo addresses pointing at the
        // local server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tips_Details.class);
        intent.putExtra("id", id);
        intent.putExtra("homeLogo", server + "/logos/home.png");
        intent.putExtra("awayLogo", server + "/logos/away.png");
        intent.putExtra("homeName", "Home");
        intent.putExtra("awayName", "Away");
        intent.putExtra("matchTime", "19:45");
        intent.putExtra("leagueLogo", server + "/logos/league.png");
        intent.putExtra("leagueName", "League");
        // setup takes the activity through create, start and resume, and then shows it.
        controller = Robolectric.buildActivity(Tips_Details.class, intent).setup();
        details = controller.get();
        TestHost.settle();
        return tab(type);
    }

    private <T extends Fragment> T tab(Class<T> type) {
        // Returns the first attached fragment of the class and fails the test if there is none.
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Taps the tab and pulls its list down: a pull ends by calling the layout's refresh listener once the spinner
     * has moved into place, an animation Robolectric does not draw, so the listener the tab set is called here.
     */
    private void pull(int position, SwipeRefreshLayout layout) throws Exception {
        // Tapping the tab first makes its list the visible one, and the one-second idle lets the
        // tab switch finish.
        Tips_Details.tabLayout.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // mListener is the layout's private field; reflection reaches the listener the tab
        // installed, so this depends on that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Waits for whatever the refresh sent before the test reads the views.
        TestHost.settle();
    }

    /** Saves the cached copy under key again with one text replaced, through the app's own saver. */
    private static void resave(String key, String from, String to, int mode) throws Exception {
        // Holds the read value, since the lambda cannot assign a local.
        String[] value = new String[1];
        // The read and the save each run on a thread of their own and are joined, so the new value
        // is stored before the test continues.
        Thread read = new Thread(() -> value[0] = SureBetsApp.database.cacheDao().getByKey(key).value);
        read.start();
        read.join();
        // replace swaps every occurrence of from, not only the first.
        Thread save = new Thread(new CacheSaver(key, value[0].replace(from, to), mode));
        save.start();
        save.join();
    }

    /** Makes the key's fetch stamp 25 hours old. */
    private static void age(String key) {
        // 25 × 3600 × 1000 ms is 90,000,000 ms. apply updates the in-memory preferences at once,
        // so the next pull already sees the old stamp.
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE).edit()
                .putLong(key + "_time", System.currentTimeMillis() - 25 * 3600 * 1000L).apply();
    }

    private static String home(RecyclerView list) {
        // Name shown by the first row's home team view.
        return ((HeadToHeadViewHolder) list.findViewHolderForAdapterPosition(0)).homeTeamView.getText().toString();
    }

    /** The texts of the shown text views under view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, and neither do any of its children.
        if (!view.isShown()) return out;
        // Empty texts are skipped, so blank labels do not shift the indices the tests use.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, which matches the order on screen for these layouts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
