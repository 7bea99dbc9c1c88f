// Stand-in for SHSwipeRefresh's SHListView (not served): a plain ListView inside SHSwipeRefreshLayout.
package com.scu.miomin.shswiperefresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SHListView extends ListView {
    public SHListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
