// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): one push message read from the extras
// it was delivered with ("title", "body", "image"); with neither a title nor a body it has no notification part.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        boolean shown = extras != null && (extras.containsKey("title") || extras.containsKey("body"));
        notification = shown ? new Notification(extras.getString("title"), extras.getString("body"),
                extras.containsKey("image") ? Uri.parse(extras.getString("image")) : null) : null;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
