// Stand-in for WorkManager's Processor (androidx.work.impl.Processor; its lock and its outer
// execution listeners are private there), merged into app.tasks.DispatchRunnable (kind 26: the
// processor telling its listeners that a work ran). Only that dead kind uses it; nothing in the tree
// creates that kind.
package workmanager;

import androidx.work.impl.ExecutionListener;

import java.util.ArrayList;

public class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> outerListeners = new ArrayList<>();
}
