package app.features;

import com.google.android.ump.FormError;
import app.click.HomeCallbacks;

public final class EventDispatcher {
    public final HomeCallbacks bus;

    public EventDispatcher(HomeCallbacks bus) {
        this.bus = bus;
    }

    /**
     * Every error goes to the bus unchanged; nothing is filtered here.
     */
    public final void dispatch(FormError error) {
        bus.onEvent(error);
    }
}
