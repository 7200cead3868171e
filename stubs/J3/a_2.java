// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 5: a thread factory's priority and strict-mode policy). Only that dead kind uses it; nothing in the tree creates that kind.
package J3;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
