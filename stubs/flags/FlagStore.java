// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable (kind 8: a
// keyed flag store; which library's, its use does not show). Only that dead kind uses it; nothing in
// the tree creates that kind.
package flags;

import java.util.HashMap;
import java.util.Map;

public class FlagStore {
    public final Map<String, Boolean> values = new HashMap<>();

    public void put(String key, Boolean value) {
        values.put(key, value);
    }
}
