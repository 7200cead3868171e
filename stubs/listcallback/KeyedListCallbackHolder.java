// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable (kind 9: a
// holder of a list callback and its key; which library's, its use does not show). Only that dead
// kind uses it; nothing in the tree creates that kind.
package listcallback;

public class KeyedListCallbackHolder {
    public Object callback;
    public Object key;
}
