// Stand-in for the Realtime Database's core.Context (Firebase is not served; a database's
// DatabaseConfig is one): the run loop its reads run on.
package com.google.firebase.database.core;

import realtimedatabase.LoopExecutor;

import java.util.concurrent.Executor;

public final class Context {
    public final RunLoop runLoop = new RunLoop();

    /** The database's run loop (its DefaultRunLoop): one background thread. */
    public static final class RunLoop {
        public final Executor executor = new LoopExecutor();
    }
}
