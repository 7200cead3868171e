// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 8: a keyed flag store). Only that dead kind uses it; nothing in the tree creates that kind.
package O3;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    public final Map<String, Boolean> values = new HashMap<>();

    public void c(String key, Boolean value) {
        values.put(key, value);
    }
}
