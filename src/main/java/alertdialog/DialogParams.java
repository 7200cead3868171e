package alertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What a DialogBuilder has been told so far; create() applies it to the dialog. */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
