package app.click;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * Handles two Home actions chosen by action. 0 runs the completeUpdate call, and any other value
 * sends the user home and ends the process.
 */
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
        switch (action) {
            case 0:
                n3.e_2 appUpdateManager = home.appUpdateManager;
                final String packageName = appUpdateManager.c.getPackageName();
                final n3.k updateService = appUpdateManager.a;
                final o3.n_2 serviceClient = updateService.a;
                // Without a service client, the -9 error is logged only when the PlayCore tag
                // allows error level.
                if (serviceClient == null) {
                    Object[] errorArgs = {-9};
                    O3.z_2 logger = n3.k.e;
                    logger.getClass();
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", O3.z_2.j(logger.A, "onError(%d)", errorArgs));
                    }
                    Tasks.forException(new h2.j_2(-9));
                } else {
                    Object[] logArgs = {packageName};
                    O3.z_2 logger2 = n3.k.e;
                    logger2.i("completeUpdate(%s)", logArgs);
                    final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    final n3.g_2 completeTask = new n3.g_2(updateService, taskCompletionSource, taskCompletionSource, packageName, 1);
                    // The work is wrapped twice and posted to the client's handler, so it runs on
                    // that handler's thread rather than in the click call.
                    final n3.g_2 postedTask = new n3.g_2(serviceClient, taskCompletionSource, taskCompletionSource, completeTask, 2);
                    Handler handler = serviceClient.a();
                    handler.post(postedTask);
                    taskCompletionSource.getTask();
                }
                return;
            default:
                int tag = Home.requestCode;
                home.getClass();
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP (0x04000000). The home screen is
                // started first, then this activity finishes and the process exits.
                intent.setFlags(67108864);
                home.startActivity(intent);
                home.finish();
                System.exit(0);
                return;
        }
    }
}
