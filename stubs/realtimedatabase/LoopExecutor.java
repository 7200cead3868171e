// Stand-in for the executor of the Realtime Database's run loop (the thread pool of its
// core.utilities.DefaultRunLoop, which has no class name of its own there; Firebase is not served):
// tasks run in order on one background thread.
package realtimedatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoopExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread loop = new Thread(task, "database-run-loop");
        loop.setDaemon(true);
        return loop;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
