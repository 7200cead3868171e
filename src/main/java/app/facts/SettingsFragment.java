/*
 * Builds the settings screen; only the theme list gets a change listener, ThemeChangeListener in
 * mode 20.
 */
package app.facts;

import app.theme.ThemeChangeListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.welvavio.empire.surebetsapp.R;

/**
 * Inflates R.xml.preferences and attaches a handler to the "themePref" list.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.preferences, rootKey);

    androidx.preference.Preference themePref = findPreference("themePref");
    // findPreference yields null when the key is absent and the cast passes null through; a
    // themePref of another Preference type would throw ClassCastException here.
    androidx.preference.ListPreference listPreference = (androidx.preference.ListPreference) themePref;
    if (listPreference != null) {
      listPreference.setOnPreferenceChangeListener(new ThemeChangeListener(20));
    }
  }
}
