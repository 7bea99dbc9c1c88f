/*
 * Connects KjPayActivity's annotated view fields to the views of its inflated layout and sends
 * clicks on three of those views to its onClick. bind runs once per layout. For each of the 19
 * fields it looks the id up through the finder, casts the view to the field's declared type and
 * stores it on the target, so the activity must not read these fields before binding. unbind
 * reverses this by setting every one of those fields back to null.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.RoundImageView;

/**
 * T is bounded by KjPayActivity so the fields can be assigned directly; they are package-private
 * in the activity, which is why this class has to stay in the same package.
 */
public class KjPayActivity$$ViewBinder<T extends KjPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description string in the message, when the id is absent
    // from source. Removing or renaming one of these layout ids therefore breaks binding instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished handling the first, so a fast double tap on close or pay reaches onClick once.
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
    view = finder.findRequiredView(source, R.id.tv_account_ye, "field 'tvAccountYe'");
    target.tvAccountYe = finder.castView(view, R.id.tv_account_ye, "field 'tvAccountYe'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    // The pay button, the close button and the cancel icon all share the single onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.bu_postion_pay, "field 'buPostionPay' and method 'onClick'");
    target.buPostionPay = finder.castView(view, R.id.bu_postion_pay, "field 'buPostionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = finder.castView(view, R.id.img_cancel, "field 'imgCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1'");
    target.tvPass1 = finder.castView(view, R.id.tv_pass1, "field 'tvPass1'");
    view = finder.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2'");
    target.tvPass2 = finder.castView(view, R.id.tv_pass2, "field 'tvPass2'");
    view = finder.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3'");
    target.tvPass3 = finder.castView(view, R.id.tv_pass3, "field 'tvPass3'");
    view = finder.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4'");
    target.tvPass4 = finder.castView(view, R.id.tv_pass4, "field 'tvPass4'");
    view = finder.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5'");
    target.tvPass5 = finder.castView(view, R.id.tv_pass5, "field 'tvPass5'");
    view = finder.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6'");
    target.tvPass6 = finder.castView(view, R.id.tv_pass6, "field 'tvPass6'");
    view = finder.findRequiredView(source, R.id.et_pas, "field 'etPas'");
    target.etPas = finder.castView(view, R.id.et_pas, "field 'etPas'");
    view = finder.findRequiredView(source, R.id.linear_pass, "field 'linearPass'");
    target.linearPass = finder.castView(view, R.id.linear_pass, "field 'linearPass'");
    view = finder.findRequiredView(source, R.id.fl_yz_pws, "field 'fl_yz_pws'");
    // fl_yz_pws is declared as a plain View, so the found view is stored without a cast.
    target.fl_yz_pws = view;
    view = finder.findRequiredView(source, R.id.rv_phont, "field 'rv_phont'");
    target.rv_phont = finder.castView(view, R.id.rv_phont, "field 'rv_phont'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvAccountYe = null;
    target.tv_shop_name = null;
    target.buPostionPay = null;
    target.imgCancel = null;
    target.tvPayMoney = null;
    target.tvAccount = null;
    target.tvPass1 = null;
    target.tvPass2 = null;
    target.tvPass3 = null;
    target.tvPass4 = null;
    target.tvPass5 = null;
    target.tvPass6 = null;
    target.etPas = null;
    target.linearPass = null;
    target.fl_yz_pws = null;
    target.rv_phont = null;
  }
}
