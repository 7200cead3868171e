/*
 * Handles a user cancelling the ad dialog: it destroys the native ad that Home holds, lets Home
 * clean up its ads, then dismisses the dialog. The button handler in DialogButtonClickListener
 * (kind 0) runs the same three steps.
 */
package app.click;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.ads.nativead.NativeAd;
import com.welvavio.empire.surebetsapp.activities.Home;

public final class AdDialogCancelListener implements DialogInterface.OnCancelListener {
    public final Home home;
    public final AlertDialog dialog;

    public AdDialogCancelListener(Home home, AlertDialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The ad is destroyed before cleanupAds runs, and only when Home still holds one.
        NativeAd nativeAd = home.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        home.cleanupAds();
        dialog.dismiss();
    }
}
