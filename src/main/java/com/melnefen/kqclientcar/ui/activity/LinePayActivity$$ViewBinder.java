/*
 * Binds the views of a LinePayActivity layout to the activity's fields and routes its clickable
 * views to the activity. bind looks up each id in the source, casts it, and stores it into the
 * matching field of the target. Five views (close button, payment-method row, card row, pay button
 * and the ll_select_ck row) get listeners that all call the single target.onClick, which tells
 * them apart by view id. unbind clears the fields that bind filled, so bind must have run against
 * a layout containing every listed id first.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * The type parameter lets the same binder serve LinePayActivity or any subclass, since every field
 * and onClick it touches is declared on LinePayActivity.
 */
public class LinePayActivity$$ViewBinder<T extends LinePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored into its field or given
    // its listener before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing from the source, and the description string
    // names the field and method for that error message, so a layout without any one of these ids
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Each clickable view is wrapped in ButterKnife's DebouncingOnClickListener, which drops a
    // repeat click that arrives before the previous one has been handled; doClick then forwards
    // the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.ll_select_pay, "field 'llSelectPay' and method 'onClick'");
    target.llSelectPay = finder.castView(view, R.id.ll_select_pay, "field 'llSelectPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_card, "field 'llSelectCard' and method 'onClick'");
    target.llSelectCard = finder.castView(view, R.id.ll_select_card, "field 'llSelectCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gs_zk, "field 'll_gs_zk'");
    target.ll_gs_zk = finder.castView(view, R.id.ll_gs_zk, "field 'll_gs_zk'");
    view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_, "field 'tv_pay_' and method 'onClick'");
    target.tv_pay_ = finder.castView(view, R.id.tv_pay_, "field 'tv_pay_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_name, "field 'tv_red_name'");
    target.tv_red_name = finder.castView(view, R.id.tv_red_name, "field 'tv_red_name'");
    view = finder.findRequiredView(source, R.id.tv_kykj_num, "field 'tv_kykj_num'");
    target.tv_kykj_num = finder.castView(view, R.id.tv_kykj_num, "field 'tv_kykj_num'");
    view = finder.findRequiredView(source, R.id.tv_sj_je, "field 'tv_sj_je'");
    target.tv_sj_je = finder.castView(view, R.id.tv_sj_je, "field 'tv_sj_je'");
    view = finder.findRequiredView(source, R.id.tv_gs_fei, "field 'tv_gs_fei'");
    target.tv_gs_fei = finder.castView(view, R.id.tv_gs_fei, "field 'tv_gs_fei'");
    view = finder.findRequiredView(source, R.id.tv_cl_fei, "field 'tv_cl_fei'");
    target.tv_cl_fei = finder.castView(view, R.id.tv_cl_fei, "field 'tv_cl_fei'");
    view = finder.findRequiredView(source, R.id.tv_other_pay, "field 'tv_other_pay'");
    target.tv_other_pay = finder.castView(view, R.id.tv_other_pay, "field 'tv_other_pay'");
    view = finder.findRequiredView(source, R.id.tv_zk, "field 'tv_zk'");
    target.tv_zk = finder.castView(view, R.id.tv_zk, "field 'tv_zk'");
    view = finder.findRequiredView(source, R.id.tv_yh_money, "field 'tv_yh_money'");
    target.tv_yh_money = finder.castView(view, R.id.tv_yh_money, "field 'tv_yh_money'");
    view = finder.findRequiredView(source, R.id.ll_card_dk, "field 'll_card_dk'");
    target.ll_card_dk = finder.castView(view, R.id.ll_card_dk, "field 'll_card_dk'");
    view = finder.findRequiredView(source, R.id.ll_card_gsf, "field 'll_card_gsf'");
    target.ll_card_gsf = finder.castView(view, R.id.ll_card_gsf, "field 'll_card_gsf'");
    view = finder.findRequiredView(source, R.id.ll_card_other, "field 'll_card_other'");
    target.ll_card_other = finder.castView(view, R.id.ll_card_other, "field 'll_card_other'");
    view = finder.findRequiredView(source, R.id.tv_ck_sp, "field 'tv_ck_sp'");
    target.tv_ck_sp = finder.castView(view, R.id.tv_ck_sp, "field 'tv_ck_sp'");
    view = finder.findRequiredView(source, R.id.tv_ck_num, "field 'tv_ck_num'");
    target.tv_ck_num = finder.castView(view, R.id.tv_ck_num, "field 'tv_ck_num'");
    // This row only gets a click listener and is stored in no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_select_ck, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, so the activity holds no view references after unbinding;
   * listeners already attached to the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvPayType = null;
    target.llSelectPay = null;
    target.llSelectCard = null;
    target.ll_gs_zk = null;
    target.tvShopName = null;
    target.tvPayMoney = null;
    target.tv_pay_ = null;
    target.tv_red_name = null;
    target.tv_kykj_num = null;
    target.tv_sj_je = null;
    target.tv_gs_fei = null;
    target.tv_cl_fei = null;
    target.tv_other_pay = null;
    target.tv_zk = null;
    target.tv_yh_money = null;
    target.ll_card_dk = null;
    target.ll_card_gsf = null;
    target.ll_card_other = null;
    target.tv_ck_sp = null;
    target.tv_ck_num = null;
  }
}
