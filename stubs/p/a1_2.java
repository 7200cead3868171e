// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 9: a holder of a list callback and its key). Only that dead kind uses it; nothing in the tree creates that kind.
package p;

public class a1_2 {
    public Object z;
    public Object B;
}
