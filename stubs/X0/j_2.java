// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 27: a work token). Only that dead kind uses it; nothing in the tree creates that kind.
package X0;

public class j_2 {
}
