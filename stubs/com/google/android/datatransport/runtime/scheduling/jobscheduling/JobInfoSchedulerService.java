// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 28: the transport job service; datatransport is not served). Only that dead kind uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int z;
}
