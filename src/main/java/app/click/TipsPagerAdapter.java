/*
 * Supplies the fragments for three ViewPager2 pagers, selected by kind. getItemCount and
 * createFragment must agree on the page count per kind, and pageTitle's arrays must have the same
 * lengths for tab titles to line up. The date pages store their date as an argument at creation
 * time. DatePickedListener later matches that argument against pageDate to find the page to
 * reload.
 */
package app.click;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.facts.DnbTipsFragment;
import app.facts.DoubleChanceFragment;
import app.facts.FactsFragment;
import app.facts.GgTipsFragment;
import app.facts.HeadToHeadFragment;
import app.facts.LeagueTablesFragment;
import app.facts.LineupsFragment;
import app.facts.MatchEventsFragment;
import app.facts.MatchStatsFragment;
import app.facts.OverUnderTipsFragment;
import app.facts.PostsFragment;
import app.facts.TipsDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's pagers. Kind 0 (PostDetails): the date pages yesterday, today and tomorrow, each a
 * PostsFragment with the argument "date". Kind 1 (Tips_Details): the six match tabs. The
 * (FragmentManager, Lifecycle) constructor (FactsFragment): the five odds tabs. The date pages and the
 * match tabs take their titles from pageTitle (title kinds 28 and 29).
 */
public final class TipsPagerAdapter extends FragmentStateAdapter {
    /**
     * 0 means date pages and 1 means match tabs; any other value, including the 2 set by the
     * FragmentManager constructor, means the five odds tabs.
     */
    public final int kind;

    public TipsPagerAdapter(FragmentActivity activity, int kind) {
        super(activity);
        this.kind = kind;
    }

    public TipsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.kind = 2;
    }

    @Override
    public int getItemCount() {
        // The counts 3 and 6 match the lengths of pageTitle's two title arrays.
        switch (kind) {
            case 0:
                return 3;
            case 1:
                return 6;
            default:
                return 5;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        switch (kind) {
            case 0: {
                PostsFragment fragment = new PostsFragment();
                Bundle args = new Bundle();
                // The date is computed once, when the fragment is created, so a page keeps it even
                // if the day changes while the page stays alive.
                args.putString("date", pageDate(position));
                fragment.setArguments(args);
                return fragment;
            }
            case 1:
                switch (position) {
                    case 0:
                        return new FactsFragment();
                    case 1:
                        return new HeadToHeadFragment();
                    case 2:
                        return new LineupsFragment();
                    case 3:
                        return new MatchEventsFragment();
                    case 4:
                        return new MatchStatsFragment();
                    // Position 5 and anything beyond it yield the table tab.
                    default:
                        return new LeagueTablesFragment();
                }
            default:
                switch (position) {
                    case 0:
                        return new TipsDetailFragment();
                    case 1:
                        return new DoubleChanceFragment();
                    case 2:
                        return new OverUnderTipsFragment();
                    case 3:
                        return new GgTipsFragment();
                    // Position 4 and anything beyond it yield DnbTipsFragment.
                    default:
                        return new DnbTipsFragment();
                }
        }
    }

    /** The date of a date page, "yyyy-MM-dd": position 0 yesterday, 1 today, 2 tomorrow. */
    public static String pageDate(int position) {
        Calendar calendar = Calendar.getInstance();
        // The offset is position minus one, in the device's default time zone: 0 gives minus one
        // day, 1 gives today and 2 gives plus one day. Calendar.add carries the change across
        // month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, position - 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** Tab titles: kind 28 the date pages, 29 the match tabs. */
    public static String pageTitle(int kind, int position) {
        if (kind == 28) {
            // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return new String[]{"Yesterday", "Today", "Tomorrow"}[position];
        }
        // Every kind other than 28 gets the six match titles, which follow createFragment's order
        // for kind 1.
        return new String[]{"Facts", "H2H", "Lineups", "Events", "Stats", "Table"}[position];
    }
}
