/*
 * Shows a settings screen by putting a new SettingsFragment in the activity's root content view.
 * The action bar is titled "Settings", and its up arrow does the same as the back action.
 */
package com.welvavio.empire.surebetsapp.activities;

import app.facts.SettingsFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.ActionBar;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar=getSupportActionBar();

        // Uses the action bar supplied by the theme, because no toolbar is set up here.
        actionBar.setTitle("Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Fills android.R.id.content directly, so no setContentView call is needed.
        transaction.replace(android.R.id.content, new SettingsFragment());
        transaction.commit();

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is routed to the back action; returning true marks it as handled.
        onBackPressed();
        return true;
    }
}
