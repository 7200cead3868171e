// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 4: a lazily resolved set of providers). Only that dead kind uses it; nothing in the tree creates that kind.
package I3;

import java.util.HashSet;
import java.util.Set;

public class p_2 {
    public final Set<x4.b_2> a = new HashSet<>();
    public volatile Set<Object> b;
}
