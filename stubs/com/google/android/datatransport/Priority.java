// Stand-in for data-transport's Priority (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the priority a forced upload is sent with). Only that dead
// kind uses it; nothing in the tree creates that kind.
package com.google.android.datatransport;

public enum Priority {
    HIGHEST
}
