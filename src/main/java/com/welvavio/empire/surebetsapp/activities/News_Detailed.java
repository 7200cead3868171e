/*
 * Shows the news detail layout and passes its rate button to ActionClickListener type 3, with this
 * activity as context.
 */
package com.welvavio.empire.surebetsapp.activities;

import app.click.ActionClickListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavio.empire.surebetsapp.R;

/**
 * Its rate button (ActionClickListener 3) opens the app's store listing.
 */
public class News_Detailed extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detailed);
        // Type 3 belongs to this screen; News_Detailed_Alt uses type 4.
        findViewById(R.id.rate_button).setOnClickListener(new ActionClickListener(3, this));
    }
}
