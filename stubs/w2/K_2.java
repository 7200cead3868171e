// Stands in for the ads-consent SDK (User Messaging Platform, not served here): ConsentInformation.
// The consent-info update answers on the main looper; no consent form is ever required, so ads may be
// requested once the update has succeeded. A test may set refuse to make the update fail.
package w2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.events.Event;

import java.util.function.Consumer;

public final class K_2 {
    /** Test-only switch: while true the update fails and ads may not be requested. */
    public static volatile boolean refuse;

    private static K_2 instance;

    private boolean updated;

    private K_2() {
    }

    public static synchronized K_2 getInstance(Context context) {
        if (instance == null) instance = new K_2();
        return instance;
    }

    /** canRequestAds(). */
    public boolean a() {
        return updated && !refuse;
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated, Consumer<Event> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refuse) {
                onFailure.accept(new Event(2, "Consent information could not be updated."));
            } else {
                updated = true;
                Log.i("Consent", "Consent information updated: ads may be requested.");
                onUpdated.run();
            }
        });
    }

    /** No form is required here: the listener is told at once, without an error. */
    public void loadAndShowConsentFormIfRequired(Activity activity, Consumer<Event> onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.accept(null));
    }
}
