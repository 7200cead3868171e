/*
 * Checks the rate button on both news screens: it starts an activity for the store URL, and when
 * that start fails it shows a toast instead.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.welvavio.empire.surebetsapp.activities.News_Detailed;
import com.welvavio.empire.surebetsapp.activities.News_Detailed_Alt;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateButtonsTest {

    /** Each news screen's rate button opens the store listing, or says so when no store app is there. */
    @Test
    public void rateButtonsOpenTheStoreOrToastWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> type : Arrays.asList(News_Detailed.class, News_Detailed_Alt.class)) {
            Activity news = Robolectric.buildActivity(type).setup().get();
            news.findViewById(R.id.rate_button).performClick();
            // By default Robolectric records a started activity without checking that anything
            // handles it, so the store intent is recorded.
            assertEquals("market://details?id=com.welvavio.empire.surebetsapp",
                    shadowOf(news).getNextStartedActivity().getDataString());
            // With activity checks on, an intent nothing resolves throws
            // ActivityNotFoundException, and the screen answers with the toast.
            shadowOf(app).checkActivities(true);
            news.findViewById(R.id.rate_button).performClick();
            assertEquals(type.getSimpleName(), "Unable to find play store", ShadowToast.getTextOfLatestToast());
            // Both are reset so the next screen starts from the same state.
            shadowOf(app).checkActivities(false);
            ShadowToast.reset();
        }
    }
}
