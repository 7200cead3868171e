// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable
// (kind 1: a receiver handed the broadcast Intent). Only that dead kind uses it; nothing in the tree creates that kind.
package B2;

import android.content.Intent;

public class c1_2 {
    public Intent lastIntent;

    public void a(Intent intent) {
        this.lastIntent = intent;
    }
}
