/*
 * Closes the held dialog on click; type 0 and every other value call the same dismiss, so type
 * does not change the outcome.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
