// Stand-in for data-transport's Uploader (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the uploader a forced send goes through). Only that dead kind
// uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public class Uploader {
    public TransportContext lastContext;
    public int lastAttempt;

    public void logAndUpdateState(TransportContext transportContext, int attemptNumber) {
        this.lastContext = transportContext;
        this.lastAttempt = attemptNumber;
    }
}
