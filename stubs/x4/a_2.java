// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 3: a handler waiting for a deferred provider). Only that dead kind uses it; nothing in the tree creates that kind.
package x4;

public interface a_2 {
    void h(b_2 provider);
}
