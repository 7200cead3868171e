/*
 * Tests two screens reached from Home's menu. Settings has a theme list that sets AppCompat's
 * night mode and saves the choice. Feedback needs an email before it mails the message. Each
 * activity is opened through open(), which records its controller before setup so close() can end
 * it after the test. Home is started and settled first in both tests, and the next screen is built
 * from the intent its menu item started.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.welvavio.empire.surebetsapp.activities.FeedbackActivity;
import com.welvavio.empire.surebetsapp.activities.Home;
import com.welvavio.empire.surebetsapp.activities.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndFeedbackTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Stops the activities so that the process lifecycle, which outlives the test, stops too (700 ms later). */
    @After
    public void close() {
        // close takes each controller through the rest of its lifecycle to destroyed.
        opened.forEach(ActivityController::close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Home's menu opens Settings; the theme picked in its list applies at once and again at the next start. */
    @Test
    public void themeChosenInSettingsAppliesNowAndAtNextStart() throws Exception {
        TestHost.start();
        Home home = open(Robolectric.buildActivity(Home.class)).get();
        TestHost.settle();
        // The menu item only starts Settings through an intent; the test then builds
        // SettingsActivity from that intent itself.
        shadowOf(home).clickMenuItem(R.id.home_settings);
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = open(Robolectric.buildActivity(SettingsActivity.class, intent)).get();
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Clicking the preference opens its list dialog; idling lets the dialog show before it is
        // fetched.
        fragment.findPreference("themePref").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView themes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        themes.performItemClick(null, 2, 2); // "Dark"
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is saved as "dark" in the default preferences and applied to AppCompat at
        // once.
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(settings).getString("themePref", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The next start: a new process knows no night mode until SureBetsApp reads the saved value.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // Calling onCreate again repeats the application start, which reads the saved value back
        // into the night mode.
        settings.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    /** Feedback, from Home's menu, refuses to send without an email, then mails the message from the given address. */
    @Test
    public void feedbackNeedsAnEmailThenMailsTheMessage() throws Exception {
        TestHost.start();
        Home home = open(Robolectric.buildActivity(Home.class)).get();
        TestHost.settle();
        shadowOf(home).clickMenuItem(R.id.home_feedback);
        FeedbackActivity feedback =
                open(Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity())).get();
        shadowOf(feedback).clearNextStartedActivities(); // Home's notification permission request
        ((EditText) feedback.findViewById(R.id.feedback_message)).setText("More tips please");
        // With a message but no email, send only shows the toast and starts nothing.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("please provide your email address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback_email)).setText("fan@example.org");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The mail is wrapped in a chooser; the inner SENDTO intent has a mailto URI for the
        // feedback address, the user's address in EXTRA_EMAIL and the message as its text.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("contact@feedback.example", mail.getData().getSchemeSpecificPart());
        assertArrayEquals(new String[]{"fan@example.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("More tips please", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        // Recorded before setup, so the controller is still closed if setup throws.
        opened.add(controller);
        return controller.setup();
    }
}
