// Stand-in for data-transport's Priority (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 25: the priority a forced upload is sent with) and
// app.click.TaskResultHandler (the default apply branch: a stored context's priority, through
// PriorityMapping). Only those dead branches use it; nothing in the tree creates them.
package com.google.android.datatransport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
