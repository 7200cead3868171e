package app.click;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * The types of target and extra depend on kind. Kind 0 needs a Home and an AlertDialog, and any
 * other kind needs a Snackbar and a HomeActionClickListener. A mismatch throws ClassCastException.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogButtonClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Home home = (Home) target;
                NativeAd nativeAd = home.nativeAd;
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                home.cleanupAds();
                ((AlertDialog) extra).dismiss();
                return;
            default:
                Snackbar bar = (Snackbar) target;
                ((HomeActionClickListener) extra).onClick(v);
                bar.dismiss();
                return;
        }
    }
}
