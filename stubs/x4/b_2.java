// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kinds 3 and 4: a provider of a component). Only that dead kind uses it; nothing in the tree creates that kind.
package x4;

public interface b_2 {
    Object get();
}
