/*
 * Binds the payment screen's views into a V1LinePayActivity and clears them again. bind looks up
 * each view in source by resource id, casts it into the matching field on target, and gives six
 * views a click listener that forwards to target.onClick. unbind sets the same fields back to
 * null, so the activity must not read them after unbinding.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class V1LinePayActivity$$ViewBinder<T extends V1LinePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // description string only names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // A DebouncingOnClickListener drops a rapid repeat click, so a double tap reaches onClick
    // once; the activity can later replace this listener with its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle gets no listener because it is bound only as a field, not to a click method.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok_js_money_new, "field 'tvOkJsMoneyNew'");
    target.tvOkJsMoneyNew = finder.castView(view, R.id.tv_ok_js_money_new, "field 'tvOkJsMoneyNew'");
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'bu_pay' and method 'onClick'");
    target.bu_pay = finder.castView(view, R.id.bu_pay, "field 'bu_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_alipay_pay, "field 'll_alipay_pay' and method 'onClick'");
    target.ll_alipay_pay = finder.castView(view, R.id.ll_alipay_pay, "field 'll_alipay_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onClick'");
    target.ll_wx_pay = finder.castView(view, R.id.ll_wx_pay, "field 'll_wx_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance text view is bound only as a field; the activity writes the account balance into
    // it.
    view = finder.findRequiredView(source, R.id.tv_banlce, "field 'tv_banlce'");
    target.tv_banlce = finder.castView(view, R.id.tv_banlce, "field 'tv_banlce'");
    view = finder.findRequiredView(source, R.id.ll_account_pay, "field 'll_account_pay' and method 'onClick'");
    target.ll_account_pay = finder.castView(view, R.id.ll_account_pay, "field 'll_account_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_money_pay, "field 'll_money_pay' and method 'onClick'");
    target.ll_money_pay = finder.castView(view, R.id.ll_money_pay, "field 'll_money_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four radio buttons are bound as fields only; the activity checks and unchecks them
    // itself to mark the chosen payment method.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    target.rb3 = finder.castView(view, R.id.rb3, "field 'rb3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    target.rb4 = finder.castView(view, R.id.rb4, "field 'rb4'");
  }

  @Override
  public void unbind(T target) {
    // Each of the fourteen fields bound above is nulled here; the listeners set in bind stay on
    // the views.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvOkJsMoneyNew = null;
    target.bu_pay = null;
    target.llContent = null;
    target.ll_alipay_pay = null;
    target.ll_wx_pay = null;
    target.tv_banlce = null;
    target.ll_account_pay = null;
    target.ll_money_pay = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
  }
}
