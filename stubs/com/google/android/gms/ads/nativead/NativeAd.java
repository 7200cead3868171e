// Stands in for the Google Mobile Ads SDK (not served here): a plain native ad (headline, body, no video).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final MediaContent mediaContent = new MediaContent();
    private boolean destroyed;

    public String getHeadline() {
        return destroyed ? null : "Test Ad";
    }

    public String getBody() {
        return destroyed ? null : "A plain native ad.";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
