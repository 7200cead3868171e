// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 25: a request priority). Only that dead kind uses it; nothing in the tree creates that kind.
package P1;

public enum d_2 {
    HIGHEST
}
