/*
 * Runs one of two actions on a view click, chosen by the action number given at construction.
 * Action 0 asks Home's update manager to finish installing an already downloaded update. Any other
 * value opens the device home screen and ends the app.
 */
package app.click;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.welvavio.empire.surebetsapp.activities.Home;

public final class HomeActionClickListener implements View.OnClickListener {
    public final int action;
    public final Home home;

    public HomeActionClickListener(Home home, int action) {
        this.action = action;
        this.home = home;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final Home home = this.home;
        // Only 0 is handled on its own, so every other action value ends the process.
        switch (action) {
            case 0:
                home.updateManager.completeUpdate();
                return;
            default:
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // The home screen is started first, then this activity finishes and the process exits.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.startActivity(intent);
                home.finish();
                System.exit(0);
                return;
        }
    }
}
