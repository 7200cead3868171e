// Stand-in for Firebase's CustomThreadFactory (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kind 5: a thread factory's priority and strict-mode policy). Only that
// dead kind uses it; nothing in the tree creates that kind.
package com.google.firebase.concurrent;

import android.os.StrictMode;

public class CustomThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
