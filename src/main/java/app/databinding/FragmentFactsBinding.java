/*
 * Holds direct references to the facts layout's views, so FactsFragment and its callbacks can
 * reach them without repeated lookups. ActivityRunnable kind 7, for example, reads adContainer
 * from the fragment's binding and replaces the container's children with a banner.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of the facts layout that FactsFragment and its callbacks use, in the order
 * FactsFragment passes them after checking each one.
 */
public final class FragmentFactsBinding {
    /**
     * The top-level view of the facts layout.
     */
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final AppCompatButton homePercentText;
    public final AppCompatButton drawPercentText;
    public final AppCompatButton awayPercentText;
    public final ImageView leagueLogo;
    public final TextView dateText;
    public final TextView refereeText;
    public final TextView leagueText;
    public final TextView venueText;
    /**
     * A row container separate from refereeText, so the whole referee line can be handled apart
     * from its text.
     */
    public final LinearLayout refereeRow;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final RecyclerView homeRecycler;
    public final RecyclerView awayRecycler;
    public final TextView winnerText;
    public final TextView adviceText;
    public final TextView awayTeamName;
    public final TextView homeTeamName;

    /**
     * Only assigns each argument to the field of the same name and checks nothing. awayTeamName
     * comes before homeTeamName, and both are TextViews, so swapping them at the call site
     * compiles and silently exchanges the team names.
     */
    public FragmentFactsBinding(RelativeLayout root, FrameLayout adContainer, AppCompatButton homePercentText,
            AppCompatButton drawPercentText, AppCompatButton awayPercentText, ImageView leagueLogo, TextView dateText,
            TextView refereeText, TextView leagueText, TextView venueText, LinearLayout refereeRow, TabLayout tabLayout,
            ViewPager2 viewPager, RecyclerView homeRecycler, RecyclerView awayRecycler, TextView winnerText,
            TextView adviceText, TextView awayTeamName, TextView homeTeamName) {
        this.root = root;
        this.adContainer = adContainer;
        this.homePercentText = homePercentText;
        this.drawPercentText = drawPercentText;
        this.awayPercentText = awayPercentText;
        this.leagueLogo = leagueLogo;
        this.dateText = dateText;
        this.refereeText = refereeText;
        this.leagueText = leagueText;
        this.venueText = venueText;
        this.refereeRow = refereeRow;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.homeRecycler = homeRecycler;
        this.awayRecycler = awayRecycler;
        this.winnerText = winnerText;
        this.adviceText = adviceText;
        this.awayTeamName = awayTeamName;
        this.homeTeamName = homeTeamName;
    }
}
