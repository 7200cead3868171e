// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): the service
// the app's push handler extends. A message is handed to onMessageReceived by whoever delivers it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
