/*
 * Decides whether a touch on the dialog window falls outside the visible dialog body and, if so,
 * passes the dialog a rewritten copy of the event as an outside touch. The constructor captures
 * the left and top insets and the platform window touch slop, and onTouch rebuilds the body bounds
 * from the content view on every event.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  public final int insetLeft;
  public final int insetTop;
  /**
   * Window touch slop in pixels, used before API 28 to place a synthetic down event just past the
   * window edge.
   */
  public final int touchSlop;

  public DialogTouchListener(Dialog dialog, Rect insets) {
    this.dialog = dialog;
    this.insetLeft = insets.left;
    this.insetTop = insets.top;
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Bounds are rebuilt for each event from the content view offset by the left and top insets,
    // so they follow layout changes; e.g. left 0, inset 24 and width 300 give a horizontal span
    // from 24 to 324.
    View decorView = v.findViewById(android.R.id.content);
    int dialogLeft = decorView.getLeft() + insetLeft;
    int dialogTop = decorView.getTop() + insetTop;
    int dialogRight = dialogLeft + decorView.getWidth();
    int dialogBottom = dialogTop + decorView.getHeight();
    RectF dialogBounds = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
    if (!dialogBounds.contains(event.getX(), event.getY())) {
      // Touches in the inset area are forwarded to the dialog as outside touches
      MotionEvent copy = MotionEvent.obtain(event);
      // Only an up event becomes ACTION_OUTSIDE; on API 28 and later other actions keep their
      // original type.
      if (event.getAction() == MotionEvent.ACTION_UP) {
        copy.setAction(MotionEvent.ACTION_OUTSIDE);
      }
      // Before API 28 an outside touch is emulated by a down event beyond the touch slop
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        copy.setAction(MotionEvent.ACTION_DOWN);
        // With a slop of 16 the copy lands at (-17, -17), one pixel beyond the slop region, so the
        // dialog treats the down as outside.
        copy.setLocation(-touchSlop - 1, -touchSlop - 1);
      }
      v.performClick();
      // The dialog's handling of the copy decides the result, while touches inside the body return
      // false and stay with the view.
      return dialog.onTouchEvent(copy);
    } else {
      return false;
    }
  }
}
