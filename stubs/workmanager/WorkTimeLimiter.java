// Stand-in for WorkManager's TimeLimiter (androidx.work.impl.background.greedy.TimeLimiter; its work
// launcher is private there), merged into app.tasks.DispatchRunnable (kind 27: a work that ran out of
// time is stopped through the launcher). Only that dead kind uses it; nothing in the tree creates
// that kind.
package workmanager;

import androidx.work.impl.WorkLauncher;

public class WorkTimeLimiter {
    public WorkLauncher launcher;
}
