/*
 * Holds a final reference to one Home activity.
 */
package app.click;

import com.welvavio.empire.surebetsapp.activities.Home;

public final class HomeRef {
    public final Home home;

    public HomeRef(Home home) {
        this.home = home;
    }
}
