/*
 * Dialog button handler that opens the stored url with ACTION_VIEW, started from Home. Uri.parse
 * does not validate the string, so whichever app handles the URI's scheme receives it.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welvavio.empire.surebetsapp.activities.Home;

public final class OpenUrlListener implements DialogInterface.OnClickListener {
    public final String url;
    public final Home home;

    public OpenUrlListener(Home home, String url) {
        this.home = home;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The flag starts the viewing app in a task of its own.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.startActivity(browserIntent);
    }
}
