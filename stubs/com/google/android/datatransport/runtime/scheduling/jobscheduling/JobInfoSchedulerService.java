// Stand-in for data-transport's JobInfoSchedulerService (datatransport is not served), merged into
// app.tasks.DispatchRunnable (kind 28: the job service finishing its job). $r8$clinit is the field
// that R8 adds for a read that makes the class initialize; its value is unused. Only that dead kind
// uses it; nothing in the tree creates that kind.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int $r8$clinit;
}
