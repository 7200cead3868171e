package app.click;

import androidx.fragment.app.Fragment;

import app.facts.PostsFragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.welvavio.empire.surebetsapp.activities.PostDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date picker's OK button on PostDetails: the chosen date's page is selected when the pager has
 * one; otherwise the current page shows the tips of that date.
 */
public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final PostDetails postDetails;

    public DatePickedListener(PostDetails postDetails) {
        this.postDetails = postDetails;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        // The picker gives the chosen day as its midnight in UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(selection));
        for (int position = 0; position < PostDetails.viewPager.getAdapter().getItemCount(); position++) {
            if (date.equals(TipsPagerAdapter.pageDate(position))) {
                PostDetails.viewPager.setCurrentItem(position);
                return;
            }
        }
        String pageDate = TipsPagerAdapter.pageDate(PostDetails.viewPager.getCurrentItem());
        for (Fragment fragment : postDetails.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PostsFragment && fragment.getArguments() != null
                    && pageDate.equals(fragment.getArguments().getString("date"))) {
                ((PostsFragment) fragment).loadPosts(date);
            }
        }
    }
}
