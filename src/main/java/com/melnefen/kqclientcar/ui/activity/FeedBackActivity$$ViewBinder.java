// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binder that stores the title and the input field in the activity and sends clicks on close and
 * submit to its onClick.
 */
public class FeedBackActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.FeedBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no such id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    // The debouncing listener ignores a click that arrives while another is still being handled,
    // which keeps a double tap from submitting twice.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bu_sub, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etInput = null;
  }
}
