package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welvavio.empire.surebetsapp.activities.ContactUsActivity;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;
import com.welvavio.empire.surebetsapp.models.Games;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.click.TipsAdapter;
import app.match.adapters.DetailsClickListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Tips_Details opened from a tip row fills its header and scorers from the server. */
@RunWith(RobolectricTestRunner.class)
public class TipsDetailsTest {

    /** Opens Tips_Details with the intent a tip row's click builds, and lets the network settle. */
    static Tips_Details open(int id, String home, String away) throws Exception {
        // Also gives the local server's URL, which the row's logo addresses are built from.
        String server = TestHost.start();
        Games row = new Games();
        row.fixtureId = id;
        row.homeTeam = home;
        row.awayTeam = away;
        row.homeLogo = server + "/logos/northfield.png";
        row.awayLogo = server + "/logos/eastport.png";
        // A bare Activity hosts the adapter and the listener, so the intent the click starts can
        // be read back from its shadow.
        Activity list = launch(Activity.class, new Intent());
        // Builds and starts the intent just as a row click does; the clicked view argument is null
        // here.
        new DetailsClickListener(new TipsAdapter(list, new ArrayList<>()), row).onClick(null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        Tips_Details details = launch(Tips_Details.class, intent);
        TestHost.settle();
        return details;
    }

    /**
     * Shared by every test in the class; it lives until close() empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Closes what the test opened and lets the process lifecycle stop, as it does when a process ends: the next
     * test's SureBetsApp then starts in a stopped process, as on a device.
     */
    @After
    public void close() {
        // Tears down in lifecycle order, pause then stop then destroy. idleFor then moves the main
        // looper's clock forward one second, which runs tasks posted with delays up to that point.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts of the TextViews under view, in layout order: what the user reads there. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Empty TextViews are left out, so a side with no scorers gives List.of().
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void finishedMatchesShowScoreAndScorers() throws Exception {
        // Fixture 1001 is a finished 2-1 match: the status shows FT and the score goes where the
        // time would be.
        Tips_Details ft = open(1001, "Northfield FC", "Eastport United");
        assertEquals(View.VISIBLE, ft.coordinatorLayout.getVisibility());
        assertEquals(View.GONE, ft.progressIndicator.getVisibility());
        assertEquals("Northfield FC", ft.homeNameView.getText().toString());
        assertEquals("FT", ft.statusView.getText().toString());
        assertEquals("2 - 1", ft.matchTimeView.getText().toString());
        // Each scorer appears as "Name (minute)", in the order the goals were scored.
        assertEquals(List.of("K. Stone (23)", "D. Vale (67)"), texts(ft.homeTips));
        assertEquals(List.of("Z. Jude (41)"), texts(ft.awayTips));
        assertEquals(View.VISIBLE, ft.goalIndicator.getVisibility());

        // A shoot-out: the regular score, the shoot-out as the status, shoot-out kicks are no scorers.
        Tips_Details pen = open(1002, "Southgate Rovers", "Highmoor City");
        assertEquals("Pen 4 - 3", pen.statusView.getText().toString());
        assertEquals("1 - 1", pen.matchTimeView.getText().toString());
        assertEquals(List.of("B. Mayo (55)"), texts(pen.homeTips));
        assertEquals(List.of("O. Bell (88)"), texts(pen.awayTips));
    }

    @Test
    public void notStartedMatchShowsCountdownAndKickOff() throws Exception {
        Tips_Details ns = open(1009, "Highmoor City", "Southgate Rovers");
        assertEquals(View.VISIBLE, ns.coordinatorLayout.getVisibility());
        // Kick-off is 150 minutes after the server started.
        assertTrue(ns.statusView.getText().toString(), ns.statusView.getText().toString().matches("0[0-2]:[0-5]\\d:[0-5]\\d"));
        // Before kick-off, the time view holds the kick-off clock time as HH:MM.
        assertTrue(ns.matchTimeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals(List.of(), texts(ns.homeTips));
        assertEquals(View.GONE, ns.goalIndicator.getVisibility());
    }

    @Test
    public void postponedMatchShowsItsStatusAndNoScore() throws Exception {
        Tips_Details pst = open(1004, "Highmoor City", "Lakeside Town");
        assertEquals(View.VISIBLE, pst.coordinatorLayout.getVisibility());
        assertEquals("PST", pst.statusView.getText().toString());
        // A postponed match leaves the time view empty, not showing a score.
        assertEquals("", pst.matchTimeView.getText().toString());
        assertEquals(List.of(), texts(pst.homeTips));
    }

    @Test
    public void menuFollowsTheAppBarAndTheInterstitialShowsOnFinish() throws Exception {
        Tips_Details details = open(1001, "Northfield FC", "Eastport United");
        Menu menu = details.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.share_app).isVisible());
        assertEquals(View.GONE, details.homeBackgroundView.getVisibility());
        // Collapses the app bar with no animation. settle then lets the offset change reach the
        // menu and header, which hides share, shows the home background and moves the score into
        // leagueNameView.
        details.appBarLayout.setExpanded(false, false);
        TestHost.settle();
        assertFalse(menu.findItem(R.id.share_app).isVisible());
        assertEquals(View.VISIBLE, details.homeBackgroundView.getVisibility());
        assertEquals("2 - 1", details.leagueNameView.getText().toString());

        // performIdentifierAction handles the item as if it were selected from the menu. The
        // version dialog's texts are compared exactly, in layout order.
        menu.performIdentifierAction(R.id.app_version, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(List.of("Apps Version Code 38", "Apps Version Name3.8.0", details.getString(R.string.details_write_review)),
                texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.dialog_write_review).performClick();
        assertEquals("market://details?id=" + details.getPackageName(), shadowOf(details).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.close_dialog).performClick();
        assertFalse(dialog.isShowing());
        menu.performIdentifierAction(R.id.share_app, 0);
        assertEquals(Intent.ACTION_SEND, shadowOf(details).getNextStartedActivity().getAction());
        menu.performIdentifierAction(R.id.contact_us, 0);
        assertEquals(ContactUsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The interstitial is loaded while the screen is open and cleared once finish() has run
        // and the looper has settled.
        assertNotNull(details.interstitialAd);
        details.finish();
        TestHost.settle();
        assertNull(details.interstitialAd);
    }

    @Test
    public void refusedStatusCallLeavesTheLoadingState() throws Exception {
        // The local server is started first so that its URL can be restored in the finally block.
        String server = TestHost.start();
        // A database whose node holds a key the API refuses.
        HttpServer database = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] node = ("{\"Header\":\"local\",\"Key\":\"wrong\",\"Url\":\"" + server + "/\"}").getBytes(StandardCharsets.UTF_8);
        // Each request to /apidetails.json gets the same node with a fixed Content-Length. The
        // node's Url points at the real server but its Key is "wrong".
        database.createContext("/apidetails.json", exchange -> {
            exchange.sendResponseHeaders(200, node.length);
            exchange.getResponseBody().write(node);
            exchange.close();
        });
        database.start();
        System.setProperty("surebets.server", "http://127.0.0.1:" + database.getAddress().getPort());
        try {
            // Launched directly rather than through open(), because open() calls TestHost.start,
            // which would set surebets.server back to the local server.
            Tips_Details details = launch(Tips_Details.class, new Intent().putExtra("id", 1001));
            TestHost.settle();
            // The key read from the node is kept. The refused status call leaves the content
            // hidden, the progress view visible with the apisetup message, and the status empty.
            assertEquals("wrong", details.key);
            assertEquals(View.GONE, details.coordinatorLayout.getVisibility());
            assertEquals(View.VISIBLE, details.progressIndicator.getVisibility());
            assertEquals(details.getString(R.string.apisetup), details.messageView.getText().toString());
            assertEquals("", details.statusView.getText().toString());
        } finally {
            System.setProperty("surebets.server", server);
            database.stop(0);
        }
    }
}
