// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 26: a work id). Only that dead kind uses it; nothing in the tree creates that kind.
package f1;

public class h_2 {
}
