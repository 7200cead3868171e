// Stands in for the Google Mobile Ads SDK (not served here): events of an ad loaded through AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
