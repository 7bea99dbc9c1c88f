/*
 * A ListView with one header and one footer. The header hint starts at height 0 and grows as the
 * user drags down at the top of the list. Releasing past 56 dp starts a refresh and animates the
 * header to 56 dp; otherwise the header animates back to 0. The footer hint stays hidden until
 * loading is enabled, and a tap or an upward drag past 56 dp at the list end starts a load. The
 * refreshing and loading flags block repeat callbacks until the caller calls stopRefresh or
 * stopLoadMore.
 */
package com.melnefen.kqclientcar.view.myxlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header (one header row, so item positions start at 1)
 * and a load-more footer (tap it, or pull up at the end of the list).
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView headerHint, footerHint;
    /**
     * 56 dp in pixels: the release threshold for both gestures, the header's height while
     * refreshing, and the footer's height.
     */
    private final int headerFull;
    private IXListViewListener listener;
    /**
     * Refresh starts enabled; load-more stays off until setPullLoadEnable(true).
     */
    private boolean refreshEnable = true, loadEnable, refreshing, loading;
    private float lastY, pullUp;
    private ValueAnimator anim;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerFull = (int) (56 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        headerHint = hint(context, "下拉刷新");
        header.addView(headerHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Added as non-selectable with no data, so taps on it are not reported as item clicks.
        addHeaderView(header, null, false);
        LinearLayout footer = new LinearLayout(context);
        footerHint = hint(context, "查看更多");
        footerHint.setVisibility(GONE);
        footerHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerHint, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerFull));
        addFooterView(footer, null, false);
    }

    private static TextView hint(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setText(text);
        return tv;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnable = enable;
        if (!enable) {
            // Disabling drops a refresh in progress and collapses the header at once, without
            // animation.
            refreshing = false;
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnable = enable;
        // A load in progress is forgotten, so a later stopLoadMore does nothing.
        loading = false;
        footerHint.setText("查看更多");
        footerHint.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerHint.setText("下拉刷新");
            animateHeader(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerHint.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // Blocks a start while disabled or already loading, so onLoadMore fires once per load
        // until stopLoadMore.
        if (!loadEnable || loading) return;
        loading = true;
        footerHint.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private int headerHeight() {
        return headerHint.getLayoutParams().height;
    }

    private void setHeaderHeight(int h) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerHint.getLayoutParams();
        // Height never goes below 0, so dragging up past the start keeps the header hidden.
        lp.height = Math.max(0, h);
        headerHint.setLayoutParams(lp);
    }

    private void animateHeader(int to) {
        // Cancels the previous animator first so that two animators do not both set the height.
        if (anim != null) anim.cancel();
        anim = ValueAnimator.ofInt(headerHeight(), to).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen Y because the list content moves while the header grows.
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Resizes the header only at the top and when not refreshing, while dragging down
                // or while the header is already open, so dragging back up shrinks it.
                if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (headerHeight() > 0 || dy > 0)) {
                    // The height changes at 1/1.8 of the finger's movement; a 180 px pull adds 100
                    // px.
                    setHeaderHeight(headerHeight() + (int) (dy / 1.8f));
                    headerHint.setText(headerHeight() > headerFull ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at the top while the header changes size.
                    setSelection(0);
                } else if (loadEnable && !loading && getLastVisiblePosition() == getCount() - 1 && dy < 0) {
                    // dy is negative when moving up, so pullUp adds up the upward distance.
                    pullUp -= dy;
                    footerHint.setText(pullUp > headerFull ? "松开载入更多" : "查看更多");
                }
                break;
            default:
                // Any other action, such as UP or CANCEL, starts a refresh when the header was
                // pulled past headerFull.
                if (refreshEnable && !refreshing && headerHeight() > headerFull) {
                    refreshing = true;
                    headerHint.setText("正在刷新...");
                    if (listener != null) listener.onRefresh();
                }
                // The header settles at 56 dp while refreshing and at 0 otherwise.
                if (headerHeight() > 0) animateHeader(refreshing ? headerFull : 0);
                if (pullUp > headerFull) startLoadMore();
                pullUp = 0;
                break;
        }
        // The ListView still handles every event, so the list scrolls normally during these
        // gestures.
        return super.onTouchEvent(ev);
    }
}
