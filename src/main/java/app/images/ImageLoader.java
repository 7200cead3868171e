package app.images;

import android.content.Context;

import com.welvavio.empire.surebetsapp.SureBetsApp;

/**
 * Loads images from URLs into bitmaps for code that has no view to show them in (notifications).
 * Backed by Glide; start requests on the main thread.
 */
public final class ImageLoader {
    private static ImageLoader instance;

    public final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(SureBetsApp.getAppContext());
        }
        return instance;
    }

    public final ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
