// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable (kind 2: a
// task whose result completes a TaskCompletionSource; which library's, its use does not show). Only
// that dead kind uses it; nothing in the tree creates that kind.
package tasks;

public interface ResultCallable {
    Object call() throws Exception;
}
