// Stands in for the Google Mobile Ads SDK (not served here): the status initialize() reports (all ready).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    @Override
    public String toString() {
        return "ready";
    }
}
