// Stand-in for Crashlytics' ReportQueue (Firebase is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the report queue flushing its transport). Only that dead kind
// uses it; nothing in the tree creates that kind.
package com.google.firebase.crashlytics.internal.send;

import com.google.android.datatransport.runtime.TransportImpl;

public class ReportQueue {
    public TransportImpl transport;
}
