package app.click;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks with no overrides, so every event keeps the base behavior.
 */
public final class EmptyVideoCallback extends VideoController.VideoLifecycleCallbacks {
}
