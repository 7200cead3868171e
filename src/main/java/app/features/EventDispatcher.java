package app.features;

import com.google.android.ump.FormError;
import app.click.HomeCallbacks;

public final class EventDispatcher {
    public final HomeCallbacks callbacks;

    public EventDispatcher(HomeCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Every outcome goes to the callbacks unchanged; nothing is filtered here.
     */
    public final void dispatch(FormError error) {
        callbacks.onConsentGathered(error);
    }
}
