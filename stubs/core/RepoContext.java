// Stand-in for the Realtime Database's context (DatabaseConfig): the run loop its reads run on.
package core;

import utilities.LoopExecutor;

import java.util.concurrent.Executor;

public final class RepoContext {
    public final RunLoop runLoop = new RunLoop();

    /** The database's run loop: one background thread. */
    public static final class RunLoop {
        public final Executor executor = new LoopExecutor();
    }
}
