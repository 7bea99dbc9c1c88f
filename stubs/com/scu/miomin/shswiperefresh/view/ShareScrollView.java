// Stand-in for SHSwipeRefresh's ShareScrollView (not served): a ScrollView that reports its scroll Y.
package com.scu.miomin.shswiperefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Hands each new vertical scroll position to the one registered listener, if any.
 */
public class ShareScrollView extends ScrollView {
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener listener;

    public ShareScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
        }
    }
}
