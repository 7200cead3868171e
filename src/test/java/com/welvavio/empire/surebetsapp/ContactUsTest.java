/*
 * Walks the contact screens. A tapped list item starts the detail activity with its question in
 * the "quiz" extra, and the detail activity is built from that same intent. The spans in its
 * answer and rate texts are then clicked directly to check the intents they start, including the
 * toast when no activity can take the store link.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;

import app.click.RateLinkSpan;
import app.features.ChromeUrlSpan;

import com.welvavio.empire.surebetsapp.activities.ContactUsActivity;
import com.welvavio.empire.surebetsapp.activities.ContactUsDetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    /** A tapped topic opens its answer, whose web link opens in Chrome and whose rate link opens the store listing. */
    @Test
    public void topicOpensItsAnswerWithChromeAndRateLinks() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // Clicks position 1 with id 1; no item view is needed for the listener to fire.
        contact.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(contact).getNextStartedActivity();
        assertEquals("Rate the app", intent.getStringExtra("quiz"));

        // Rebuilding from the captured intent checks that the extras carry everything the detail
        // screen needs.
        ContactUsDetailedActivity detail = Robolectric.buildActivity(ContactUsDetailedActivity.class, intent).setup().get();
        assertEquals("Rate the app", ((TextView) detail.findViewById(R.id.quiz_title)).getText().toString());
        TextView answer = detail.findViewById(R.id.quiz_answer);
        // The first web-link span in the answer text is the one tested.
        ChromeUrlSpan[] links = ((Spanned) answer.getText()).getSpans(0, answer.length(), ChromeUrlSpan.class);
        links[0].onClick(answer);
        Intent chrome = shadowOf(detail).getNextStartedActivity();
        // The span pins its view intent to the browser's package rather than leaving the choice to
        // the system.
        assertEquals("com.android.chrome", chrome.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.welvavio.empire.surebetsapp", chrome.getDataString());

        TextView rate = detail.findViewById(R.id.rate_link);
        RateLinkSpan rateLink = ((Spanned) rate.getText()).getSpans(0, rate.length(), RateLinkSpan.class)[0];
        rateLink.onClick(rate);
        assertEquals("market://details?id=com.welvavio.empire.surebetsapp",
                shadowOf(detail).getNextStartedActivity().getDataString());
        // With activity checking on, startActivity fails when no installed activity resolves the
        // intent, and the span then shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
        rateLink.onClick(rate);
        assertEquals("Unable to find play store", ShadowToast.getTextOfLatestToast());
    }
}
