package builder;

import alertdialog.CompatAlertDialog;
import alertdialog.DialogParams;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Alert dialog builder (the AlertDialog.Builder part of the Material dialog builder): collects
 * title, message, view and buttons in params, and create() builds the dialog in the given theme.
 */
public class DialogBuilder {
    public final DialogParams params;
    public final int theme;

    public DialogBuilder(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public DialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    /** The negative button. */
    public void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
    }

    public CompatAlertDialog create() {
        DialogParams p = params;
        CompatAlertDialog dialog = new CompatAlertDialog(p.context, theme);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        if (p.view != null) dialog.setView(p.view);
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        return dialog;
    }
}
