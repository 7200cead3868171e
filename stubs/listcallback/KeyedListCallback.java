// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable (kind 9: a
// callback taking a key and a list; which library's, its use does not show). Only that dead kind
// uses it; nothing in the tree creates that kind.
package listcallback;

import java.util.List;

public class KeyedListCallback {
    public String key;
    public List list;

    public void onList(String key, List list) {
        this.key = key;
        this.list = list;
    }
}
