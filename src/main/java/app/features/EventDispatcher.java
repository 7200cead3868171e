package app.features;

import app.events.Event;
import app.click.HomeCallbacks;

public final class EventDispatcher {
    public final HomeCallbacks bus;

    public EventDispatcher(HomeCallbacks bus) {
        this.bus = bus;
    }

    /**
     * Every event goes to the bus unchanged; nothing is filtered here.
     */
    public final void dispatch(Event event) {
        bus.onEvent(event);
    }
}
