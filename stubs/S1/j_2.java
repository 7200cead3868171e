// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 25: an upload request, copied with a priority). Only that dead kind uses it; nothing in the tree creates that kind.
package S1;

public class j_2 {
    public P1.d_2 priority;

    public j_2 b(P1.d_2 priority) {
        j_2 copy = new j_2();
        copy.priority = priority;
        return copy;
    }
}
