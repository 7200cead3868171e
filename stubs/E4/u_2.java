// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 2: a task whose result completes a TaskCompletionSource). Only that dead kind uses it; nothing in the tree creates that kind.
package E4;

public interface u_2 {
    Object a() throws Exception;
}
