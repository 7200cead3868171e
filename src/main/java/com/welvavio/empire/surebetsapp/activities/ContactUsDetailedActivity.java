package com.welvavio.empire.surebetsapp.activities;

import app.click.RateLinkSpan;
import app.features.LinkifyTransformation;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.empire.surebetsapp.R;

import java.util.Arrays;

/**
 * Shows the topic passed under the "quiz" extra with its answer, whose links open through
 * ChromeUrlSpan, and a link to the app's store listing.
 */
public class ContactUsDetailedActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_detailed);
        setTitle(R.string.contact_us_title);
        String quiz = getIntent().getStringExtra("quiz");
        TextView title = findViewById(R.id.quiz_title);
        TextView answer = findViewById(R.id.quiz_answer);
        TextView rateLink = findViewById(R.id.rate_link);
        title.setText(quiz);
        // The answer sits at the topic's place in the list; an unknown topic shows none.
        int index = Arrays.asList(getResources().getStringArray(R.array.contact_topics)).indexOf(quiz);
        String[] answers = getResources().getStringArray(R.array.contact_answers);
        // The movement method is set first so the text is kept Spannable for the link spans.
        answer.setMovementMethod(LinkMovementMethod.getInstance());
        answer.setText(index >= 0 ? answers[index] : "");
        Linkify.addLinks(answer, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        answer.setTransformationMethod(new LinkifyTransformation());
        SpannableString link = new SpannableString(getString(R.string.rate_link));
        link.setSpan(new RateLinkSpan(this), 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rateLink.setMovementMethod(LinkMovementMethod.getInstance());
        rateLink.setText(link);
    }
}
