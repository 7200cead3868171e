// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 6: the holder of that future). Only that dead kind uses it; nothing in the tree creates that kind.
package V0;

public class i_2 {
    public Object A;
}
