// Stand-in for data-transport's SQLiteEventStore (datatransport is not served): only its Function,
// the function the event store runs on its database (app.click.TaskResultHandler's default apply
// branch, a dead merged branch, lists the stored transport contexts with one).
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
    private SQLiteEventStore() {
    }

    public interface Function {
        Object apply(Object input);
    }
}
