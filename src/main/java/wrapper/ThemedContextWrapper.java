package wrapper;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context with one more theme overlay applied. */
public final class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
