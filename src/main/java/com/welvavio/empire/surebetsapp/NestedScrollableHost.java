/*
 * Wraps one scrollable child placed inside a ViewPager2 so that drags along the pager's axis go to
 * the child while the child can still scroll that way. On touch-down it claims the gesture from
 * its ancestors. Once a move passes the touch slop, it either keeps that claim or releases it, so
 * the pager can page when the drag is across the pager's axis or the child has reached its end. It
 * shares initialX and initialY between the down and move events of one gesture.
 */
package com.welvavio.empire.surebetsapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    public float initialY;
    public float initialX;
    /**
     * System touch slop in pixels, scaled for the screen density; movement below it is not judged
     * a drag.
     */
    public final int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        // Only the first child is consulted; with no children every scroll check returns false.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private final ViewPager2 getParentViewPager() {
        ViewParent firstParent = getParent();
        // The search starts at the direct parent and climbs until it finds a ViewPager2 or leaves
        // the view tree.
        View current = firstParent instanceof View ? (View) firstParent : null;
        while (current != null && !(current instanceof ViewPager2)) {
            ViewParent parent = current.getParent();
            if (parent instanceof View) {
                current = (View) parent;
            } else {
                current = null;
            }
        }
        if (current instanceof ViewPager2) {
            return (ViewPager2) current;
        }
        return null;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // Finger motion is the opposite of scroll direction. A drag with dx = +30 gives -1, which
        // asks whether the child can still scroll back toward its start.
        int scrollDirection = -((int) Math.signum(direction));
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            View childView = getChild();
            if (childView != null) {
                return childView.canScrollHorizontally(scrollDirection);
            }
            return false;
        } else if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            View childView = getChild();
            if (childView != null) {
                return childView.canScrollVertically(scrollDirection);
            }
            return false;
        } else {
            // Any orientation other than horizontal or vertical is rejected.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll along the pager's axis in either direction, the host
            // leaves every event to the pager.
            if (canScrollInDirection(orientation, -1) || canScrollInDirection(orientation, 1)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    this.initialX = e.getX();
                    this.initialY = e.getY();
                    // Claims the whole gesture at the start, before it is known which way it will
                    // go.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - this.initialX;
                    float dy = e.getY() - this.initialY;
                    boolean isHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL);
                    // Movement along the pager's axis counts half, so the child wins near-diagonal drags
                    float absDx = Math.abs(dx) * (isHorizontal ? 0.5f : 1.0f);
                    float absDy = Math.abs(dy) * (orientation == ViewPager2.ORIENTATION_HORIZONTAL ? 1.0f : 0.5f);
                    if (absDx > touchSlop || absDy > touchSlop) {
                        // Example with a horizontal pager and a slop of 16: dx = 40 and dy = 30
                        // give absDx = 20 and absDy = 30. Vertical wins, so the claim is released
                        // and ancestors may intercept.
                        if (isHorizontal == (absDy > absDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            float delta;
                            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                                delta = dx;
                            } else {
                                delta = dy;
                            }
                            // Along the pager's axis, the child keeps the gesture only if it can
                            // still scroll the way the finger moves; otherwise the pager takes
                            // over.
                            if (canScrollInDirection(orientation, delta)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        // The host never intercepts events itself; it only changes which ancestors may intercept
        // them.
        return super.onInterceptTouchEvent(e);
    }
}
