// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 26: an execution listener). Only that dead kind uses it; nothing in the tree creates that kind.
package X0;

public interface c_2 {
    void b(f1.h_2 workId, boolean needsReschedule);
}
