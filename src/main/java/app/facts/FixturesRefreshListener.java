/*
 * Serves PostsFragment both as its pull-to-refresh handler and as a Volley error listener. A pull
 * reloads posts for the fragment's "date" argument and shows a toast. A failed request undoes the
 * loading state: it stops the spinner, hides the progress indicator and re-enables the floating
 * button.
 */
package app.facts;

import android.view.View;
import android.os.BaseBundle;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FixturesRefreshListener implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
   public final PostsFragment fragment;

   public FixturesRefreshListener(PostsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      PostsFragment fragment = this.fragment;
      fragment.swipeRefresh.setRefreshing(false);
      fragment.progressIndicator.setVisibility(View.GONE);
      fragment.floatingButton.setEnabled(true);
      Log.d("INTESTITIAL_ADMOB", "onErrorResponse: " + error);
   }

   @Override
   public void onRefresh() {
      PostsFragment fragment = this.fragment;
      BaseBundle args = fragment.getArguments();
      // getArguments() returns null for a fragment created without a bundle, and an empty date is
      // passed then.
      fragment.loadPosts(args != null ? args.getString("date") : "");
      Toast.makeText(fragment.getContext(), "Swipe down to Refresh the matches.", Toast.LENGTH_SHORT).show();
   }
}
