// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 25: an upload sender and the request it holds). Only that dead kind uses it; nothing in the tree creates that kind.
package V3;

public class c_2 {
    public Holder h;

    public static class Holder {
        public Object B;
    }
}
