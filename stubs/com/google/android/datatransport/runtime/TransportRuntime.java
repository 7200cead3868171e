// Stand-in for data-transport's TransportRuntime (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the transport runtime and its uploader). Only that dead kind
// uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }
}
