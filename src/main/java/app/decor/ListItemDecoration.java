package app.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of Home's category grid: every item gets the same margin on each side, so
 * neighbouring cells sit twice that apart.
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(SPACE_DP * parent.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
