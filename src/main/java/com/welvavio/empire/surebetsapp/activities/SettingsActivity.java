package com.welvavio.empire.surebetsapp.activities;

import app.facts.SettingsFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import fragment.FragmentManager;
import fragment.FragmentTransaction;

import actionbar.ActionBarHandle;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHandle actionBar=n();

        actionBar.setTitle("Settings");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.enableHomeButton();

        FragmentManager manager = k();
        FragmentTransaction transaction = new FragmentTransaction(manager);
        // The settings fragment is placed in the platform content container, since no layout is
        // set here.
        transaction.f(android.R.id.content, new SettingsFragment(), null, 2);
        transaction.d(false);

    }

    @Override
    public final boolean p() {
        onBackPressed();
        return true;
    }
}
