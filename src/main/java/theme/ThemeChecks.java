package theme;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;

/** The theme checks a Material component makes before reading its attributes (ThemeEnforcement). */
public final class ThemeChecks {
    private ThemeChecks() {
    }

    /** Throws unless the context has an AppCompat (or descendant) theme. */
    public static void checkTheme(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        ThemeEnforcement.checkAppCompatTheme(context);
    }

    /** Throws when the given text-appearance attributes are required by the theme but unset. */
    public static void checkAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
                                       int defStyleRes, int[] textAppearanceResIndices) {
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes,
                textAppearanceResIndices).recycle();
    }
}
