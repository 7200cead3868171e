package app.click;

import android.view.MenuItem;

import com.google.android.material.appbar.AppBarLayout;
import com.welvavio.empire.surebetsapp.activities.Tips_Details;

/**
 * Shows the share item while the match header is open and hides it once the collapsed bar shows
 * the team backgrounds and score (the same point AppBarOffsetListener uses).
 */
public final class MenuItemInitializer implements AppBarLayout.OnOffsetChangedListener {
    public final Tips_Details details;
    public final MenuItem shareItem;

    public MenuItemInitializer(Tips_Details details, MenuItem shareItem) {
        this.details = details;
        this.shareItem = shareItem;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        shareItem.setVisible(verticalOffset == 0 || Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() - details.toolbar.getHeight());
    }
}
