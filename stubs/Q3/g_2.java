// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 9: a callback taking a key and a list). Only that dead kind uses it; nothing in the tree creates that kind.
package Q3;

import java.util.List;

public class g_2 {
    public String key;
    public List list;

    public void i(String key, List list) {
        this.key = key;
        this.list = list;
    }
}
