// Stand-in for the transport library's alarm receiver (datatransport is not served). Only the
// default mode of app.facts.NoOpTask reads it; nothing in the tree creates that mode.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
