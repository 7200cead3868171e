/*
 * Rewrites link spans in place on the TextView's own text, so the shown characters stay the same
 * and only click handling changes; focus changes are ignored.
 */
package app.features;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

// Replaces the URL spans of a TextView's text with ChromeUrlSpan so links open in Chrome.
public final class LinkifyTransformation implements TransformationMethod {
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (!(view instanceof TextView)) {
            return source;
        }
        TextView textView = (TextView) view;
        // Plain or immutable text has no removable spans, so it is shown as given.
        if (textView.getText() == null || !(textView.getText() instanceof Spannable)) {

            return source;
        }
        Spannable spannable = (Spannable) textView.getText();
        // The view's text, now edited, is returned instead of the source that was passed in.
        source = spannable;
        for (URLSpan span : spannable.getSpans(0, textView.length(), URLSpan.class)) {

            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);

            String URL = span.getURL();
            // ChromeUrlSpan is itself a URLSpan, so a later pass just swaps it for an equal span;
            // the original span flags are not kept.
            spannable.setSpan(new ChromeUrlSpan(URL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return source;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }


}
