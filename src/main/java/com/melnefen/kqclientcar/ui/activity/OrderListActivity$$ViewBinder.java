/*
 * Binds the order-list screen's views into an OrderListActivity: the close button (which also gets
 * a debounced click listener calling onClick), the title, the list, the swipe-refresh layout and
 * the no-data view. unbind nulls the same five fields so the activity no longer holds the views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.SHListView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.shlv, "field 'shlv'");
    target.shlv = finder.castView(view, R.id.shlv, "field 'shlv'");
    view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shsRefresh'");
    target.shsRefresh = finder.castView(view, R.id.shs_refresh, "field 'shsRefresh'");
    // rl_no_data is declared as plain View, so it is stored without castView; the activity only
    // toggles it and listens for taps.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.shlv = null;
    target.shsRefresh = null;
    target.rl_no_data = null;
  }
}
