// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): the service the app's push
// handler extends. Android starts it with the MESSAGING_EVENT intent that carries one message in its extras (title,
// body, image URL); the message is handed to onMessageReceived on a background thread, then the service stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteMessage message = new RemoteMessage(intent.getExtras());
        new Thread(() -> {
            onMessageReceived(message);
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
