// Stand-in for SHSwipeRefresh's SHSwipeRefreshLayout (not served): wraps one scrolling child; pulling
// down at its top shows the header view and refreshes, pulling up at its end shows a loader text and
// loads more. Pull states: 1 pulling, 2 release to start, 3 working (until finishRefresh/finishLoadmore).
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Dragging the content past the touch slop while it can't scroll further that way starts a pull;
 * the layout then takes over the gesture and moves the content by half the finger's travel, with
 * the header above it and the loader below. The pull reaches state 2 once that offset equals the
 * header's or loader's height: with a 120-pixel header, a 300-pixel drag gives offset 150 and
 * percent 1.25. Releasing in state 2 parks the offset at that full height, refuses new pulls in
 * state 3 and calls onRefresh or onLoading, and finishRefresh or finishLoadmore puts it back to
 * zero; an earlier release does so at once.
 */
public class SHSwipeRefreshLayout extends ViewGroup {
    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private final TextView loader;
    private final int touchSlop;
    private View header;
    private SHSOnRefreshListener listener;
    private boolean refreshEnable = true;
    private boolean loadmoreEnable = true;
    private float downY;
    private int direction; // 0 none, 1 pulling the header down, -1 pulling the loader up
    private int offset;
    private int state;

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        loader = new TextView(context);
        loader.setGravity(Gravity.CENTER);
        loader.setPadding(0, pad, 0, pad);
        loader.setText("上拉加载");
        addView(loader);
    }

    public void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(view);
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnable = enable;
    }

    public void setLoaderViewText(String text) {
        loader.setText(text);
    }

    public void finishRefresh() {
        if (direction == 0 && offset > 0) {
            reset();
        }
    }

    public void finishLoadmore() {
        if (direction == 0 && offset < 0) {
            reset();
        }
    }

    private void reset() {
        offset = 0;
        state = 0;
        requestLayout();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != loader) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (content != null) {
            content.measure(widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        loader.measure(exactWidth, anyHeight);
        if (header != null) {
            header.measure(exactWidth, anyHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        loader.layout(0, height + offset, width, height + offset + loader.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            direction = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            startPull(event.getY() - downY);
        }
        return direction != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                direction = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (direction == 0) {
                    startPull(dy);
                }
                if (direction != 0) {
                    pull(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return false;
    }

    private void startPull(float dy) {
        View content = content();
        if (state == 3 || content == null) {
            return;
        }
        if (refreshEnable && dy > touchSlop && !content.canScrollVertically(-1)) {
            direction = 1;
        } else if (loadmoreEnable && dy < -touchSlop && !content.canScrollVertically(1)) {
            direction = -1;
        }
    }

    private int target(int pulled) {
        int height = pulled > 0 ? (header == null ? 0 : header.getMeasuredHeight()) : loader.getMeasuredHeight();
        return Math.max(height, 1);
    }

    private void pull(float dy) {
        offset = direction > 0 ? (int) Math.max(0, dy / 2) : (int) Math.min(0, dy / 2);
        float percent = Math.abs(offset) / (float) target(direction);
        state = percent >= 1 ? 2 : 1;
        requestLayout();
        tell(direction, percent);
    }

    private void release() {
        int pulled = direction;
        direction = 0;
        if (pulled == 0) {
            return;
        }
        if (state != 2) {
            reset();
            return;
        }
        state = 3;
        offset = pulled * target(pulled);
        requestLayout();
        tell(pulled, 1);
        if (listener != null) {
            if (pulled > 0) {
                listener.onRefresh();
            } else {
                listener.onLoading();
            }
        }
    }

    private void tell(int pulled, float percent) {
        if (listener == null) {
            return;
        }
        if (pulled > 0) {
            listener.onRefreshPulStateChange(percent, state);
        } else {
            listener.onLoadmorePullStateChange(percent, state);
        }
    }
}
