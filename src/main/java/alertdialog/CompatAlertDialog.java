package alertdialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog DialogBuilder creates: a platform AlertDialog, the type Home's dialog listeners
 * cast it to.
 */
public class CompatAlertDialog extends AlertDialog {
    public CompatAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
