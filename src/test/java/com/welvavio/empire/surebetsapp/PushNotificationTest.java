/*
 * Tests that a push message handled by MyFirebaseService posts a notification carrying the
 * message's title and body. When the message's image loads it is attached as the big picture;
 * otherwise the body is set as big text. deliver() builds the message intent, checks that the
 * manifest routes it to the service, runs the service and waits for the notification. Image URLs
 * point at the local host, whose base address TestHost.start returns.
 */
package com.welvavio.empire.surebetsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** Android starts the service the manifest names for the message; the posted notification is returned. */
    private Notification deliver(String image) throws Exception {
        // Title, body and the optional image travel as plain extras of the messaging event.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("title", "Today's tips").putExtra("body", "Five new picks");
        if (image != null) push.putExtra("image", image);
        // Resolving the intent shows that the manifest declares this service for the action.
        assertEquals(MyFirebaseService.class.getName(), app.getPackageManager().resolveService(push, 0).serviceInfo.name);
        // Clears earlier notifications so that get(0) below is the one this message posts.
        manager.cancelAll();
        Robolectric.buildService(MyFirebaseService.class, push).create().startCommand(0, 1);
        // The notification may come only after the image load, so the host is settled up to 20
        // times until one appears; if none does, get(0) throws.
        for (int i = 0; i < 20 && shadowOf(manager).size() == 0; i++) TestHost.settle();
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Today's tips", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Five new picks", posted.extras.getString(Notification.EXTRA_TEXT));
        return posted;
    }

    @Test
    public void pushWithImagePostsItWithTheLoadedPicture() throws Exception {
        String server = TestHost.start();
        Bitmap picture = deliver(server + "/logos/northfield.png").extras.getParcelable(Notification.EXTRA_PICTURE);
        // A bitmap with the expected width shows the picture was taken from the served image.
        assertEquals(64, picture.getWidth());
    }

    /** Without an image, or when it fails to load, the text alone is posted. */
    @Test
    public void pushWithoutOrWithFailingImagePostsTheTextAlone() throws Exception {
        String server = TestHost.start();
        for (String image : new String[]{null, server + "/logos/no.such.png"}) {
            Notification posted = deliver(image);
            assertNull(posted.extras.getParcelable(Notification.EXTRA_PICTURE));
            // Without a picture, the body is also set as big text.
            assertEquals("Five new picks", posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        }
    }
}
