/*
 * Dialog button handler for Home: type 0 finishes the activity, and any other type opens the
 * system notification settings for this app and then dismisses the dialog.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.welvavio.empire.surebetsapp.activities.Home;

public final class HomeDialogListener implements DialogInterface.OnClickListener {
    public final Home home;
    public final int type;

    public HomeDialogListener(Home home, int type) {
        this.home = home;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                home.finish();
                break;
            default:
                Intent settingsIntent = new Intent();

                // API 26 and later open the app notification settings screen with the package in
                // EXTRA_APP_PACKAGE; older releases open the app details screen addressed by a
                // package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settingsIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                } else {
                    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    settingsIntent.setData(Uri.parse("package:" + home.getPackageName()));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, home.getPackageName());
                } else {
                    // On older releases the package name and uid are also added under plain string
                    // keys.
                    settingsIntent.putExtra("app_package", home.getPackageName());
                    settingsIntent.putExtra("app_uid", home.getApplicationInfo().uid);
                }

                home.startActivity(settingsIntent);
                // The dialog is dismissed after the settings screen is launched, and Home stays
                // open.
                dialog.dismiss();
        }
    }
}
