// Stand-in for AppCompat's AlertController (package-private there, as are the members read here),
// the alert dialog's controller whose button clicks ActionClickListener kind 8 (a dead merged branch)
// handles as its button handler does: the positive, negative and neutral buttons, the message each
// one sends, the handler told of every click and the dialog it dismisses.
package appcompatdialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertDialogController {
    public View buttonPositive;
    public View buttonNegative;
    public View buttonNeutral;
    public Message buttonPositiveMessage;
    public Message buttonNegativeMessage;
    public Message buttonNeutralMessage;
    public Handler handler;
    public DialogInterface dialog;
}
