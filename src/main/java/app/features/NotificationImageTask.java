/*
 * Starts an image download for a push notification; when the bitmap arrives,
 * NotificationImageCallback shows the notification with this task's title and body.
 */
package app.features;

import app.images.ImageLoader;

import com.welvavio.empire.surebetsapp.MyFirebaseService;

public final class NotificationImageTask implements Runnable {
    public final int variant;
    public final String url;
    public final String title;
    public final String body;
    public final MyFirebaseService service;

    public NotificationImageTask(MyFirebaseService service, String url, String title, String body, int variant) {
        this.variant = variant;
        this.url = url;
        this.title = title;
        this.body = body;
        this.service = service;
    }

    @Override
    public final void run() {
        // Variant 0 maps to callback kind 0, and every other value maps to kind 1.
        switch (this.variant) {
            case 0:
                // The task passes itself so the callback can read the service, title and body.
                ImageLoader.getInstance().load(this.url).into(new NotificationImageCallback((Runnable) this, 0));
                break;
            default:
                ImageLoader.getInstance().load(this.url).into(new NotificationImageCallback((Runnable) this, 1));
                break;
        }

    }
}
