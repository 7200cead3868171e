// Stand-in for the alert dialog controller whose button clicks ActionClickListener kind 8 (a dead merged
// branch) forwards: the three buttons, the message each one sends, and the handler told of every click.
package app.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class AlertButtonHandler {
    public View button1;
    public View button2;
    public View button3;
    public Message button1Message;
    public Message button2Message;
    public Message button3Message;
    public Handler handler;
    public DialogInterface dialogInterface;
}
