// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binder that looks up each view by id, stores it in the activity's field and routes clicks to the
 * single onClick, which tells the views apart by id.
 */
public class AddBespeakActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddBespeakActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id. The quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, which keeps a double tap from opening two screens.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sa, "field 'tvSa' and method 'onClick'");
    target.tvSa = finder.castView(view, R.id.tv_sa, "field 'tvSa'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two edit fields are only stored; no listener is attached.
    view = finder.findRequiredView(source, R.id.et_mileage, "field 'etMileage'");
    target.etMileage = finder.castView(view, R.id.et_mileage, "field 'etMileage'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // ib_close and bu_sub get click listeners but no fields, because the activity never refers to
    // them directly.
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
   * Only fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvType = null;
    target.tvCar = null;
    target.tvTime = null;
    target.tvSa = null;
    target.etMileage = null;
    target.etRemark = null;
  }
}
