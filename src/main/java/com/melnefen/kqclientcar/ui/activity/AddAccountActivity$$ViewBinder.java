/*
 * Butter Knife view binder for AddAccountActivity. bind looks up each required view by id through
 * the Finder, stores it in the matching target field, and gives the close button, the add-pay
 * button and the two payment rows a debounced click listener that forwards to target.onClick.
 * unbind clears every field that bind set. bind must run before anything reads these fields, and
 * after unbind they are null again.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class AddAccountActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call. All four listeners
    // forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.ll_zs, "field 'llZs'");
    target.llZs = finder.castView(view, R.id.ll_zs, "field 'llZs'");
    view = finder.findRequiredView(source, R.id.ll_hd_content, "field 'll_hd_content'");
    target.ll_hd_content = finder.castView(view, R.id.ll_hd_content, "field 'll_hd_content'");
    view = finder.findRequiredView(source, R.id.ll_hd_temp, "field 'll_hd_temp'");
    target.ll_hd_temp = finder.castView(view, R.id.ll_hd_temp, "field 'll_hd_temp'");
    view = finder.findRequiredView(source, R.id.bu_add_pay, "field 'buAddPay' and method 'onClick'");
    target.buAddPay = finder.castView(view, R.id.bu_add_pay, "field 'buAddPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tjr, "field 'et_tjr'");
    target.et_tjr = finder.castView(view, R.id.et_tjr, "field 'et_tjr'");
    view = finder.findRequiredView(source, R.id.ll_alipay_pay, "field 'll_alipay_pay' and method 'onClick'");
    // The payment rows and their check marks are declared as plain View fields, so they are
    // assigned directly without castView.
    target.ll_alipay_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onClick'");
    target.ll_wx_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'iv_zfb'");
    target.iv_zfb = view;
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'iv_wx'");
    target.iv_wx = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.ibClose = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.llZs = null;
    target.ll_hd_content = null;
    target.ll_hd_temp = null;
    target.buAddPay = null;
    target.et_tjr = null;
    target.ll_alipay_pay = null;
    target.ll_wx_pay = null;
    target.iv_zfb = null;
    target.iv_wx = null;
  }
}
