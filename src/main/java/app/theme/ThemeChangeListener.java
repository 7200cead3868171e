package app.theme;

import androidx.preference.Preference;


/**
 * Applies the theme chosen in the "themePref" list as soon as it changes (kind 20).
 */
public final class ThemeChangeListener implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public ThemeChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ThemeHelper.applyTheme((String) newValue);
        // The new value is saved as chosen.
        return true;
    }
}
