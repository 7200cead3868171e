package B2;

import androidx.preference.Preference;

import app.theme.ThemeHelper;

/**
 * Applies the theme chosen in the "themePref" list as soon as it changes (kind 20).
 */
public final class D_2 implements Preference.OnPreferenceChangeListener {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        ThemeHelper.applyTheme((String) newValue);
        // The new value is saved as chosen.
        return true;
    }
}
