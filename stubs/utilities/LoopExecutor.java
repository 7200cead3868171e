// Stand-in for the Realtime Database's run-loop executor: tasks run in order on one background
// thread.
package utilities;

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
