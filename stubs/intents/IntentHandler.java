// Stand-in for an internal of a library that was merged into app.tasks.DispatchRunnable (kind 1: a
// receiver handed the broadcast Intent; which library's, its use does not show). Only that dead kind
// uses it; nothing in the tree creates that kind.
package intents;

import android.content.Intent;

public class IntentHandler {
    public Intent lastIntent;

    public void handleIntent(Intent intent) {
        this.lastIntent = intent;
    }
}
