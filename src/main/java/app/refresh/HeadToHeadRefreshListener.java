package app.refresh;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.facts.HeadToHeadFragment;

/**
 * Swipe-to-refresh listener chosen by kind; 26 reloads HeadToHeadFragment.
 */
public final class HeadToHeadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object owner;

    public HeadToHeadRefreshListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        HeadToHeadFragment fragment = (HeadToHeadFragment) this.owner;
        // loadData takes the cache path within 24 hours of the last fetch, like the other tabs.
        fragment.loadData();
        Toast.makeText(fragment.getContext(), "Swipe down to Refresh the matches.", Toast.LENGTH_SHORT).show();
    }
}
