// Stand-in for data-transport's TransportContext (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: a transport context, copied with a priority). Only that dead
// kind uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public class TransportContext {
    public Priority priority;

    public TransportContext withPriority(Priority priority) {
        TransportContext copy = new TransportContext();
        copy.priority = priority;
        return copy;
    }
}
