// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 27: the holder of the work-spec store). Only that dead kind uses it; nothing in the tree creates that kind.
package B2;

public class f0_2 {
    public Object B;
}
