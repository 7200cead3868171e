// Stands in for the ads-consent SDK (User Messaging Platform, not served here): ConsentInformation.
// The consent-info update answers on the main looper; no consent form is ever required, so ads may be
// requested once the update has succeeded. A test may set refuse to make the update fail.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class ConsentInformation {
    /** Test-only switch: while true the update fails and ads may not be requested. */
    public static volatile boolean refuse;

    private static ConsentInformation instance;

    private boolean updated;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) instance = new ConsentInformation();
        return instance;
    }

    public boolean canRequestAds() {
        return updated && !refuse;
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated, Consumer<FormError> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (refuse) {
                onFailure.accept(new FormError(2, "Consent information could not be updated."));
            } else {
                updated = true;
                Log.i("Consent", "Consent information updated: ads may be requested.");
                onUpdated.run();
            }
        });
    }

    /** No form is required here: the listener is told at once, without an error. */
    public void loadAndShowConsentFormIfRequired(Activity activity, Consumer<FormError> onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.accept(null));
    }
}
