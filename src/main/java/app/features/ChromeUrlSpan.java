/*
 * A link span whose click opens its URL in a Chrome custom tab instead of the generic view intent.
 */
package app.features;

import androidx.browser.customtabs.CustomTabsIntent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

public final class ChromeUrlSpan extends URLSpan {

    // Opens the link in Chrome; falls back to the default URLSpan handling on failure.
    @Override
    public final void onClick(View view) {
        String url = this.getURL();
        CustomTabsIntent built;
        try {
            CustomTabsIntent.Builder factory = new CustomTabsIntent.Builder();
            // Building the intent is guarded separately, so a failure here skips the Chrome
            // attempt entirely.
            built = factory.build();
        } catch (Exception ex) {
            super.onClick(view);
            Log.d("", "onClick: " + ex);
            return;
        }

        try {
            Intent intent = (Intent) built.intent;
            // Pinning the package makes startActivity throw when Chrome is not installed, and the
            // catch then turns this into the ordinary URLSpan click.
            intent.setPackage("com.android.chrome");
            Context context = view.getContext();
            intent.setData(Uri.parse(url));
            // The builder's animation bundle is passed as the activity options.
            context.startActivity(intent, built.startAnimationBundle);
            return;
        } catch (Exception ex) {
            super.onClick(view);
            Log.d("", "onClick: " + ex);
        }
    }

    public ChromeUrlSpan(String url) {
        super(url);
    }
}
