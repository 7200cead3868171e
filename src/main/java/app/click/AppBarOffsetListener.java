/*
 * Shows the home and away background views and the league name once the app bar has collapsed to
 * within one toolbar height of its full scroll range, and hides them otherwise; the views belong
 * to Tips_Details and only their visibility changes here.
 */
package app.click;

import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final Tips_Details details;
    public AppBarOffsetListener(Tips_Details details) {
        this.details = details;
    }
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.d("verticalOffset", "onOffsetChanged: " + verticalOffset);

        // Offsets are zero or negative while collapsing. Example: scroll range 600 and toolbar 150
        // give a threshold of 450, so -300 hides the views and -450 shows them; 0, fully expanded,
        // always hides them.
        if (verticalOffset == 0 || Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() - details.toolbar.getHeight()) {
            details.homeBackgroundView.setVisibility(View.GONE);
            details.awayBackgroundView.setVisibility(View.GONE);
            details.leagueNameView.setVisibility(View.GONE);
        } else {
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - details.toolbar.getHeight()) {
                details.homeBackgroundView.setVisibility(View.VISIBLE);
                details.awayBackgroundView.setVisibility(View.VISIBLE);
                details.leagueNameView.setVisibility(View.VISIBLE);
            }
        }
    }
}
