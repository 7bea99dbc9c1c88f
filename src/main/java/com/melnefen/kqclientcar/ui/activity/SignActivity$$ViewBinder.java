/*
 * Binds the sign-in screen's eight view fields to their ids in the given source, and releases them
 * again in unbind. Each lookup goes through findRequiredView, then castView to the field's type.
 * The close button, the shop-center text and the sign button also get debounced listeners. All
 * three listeners forward to target.onClick, which tells the views apart by their id.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.SignCalendar;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The view is cast to SignCalendar, so the layout must use that class under this id or the
    // cast fails.
    view = finder.findRequiredView(source, R.id.popupwindow_calendar, "field 'popupwindowCalendar'");
    target.popupwindowCalendar = finder.castView(view, R.id.popupwindow_calendar, "field 'popupwindowCalendar'");
    view = finder.findRequiredView(source, R.id.tv_shop_center, "field 'tvShopCenter' and method 'onClick'");
    target.tvShopCenter = finder.castView(view, R.id.tv_shop_center, "field 'tvShopCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps here reach onClick, which sends the sign-in request. The debounced listener drops a
    // second tap that lands before the main thread has handled the first.
    view = finder.findRequiredView(source, R.id.bu_sign, "field 'buSign' and method 'onClick'");
    target.buSign = finder.castView(view, R.id.bu_sign, "field 'buSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_current_intal, "field 'tv_current_intal'");
    target.tv_current_intal = finder.castView(view, R.id.tv_current_intal, "field 'tv_current_intal'");
    view = finder.findRequiredView(source, R.id.tv_qd_get, "field 'tv_qd_get'");
    target.tv_qd_get = finder.castView(view, R.id.tv_qd_get, "field 'tv_qd_get'");
  }

  @Override public void unbind(T target) {
    // Nulls exactly the eight fields that bind set. The listeners stay on the views.
    target.ibClose = null;
    target.tvTitle = null;
    target.popupwindowCalendar = null;
    target.tvShopCenter = null;
    target.buSign = null;
    target.tv_date = null;
    target.tv_current_intal = null;
    target.tv_qd_get = null;
  }
}
