package app.consent;

import android.app.Activity;

import app.features.EventDispatcher;

/**
 * Home's ads consent: the consent information is updated, the consent form shown when one is
 * required, and the outcome (null or the error) handed to the dispatcher.
 */
public final class AdSettings {
    public final w2.K_2 consent;

    public AdSettings(Activity activity) {
        this.consent = w2.K_2.getInstance(activity);
    }

    public final void gatherConsent(Activity activity, EventDispatcher dispatcher) {
        consent.requestConsentInfoUpdate(activity,
                () -> consent.loadAndShowConsentFormIfRequired(activity, dispatcher::dispatch),
                dispatcher::dispatch);
    }
}
