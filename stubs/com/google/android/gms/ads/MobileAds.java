// Stands in for the Google Mobile Ads SDK (not served here). initialize() completes on the main looper;
// every ad load of this stand-in succeeds there with a plain ad unless a test sets failLoads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Test-only switch: while true every load reports a no-fill error instead of an ad. */
    public static volatile boolean failLoads;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Runs the callback on the main looper, where the SDK delivers its results. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The error a load reports while failLoads is set (code 3 = no fill). */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad to show.", "com.google.android.gms.ads");
    }
}
