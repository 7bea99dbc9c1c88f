/*
 * Connects YeDetalActivity's annotated fields to the layout and sends clicks on the close, record,
 * add and pay views to its onClick, which tells them apart by view id. bind requires each id to be
 * present and casts each view to its field type. unbind clears each field that bind set.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class YeDetalActivity$$ViewBinder<T extends YeDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description in the message, so the layout
    // must keep all six ids.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Click handling is debounced, which filters rapid repeat clicks before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ye_jl, "field 'tvYeJl' and method 'onClick'");
    target.tvYeJl = finder.castView(view, R.id.tv_ye_jl, "field 'tvYeJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.bu_add, "field 'buAdd' and method 'onClick'");
    target.buAdd = finder.castView(view, R.id.bu_add, "field 'buAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // This must stay in step with bind: each bound field is nulled here.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvYeJl = null;
    target.tvYe = null;
    target.buAdd = null;
    target.buPay = null;
  }
}
