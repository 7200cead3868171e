package styleable;

import com.welvavio.empire.surebetsapp.R;

/**
 * Attribute sets read with obtainStyledAttributes, in the index order their readers use.
 */
public final class Styleables {
    /** The Material alert dialog's: 0-3 background inset bottom, end, start, top; 4 background tint. */
    public static final int[] dialogBackground = {
            R.attr.backgroundInsetBottom, R.attr.backgroundInsetEnd, R.attr.backgroundInsetStart,
            R.attr.backgroundInsetTop, R.attr.backgroundTint
    };

    private Styleables() {
    }
}
