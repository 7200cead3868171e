// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 6: a resolvable future, set with a value or an exception). Only that dead kind uses it; nothing in the tree creates that kind.
package x;

public class g_2 {
    public Object value;
    public Throwable exception;

    public boolean s(Object value) {
        this.value = value;
        return true;
    }

    public boolean v(Throwable exception) {
        this.exception = exception;
        return true;
    }
}
