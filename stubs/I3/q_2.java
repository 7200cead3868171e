// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 3: an optional provider, set once). Only that dead kind uses it; nothing in the tree creates that kind.
package I3;

public class q_2 {
    public static final x4.b_2 d = () -> null;
    public x4.a_2 a;
    public volatile x4.b_2 b = d;
}
