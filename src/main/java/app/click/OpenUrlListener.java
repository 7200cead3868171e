package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvavio.empire.surebetsapp.activities.Home;

/**
 * Dialog button that opens the URL as given in whatever app handles it. NEW_TASK starts that app
 * in its own task.
 */
public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final String url;
    public final Home home;

    public OpenUrlListener(Home activity, String param) {
        home = activity;
        url = param;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.startActivity(browserIntent);
    }
}
