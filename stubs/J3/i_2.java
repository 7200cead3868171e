// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 6: the future a callable completes). Only that dead kind uses it; nothing in the tree creates that kind.
package J3;

public class i_2 extends x.g_2 {
}
