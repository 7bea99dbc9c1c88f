// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the card-list activity's title, list and no-data view, and routes ib_close clicks to the
 * no-argument onClick().
 */
public class V2CardDiscountActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    // No cast is needed because rl_no_data is declared as a plain View.
    target.rl_no_data = view;
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is dropped because the target method takes no parameters.
          target.onClick();
        }
      });
  }

  /**
   * The ib_close listener remains after unbind; only the three fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.xlv = null;
    target.rl_no_data = null;
  }
}
