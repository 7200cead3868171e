/*
 * Receives a downloaded bitmap and posts the notification described by the NotificationImageTask
 * that requested it, passing the title, body and image to the service.
 */
package app.features;

import app.images.BitmapCallback;

import android.graphics.Bitmap;

import com.welvavio.empire.surebetsapp.MyFirebaseService;

public final class NotificationImageCallback implements BitmapCallback {
    public final int kind;
    public final Runnable task;

    public NotificationImageCallback(Runnable task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Runnable runnable = this.task;
        // Both kinds run the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0:
                // The task must be a NotificationImageTask, and any other Runnable fails this
                // cast.
                MyFirebaseService service = ((NotificationImageTask) runnable).service;
                service.showNotification(service, ((NotificationImageTask) runnable).title, ((NotificationImageTask) runnable).body, bitmap);
                break;
            default:
                MyFirebaseService service2 = ((NotificationImageTask) this.task).service;
                service2.showNotification(service2, ((NotificationImageTask) this.task).title, ((NotificationImageTask) this.task).body, bitmap);
                break;
        }

    }
}
