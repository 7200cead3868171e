// Stand-in for data-transport's TransportImpl (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the transport and the context it sends in). Only that dead
// kind uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime;

public class TransportImpl {
    public Object transportContext;
}
