package com.welvavio.empire.surebetsapp.activities;

import app.click.ActionClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.empire.surebetsapp.R;

/**
 * Feedback form: the send button (ActionClickListener 1) mails the message and refuses while no
 * email address is given.
 */
public class FeedbackActivity extends AppCompatActivity {
    /** The address typed by the user, as the one-entry array EXTRA_EMAIL takes; null while empty. */
    public String[] email;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle(R.string.feedback_title);
        EditText emailInput = findViewById(R.id.feedback_email);
        messageInput = findViewById(R.id.feedback_message);
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String address = s.toString().trim();
                email = address.isEmpty() ? null : new String[]{address};
            }
        });
        findViewById(R.id.feedback_send).setOnClickListener(new ActionClickListener(1, this));
    }
}
