// Stands in for the Google Mobile Ads SDK (not served here): told when initialize() has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
