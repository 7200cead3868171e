package app.click;

import android.content.DialogInterface;

import com.welvavio.empire.surebetsapp.activities.Home;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int tag = Home.requestCode;
        dialogInterface.dismiss();
    }
}
