package app.images;

import android.graphics.Bitmap;

/**
 * Receives the outcome of an ImageLoader request on the main thread: the bitmap, or null when the
 * image could not be loaded.
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
