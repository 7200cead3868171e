/*
 * Raises a span of text by half its ascent, for both drawing and measuring.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float scale = 0.5f;
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // ascent() is negative, so an ascent of -20 adds -10 and moves the text up; both methods
        // apply the same shift so measured and drawn positions agree.
        textPaint.baselineShift += (int) (textPaint.ascent() * this.scale);
    }
    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() * this.scale);
    }
}
