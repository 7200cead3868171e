/*
 * Tests the Facts tab, the fragment tagged "f0", by opening Tips_Details through
 * TipsDetailsTest.open and reading its view binding and form lists. Cache windows are checked by
 * recording the URL of every request the app's queue finishes, keeping only the predictions and
 * odds calls. Stamps in the cache_prefs file are backdated to push one key out of its window.
 * After each test, TipsDetailsTest's close is reused.
 */
package com.welvavio.empire.surebetsapp;

import static com.welvavio.empire.surebetsapp.TipsDetailsTest.open;
import static com.welvavio.empire.surebetsapp.TipsDetailsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.AwayForm;
import com.welvavio.empire.surebetsapp.models.HomeForm;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import app.facts.FactsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Facts tab of Tips_Details, its 24 h / 3 h cache windows and its branches. */
@RunWith(RobolectricTestRunner.class)
public class FactsTabTest {

    @After
    public void close() {
        new TipsDetailsTest().close();
    }

    private static FactsFragment facts(Tips_Details details) {
        // "f0" is the tag of the first tab page, the Facts page.
        return (FactsFragment) details.getSupportFragmentManager().findFragmentByTag("f0");
    }

    @Test
    public void factsTabShowsInfoPredictionsFormsOddsAndBanner() throws Exception {
        FactsFragment facts = facts(open(1001, "Northfield FC", "Eastport United"));
        assertEquals("Northfield FC", facts.binding.homeTeamName.getText().toString());
        assertEquals("Localia, Premier Division Regular Season - 1", facts.binding.leagueText.getText().toString());
        assertEquals("Northfield Park, Northfield", facts.binding.venueText.getText().toString());
        assertEquals(View.VISIBLE, facts.binding.refereeRow.getVisibility());
        assertEquals("A. Carter", facts.binding.refereeText.getText().toString());
        String date = facts.binding.dateText.getText().toString();
        // The fixture is six days back; only the weekday name in US English and the "3:00:00 PM"
        // time are checked, so the test does not depend on the current date's format.
        assertTrue(date, date.startsWith(LocalDate.now().minusDays(6).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US))
                && date.contains(" 3:00:00 PM"));
        assertEquals(List.of("Home: 51%", "Draw: 27%", "Away: 22%", "Winner: Northfield FC (Win or draw)",
                "Advice: Double chance : Northfield FC or draw"), textsOf(facts.binding.homePercentText, facts.binding.drawPercentText,
                facts.binding.awayPercentText, facts.binding.winnerText, facts.binding.adviceText));
        // Last results, newest first, seen from each team: Westbrook 0-0 Northfield, Northfield 2-1 Eastport,
        // Eastport 3-1 Westbrook.
        assertEquals(List.of("0 - 0", "2 - 1"), texts(facts.binding.homeRecycler));
        // homeEntries and awayEntries hold plain objects, so each entry is cast before its result
        // is read.
        assertEquals(List.of("D", "W"), List.of(((HomeForm) facts.homeEntries.get(0)).result, ((HomeForm) facts.homeEntries.get(1)).result));
        assertEquals(List.of("W", "L"), List.of(((AwayForm) facts.awayEntries.get(0)).result, ((AwayForm) facts.awayEntries.get(1)).result));
        // containsAll is used because the odds pages' other texts and their order are not pinned.
        assertTrue(texts(facts.binding.viewPager).containsAll(List.of("Home Win: 1.85", "Draw: 3.50", "Away Win: 4.20",
                "Home/Draw: 1.21", "Home/Away: 1.28", "Draw/Away: 1.91", "Home: 1.44", "Away: 3.27", "Yes: 1.75", "No: 2.05")));
        // The banner is expected as the first child of the ad container.
        assertTrue(facts.binding.adContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void predictionsAndOddsComeFromTheCacheInsideTheirWindows() throws Exception {
        // A synchronized list, because the recording listener and the test may touch it from
        // different threads.
        List<String> sent = Collections.synchronizedList(new ArrayList<>());
        TestHost.start();
        // Records every finished request, successful or failed.
        SureBetsApp.getInstance().getRequestQueue().addRequestFinishedListener(request -> sent.add(request.getUrl()));
        open(1001, "Northfield FC", "Eastport United");
        // The first open sends six odds calls and one predictions call. Sorting compares strings,
        // so bet=12 comes before bet=2.
        assertEquals(List.of("odds?fixture=1001&bookmaker=6&bet=1", "odds?fixture=1001&bookmaker=8&bet=1", "odds?fixture=1001&bookmaker=8&bet=12",
                "odds?fixture=1001&bookmaker=8&bet=2", "odds?fixture=1001&bookmaker=8&bet=5", "odds?fixture=1001&bookmaker=8&bet=8",
                "predictions?fixture=1001"), cachedCalls(sent));

        sent.clear();
        FactsFragment again = facts(open(1001, "Northfield FC", "Eastport United"));
        // A reopen inside both windows sends none of these calls.
        assertEquals(List.of(), cachedCalls(sent));
        assertEquals("Home: 51%", again.binding.homePercentText.getText().toString());
        assertTrue(texts(again.binding.viewPager).containsAll(List.of("Home Win: 1.85", "Home/Draw: 1.21", "Yes: 1.75", "Home: 1.44")));

        // Stamped just outside the 24 h window of the predictions and the 3 h window of the 1X2 odds: one request each.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cache_prefs", 0);
        long now = System.currentTimeMillis();
        // 86,400,000 ms is 24 hours and 10,800,000 ms is 3 hours, and each stamp is a further
        // second older.
        prefs.edit().putLong("predictions_1001_time", now - 86_400_000L - 1000)
                .putLong("tips_home_draw_away_1001_time", now - 10_800_000L - 1000).commit();
        sent.clear();
        open(1001, "Northfield FC", "Eastport United");
        // Only the bookmaker-8 bet-1 odds and the predictions are sent again, so the
        // home/draw/away stamp governs that single odds call.
        assertEquals(List.of("odds?fixture=1001&bookmaker=8&bet=1", "predictions?fixture=1001"), cachedCalls(sent));
    }

    @Test
    public void fixtureWithoutRefereeOrOddsHidesTheRowAndLeavesOddsEmpty() throws Exception {
        // Fixture 1012 has no referee and no odds.
        FactsFragment facts = facts(open(1012, "Westbrook Athletic", "Eastport United"));
        assertEquals("Mill Lane, Westbrook", facts.binding.venueText.getText().toString());
        assertEquals(View.GONE, facts.binding.refereeRow.getVisibility());
        // The percent text stays empty for this fixture.
        assertEquals("", facts.binding.homePercentText.getText().toString());
        // The 1X2 tab's heading only: no odds in any tab.
        assertEquals(List.of("Westbrook Athletic vs Eastport United", "Premier Division, Regular Season - 6"), texts(facts.binding.viewPager));
    }

    @Test
    public void aFixtureFetchThatFailedIsSentAgainOnTheNextOpen() throws Exception {
        // The stamp of a fetch that was sent and failed, with nothing saved under its key.
        TestHost.start();
        // A fresh stamp with nothing stored under data_fixtures_1001 must not block the fetch: the
        // headings below can only come from a new answer.
        RuntimeEnvironment.getApplication().getSharedPreferences("cache_prefs", 0).edit()
                .putLong("data_fixtures_1001_time", System.currentTimeMillis()).commit();
        FactsFragment facts = facts(open(1001, "Northfield FC", "Eastport United"));
        assertTrue(texts(facts.binding.viewPager).containsAll(List.of("Northfield FC vs Eastport United",
                "Premier Division, Regular Season - 1")));
    }

    private static List<String> textsOf(TextView... views) {
        List<String> out = new ArrayList<>();
        for (TextView view : views) out.add(view.getText().toString());
        return out;
    }

    /** The predictions and odds requests among the sent URLs, sorted: the calls the cache windows govern. */
    private static List<String> cachedCalls(List<String> sent) {
        // Iterating a synchronizedList needs a lock on the list itself, which is taken here.
        synchronized (sent) {
            // Keeps what follows the last '/' and filters to the predictions and odds calls; for
            // example, a URL ending in "/predictions?fixture=1001" becomes
            // "predictions?fixture=1001".
            return sent.stream().map(url -> url.substring(url.lastIndexOf('/') + 1))
                    .filter(call -> call.startsWith("predictions?") || call.startsWith("odds?")).sorted().collect(Collectors.toList());
        }
    }
}
