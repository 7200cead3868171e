/*
 * Tests favorites end to end: a PostDetails list row's star writes its tip into favorites.db and
 * deletes it again, and FavoritesActivity reads those rows back. Lists are opened through
 * PostDetailsTest's static helpers, which record each activity so tearDown can close it. saved()
 * counts rows straight from the database, so the checks do not depend on what the screens show.
 * Each test starts the local tips host first and takes its tip from a category's today page, pager
 * position 1.
 */
package com.welvavio.empire.surebetsapp;

import static com.welvavio.empire.surebetsapp.PostDetailsTest.list;
import static com.welvavio.empire.surebetsapp.PostDetailsTest.open;
import static com.welvavio.empire.surebetsapp.PostDetailsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.features.FavoritesDbHelper;

import com.welvavio.empire.surebetsapp.activities.FavoritesActivity;
import com.welvavio.empire.surebetsapp.activities.PostDetails;
import com.welvavio.empire.surebetsapp.models.Games;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The star keeps a tip in favorites.db, and FavoritesActivity lists what was kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FavoritesTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        // Closes every activity started through PostDetailsTest.start during the test, including
        // the FavoritesActivity instances from favorites(), since they share that static list.
        PostDetailsTest.closeAll();
    }

    /** Rows kept for a fixture and tip. */
    private static long saved(Games tip) {
        // A new helper is opened on each call, so the count reflects what the database holds at
        // that moment; for one fixture and tip it should be 0 or 1, and a duplicate insert would
        // count as 2.
        return DatabaseUtils.queryNumEntries(new FavoritesDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(),
                "favorites", "fixture_id=? AND tip=?", new String[]{String.valueOf(tip.fixtureId), tip.tip});
    }

    private static ImageView star(RecyclerView list, int row) {
        // Only rows the RecyclerView has laid out are children, so the index counts from the top
        // of the attached rows; the tall h1200dp screen keeps the rows used here attached.
        return list.getChildAt(row).findViewById(R.id.favorite_icon);
    }

    private static int icon(ImageView star) {
        // The resource id the star's current drawable came from, which separates the outline icon
        // (not saved) from the filled one (saved).
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private static FavoritesActivity favorites() throws Exception {
        // As the Home grid's "Favorites" row opens it.
        return PostDetailsTest.start(FavoritesActivity.class, new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
    }

    @Test
    public void theStarAddsTheTipAndASecondTapRemovesIt() throws Exception {
        // Page 1 of the pager is today's date, and list() returns that page's RecyclerView.
        RecyclerView today = list(page(open("Double Chance", "doublechance"), 1));
        // The fragment's items hold the Games behind each row, so item 1 is the tip shown in row
        // 1.
        Games tip = (Games) page((PostDetails) today.getContext(), 1).items.get(1);
        // Each tap flips three things together: the database row, the toast text and the icon,
        // which starts as the outline and returns to it.
        assertEquals(R.drawable.ic_favorite_border, icon(star(today, 1)));
        star(today, 1).performClick();
        assertEquals(1, saved(tip));
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, icon(star(today, 1)));
        star(today, 1).performClick();
        assertEquals(0, saved(tip));
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_border, icon(star(today, 1)));
    }

    @Test
    public void theSameTipStarredFromTwoListsIsKeptOnce() throws Exception {
        // Two separate PostDetails of one category are both bound before any star is clicked, so
        // each click comes from a list that has not seen the other's save.
        RecyclerView first = list(page(open("Over/Under 2.5", "ov_un_two_five"), 1));
        RecyclerView second = list(page(open("Over/Under 2.5", "ov_un_two_five"), 1));
        Games tip = (Games) page((PostDetails) first.getContext(), 1).items.get(0);
        star(first, 0).performClick();
        star(second, 0).performClick();
        assertEquals(1, saved(tip));
    }

    @Test
    public void favoritesListsTheSavedTipsAndAfterRemovalItsReloadShowsTheEmptyView() throws Exception {
        // Before anything is starred the database has no favorites, so the empty view shows and
        // the content is gone.
        FavoritesActivity none = favorites();
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertEquals(View.GONE, none.contentView.getVisibility());
        RecyclerView today = list(page(open("Home/Win/Draw", "homeawaydraw"), 1));
        Games tip = (Games) page((PostDetails) today.getContext(), 1).items.get(0);
        star(today, 0).performClick();

        // A new FavoritesActivity is started so that it reads the row the star has just written;
        // the first one loaded before that row existed.
        FavoritesActivity activity = favorites();
        RecyclerView saved = activity.findViewById(R.id.favorites_list);
        assertEquals(View.VISIBLE, activity.contentView.getVisibility());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(1, saved.getChildCount());
        assertEquals(tip.homeTeam, ((TextView) saved.getChildAt(0).findViewById(R.id.home_name)).getText().toString());
        assertEquals("Tip : " + tip.tip, ((TextView) saved.getChildAt(0).findViewById(R.id.match_time)).getText().toString());
        assertEquals(1, activity.adContainer.getChildCount());
        assertNotNull(activity.interstitialAd);

        // Unstarring in the favorites list deletes the database row, and the reload button makes
        // the activity read the database again, leaving no favorites and the empty view showing.
        star(saved, 0).performClick();
        activity.findViewById(R.id.favorites_reload).performClick();
        TestHost.settle();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.contentView.getVisibility());
        assertEquals(0, activity.favorites.size());
    }
}
