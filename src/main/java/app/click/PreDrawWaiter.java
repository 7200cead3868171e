/*
 * Holds back Home's first frames until AdMob is ready. Each draw pass is cancelled while
 * Home.adMobReady is false. Once the flag is set, the listener removes itself and lets drawing go
 * ahead.
 */
package app.click;

import android.view.View;
import android.view.ViewTreeObserver;

import com.welvavio.empire.surebetsapp.activities.Home;

public final class PreDrawWaiter implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Home home;

    public PreDrawWaiter(Home home, View view) {
        this.view = view;
        this.home = home;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (home.adMobReady) {
            // Removing the listener here means the flag check stops after the first pass that is
            // allowed through.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        // Returning false cancels this draw pass, so the view stays undrawn until a later pass
        // finds the flag set.
        return false;
    }
}
