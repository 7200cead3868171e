package app.facts;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener for PostsFragment that drives floatingButton.
 */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
   public final PostsFragment fragment;

   public ScrollVisibilityListener(PostsFragment fragment) {
      this.fragment = fragment;
   }

   // Hides the floating button while scrolling down and shows it again when scrolling up
   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      PostsFragment fragment = this.fragment;
      // A dy of 0, such as a horizontal-only scroll, leaves the button as it is.
      if (dy > 0) {
         fragment.floatingButton.hide();
      } else if (dy < 0) {
         fragment.floatingButton.show();
      }
   }
}
