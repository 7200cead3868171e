package viewcompat;

import java.util.WeakHashMap;

/** The per-view map kept beside ViewCompat (RoundedAlertDialog only reads it). */
public final class ScrollListener {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ScrollListener() {
    }
}
