// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 26: a work processor, its lock and its execution listeners). Only that dead kind uses it; nothing in the tree creates that kind.
package X0;

import java.util.ArrayList;

public class e_2 {
    public final Object k = new Object();
    public final ArrayList<c_2> j = new ArrayList<>();
}
