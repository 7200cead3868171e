/*
 * Clickable text span on the contact screen that opens this app's store listing, built from the
 * activity's package name, and shows a toast when no app handles market: links. updateDrawState
 * keeps ClickableSpan's link styling and sets underlining on after it.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welvavio.empire.surebetsapp.activities.ContactUsDetailedActivity;

public final class RateLinkSpan extends ClickableSpan {
    public final ContactUsDetailedActivity activity;

    public RateLinkSpan(ContactUsDetailedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        try {
            // Parsing does not throw ActivityNotFoundException; only startActivity can, when no
            // store app is installed.
            Uri webpage = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    webpage);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Unable to find play store", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour first, and the underline is then set explicitly on top of
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
