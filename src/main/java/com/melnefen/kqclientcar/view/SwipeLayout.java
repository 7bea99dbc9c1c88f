/*
 * A FrameLayout whose first child fills it and whose second child, if there is one, is laid out
 * just past the right edge. Sliding left scrolls the whole layout so the second child comes into
 * view. Horizontal drags past the touch slop are taken from the children and the parent, and
 * dragging keeps the scroll between 0 and the menu width. On release, a Scroller driven by
 * computeScroll settles it open or closed over 200 ms.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Row of two children: the content, and a menu (e.g. delete) laid out to its right; sliding the row left reveals the menu.
 */
public class SwipeLayout extends FrameLayout {

    private final Scroller scroller;
    private final int slop;
    private float downX, downY;
    private int downScroll;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int w = right - left, h = bottom - top;
        // Needs at least one child; the first child always takes the full size.
        getChildAt(0).layout(0, 0, w, h);
        // Placed at x = w, outside the visible area, so it shows only while scrollX is positive.
        if (getChildCount() > 1) getChildAt(1).layout(w, 0, w + getChildAt(1).getMeasuredWidth(), h);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Stored here because after an intercepted move, onTouchEvent gets the moves but not
            // this DOWN.
            downScroll = getScrollX();
            // Touching stops any settling animation so the drag starts from the current position.
            scroller.abortAnimation();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            // Intercepts only a drag that is past the slop and more horizontal than vertical, so
            // taps and vertical scrolls still reach the children and the parent.
            if (dx > slop && dx > Math.abs(ev.getY() - downY)) {
                // Keeps an enclosing scrolling parent from taking over the gesture once the swipe
                // has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The scroll follows the finger from its starting point and is clamped to 0
                // through menuWidth; from closed with a 200 px menu, moving 80 px left gives
                // scrollX 80.
                scrollTo(Math.max(0, Math.min(menuWidth(), (int) (downScroll + downX - ev.getX()))), 0);
                return true;
            default:
                // On release or cancel, it opens fully past half the menu width and closes
                // otherwise; with a 200 px menu, scrollX 120 opens and 90 closes.
                int to = getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                scroller.startScroll(getScrollX(), 0, to - getScrollX(), 0, 200);
                invalidate();
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Each frame asks for another computeScroll until the Scroller finishes.
            postInvalidate();
        }
    }

    /** Closes the menu at once. */
    public void revert() {
        scroller.abortAnimation();
        scrollTo(0, 0);
    }
}
