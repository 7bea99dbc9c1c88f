// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the reset-trade-password screen's six views and sends taps on tv_get_code, ib_close and
 * bu_postion_ to the activity's onClick(View), which switches on the view id.
 */
public class WjJyPawActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.WjJyPawActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tv_get_code is needed twice: as a field, so the countdown can rewrite its text, and as a
    // click target.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // Each listener is a fresh DebouncingOnClickListener, but all forward to the same target
    // method, so the view id is the only thing that tells the taps apart.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_one_pas, "field 'etOnePas'");
    target.etOnePas = finder.castView(view, R.id.et_one_pas, "field 'etOnePas'");
    view = finder.findRequiredView(source, R.id.et_two_pas, "field 'etTwoPas'");
    target.etTwoPas = finder.castView(view, R.id.et_two_pas, "field 'etTwoPas'");
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // bu_postion_ has no field; its lookup exists only to attach the submit listener.
    view = finder.findRequiredView(source, R.id.bu_postion_, "method 'onClick'");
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
   * Clears the six field references and leaves the three listeners in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etOnePas = null;
    target.etTwoPas = null;
  }
}
