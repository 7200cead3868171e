package com.welvavio.empire.surebetsapp;

import app.features.NotificationImageTask;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * Shows each push message as a notification; a message with an image is shown once the image has
 * loaded (NotificationImageTask, NotificationImageCallback).
 */
public class MyFirebaseService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A message without a notification part has nothing to show.
        if (notification == null) {
            return;
        }
        String title = notification.getTitle();
        String body = notification.getBody();
        Uri imageUrl = notification.getImageUrl();
        if (imageUrl != null) {
            // Image requests start on the main thread; the notification follows when the image
            // arrives.
            new Handler(Looper.getMainLooper()).post(new NotificationImageTask(this, imageUrl.toString(), title, body, 0));
        } else {
            showNotification(this, title, body, null);
        }
    }

    public final void showNotification(Context context, String title, String body, Bitmap image) {
        String channelId = context.getString(R.string.notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }

        // A tap opens the app at Home.
        Intent intent = new Intent(context, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        if (image != null) {
            builder.setLargeIcon(image)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        } else {
            // Without an image (none sent, or it failed to load) the text alone is shown.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        }
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
