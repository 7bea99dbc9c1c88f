/*
 * Connects MyAddressActivity's close button, title, address list and add-address button to its
 * fields, and sends clicks on both buttons to the activity's single onClick. The unbind method
 * then drops those four view references.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class MyAddressActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Butterknife's debouncing listener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    // Both buttons share one handler, and onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bu_add_address, "field 'bu_add_address' and method 'onClick'");
    target.bu_add_address = finder.castView(view, R.id.bu_add_address, "field 'bu_add_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the activity from keeping references to views of a layout that is
    // no longer in use.
    target.ibClose = null;
    target.tvTitle = null;
    target.lvAddress = null;
    target.bu_add_address = null;
  }
}
