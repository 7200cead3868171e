// Stands in for the ads-consent SDK (User Messaging Platform, not served here): the FormError as the
// consent steps hand it to their listeners.
package app.events;

public final class Event extends T3.a_2 {
    public Event(int errorCode, String message) {
        super(errorCode, message);
    }
}
