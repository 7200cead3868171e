package app.consent;

import android.app.Activity;

import app.features.EventDispatcher;

import com.google.android.ump.ConsentInformation;

/**
 * Home's ads consent: the consent information is updated, the consent form shown when one is
 * required, and the outcome (null or the error) handed to the dispatcher.
 */
public final class AdSettings {
    public final ConsentInformation consent;

    public AdSettings(Activity activity) {
        this.consent = ConsentInformation.getInstance(activity);
    }

    public final void gatherConsent(Activity activity, EventDispatcher dispatcher) {
        consent.requestConsentInfoUpdate(activity,
                () -> consent.loadAndShowConsentFormIfRequired(activity, dispatcher::dispatch),
                dispatcher::dispatch);
    }
}
