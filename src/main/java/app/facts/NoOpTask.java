/*
 * Runnable with no effect on views or app state: mode 0 calls an empty method, and any other mode
 * only reads a static field into a local.
 */
package app.facts;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class NoOpTask implements Runnable {
    public final int mode;

    public NoOpTask(int mode) {
        this.mode = mode;
    }

    private void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                doNothing();
                return;
            default:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
        }
    }
}
