/*
 * Wires the order confirmation screen's layout to the activity's fields and its one click handler.
 * bind finds each view by id in source, casts it to the field's type and stores it on target. Ten
 * of the views also get a listener that forwards the click to target.onClick, which tells them
 * apart by view id. unbind clears the thirty fields. Keep both methods in step with the activity's
 * @Bind and @OnClick annotations.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * The bound T accepts the activity or a subclass, so the package-level fields assigned here must
 * stay visible from this package.
 */
public class OrderPostionActivity$$ViewBinder<T extends OrderPostionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity, a view or a dialog. The quoted description strings
   * are used only in the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws IllegalStateException naming this description when the layout has no
    // view with the id. Every id here must exist in the layout, or binding stops at that view.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores a click that arrives right after a previous debounced
    // click, so a fast double tap reaches onClick once. target is final so the anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast, with no listener attached.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    target.tvShopPirce = finder.castView(view, R.id.tv_shop_pirce, "field 'tvShopPirce'");
    view = finder.findRequiredView(source, R.id.tv_jf_info, "field 'tv_jf_info'");
    target.tv_jf_info = finder.castView(view, R.id.tv_jf_info, "field 'tv_jf_info'");
    view = finder.findRequiredView(source, R.id.tv_sj_fk, "field 'tv_sj_fk'");
    target.tv_sj_fk = finder.castView(view, R.id.tv_sj_fk, "field 'tv_sj_fk'");
    view = finder.findRequiredView(source, R.id.tv_kc, "field 'tv_kc'");
    target.tv_kc = finder.castView(view, R.id.tv_kc, "field 'tv_kc'");
    view = finder.findRequiredView(source, R.id.tv_intal_num, "field 'tv_intal_num'");
    target.tv_intal_num = finder.castView(view, R.id.tv_intal_num, "field 'tv_intal_num'");
    // castView throws if the view at amount_view is not the activity's AmountView type.
    view = finder.findRequiredView(source, R.id.amount_view, "field 'amountView'");
    target.amountView = finder.castView(view, R.id.amount_view, "field 'amountView'");
    view = finder.findRequiredView(source, R.id.ll_is_jc, "field 'll_is_jc'");
    target.ll_is_jc = finder.castView(view, R.id.ll_is_jc, "field 'll_is_jc'");
    view = finder.findRequiredView(source, R.id.ll_jie_s, "field 'll_jie_s'");
    target.ll_jie_s = finder.castView(view, R.id.ll_jie_s, "field 'll_jie_s'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tv_no_address' and method 'onClick'");
    target.tv_no_address = finder.castView(view, R.id.tv_no_address, "field 'tv_no_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_dh, "field 'bu_dh' and method 'onClick'");
    target.bu_dh = finder.castView(view, R.id.bu_dh, "field 'bu_dh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shs_view gets no click binding here. Its on/off changes reach the activity through the
    // listener set in initListenner.
    view = finder.findRequiredView(source, R.id.shs_view, "field 'shs_view'");
    target.shs_view = finder.castView(view, R.id.shs_view, "field 'shs_view'");
    view = finder.findRequiredView(source, R.id.tv_js, "field 'tv_js' and method 'onClick'");
    target.tv_js = finder.castView(view, R.id.tv_js, "field 'tv_js'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_address, "field 'fl_address'");
    target.fl_address = finder.castView(view, R.id.fl_address, "field 'fl_address'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
    view = finder.findRequiredView(source, R.id.ll_alipay_pay, "field 'll_alipay_pay' and method 'onClick'");
    target.ll_alipay_pay = finder.castView(view, R.id.ll_alipay_pay, "field 'll_alipay_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wx_pay, "field 'll_wx_pay' and method 'onClick'");
    target.ll_wx_pay = finder.castView(view, R.id.ll_wx_pay, "field 'll_wx_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_pay, "field 'll_account_pay' and method 'onClick'");
    target.ll_account_pay = finder.castView(view, R.id.ll_account_pay, "field 'll_account_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three iv_pay images are bound only as fields. The activity swaps their backgrounds to
    // mark the chosen payment row.
    view = finder.findRequiredView(source, R.id.ll_pay_fs, "field 'll_pay_fs'");
    target.ll_pay_fs = finder.castView(view, R.id.ll_pay_fs, "field 'll_pay_fs'");
    view = finder.findRequiredView(source, R.id.tv_banlce, "field 'tv_banlce'");
    target.tv_banlce = finder.castView(view, R.id.tv_banlce, "field 'tv_banlce'");
    view = finder.findRequiredView(source, R.id.iv_pay1, "field 'iv_pay1'");
    target.iv_pay1 = finder.castView(view, R.id.iv_pay1, "field 'iv_pay1'");
    view = finder.findRequiredView(source, R.id.iv_pay2, "field 'iv_pay2'");
    target.iv_pay2 = finder.castView(view, R.id.iv_pay2, "field 'iv_pay2'");
    view = finder.findRequiredView(source, R.id.iv_pay3, "field 'iv_pay3'");
    target.iv_pay3 = finder.castView(view, R.id.iv_pay3, "field 'iv_pay3'");
    // bu_zf_pay has a click route but no field, so unbind has nothing to clear for it. The
    // activity reaches it through findViewById instead.
    view = finder.findRequiredView(source, R.id.bu_zf_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ib_close1, like bu_zf_pay, is looked up only to attach the listener. The activity uses it to
    // hide the payment panel.
    view = finder.findRequiredView(source, R.id.ib_close1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops referencing the views. Listeners already set on
   * the views stay in place.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tv_number = null;
    target.tv_address = null;
    target.tv_name = null;
    target.tvShopPirce = null;
    target.tv_jf_info = null;
    target.tv_sj_fk = null;
    target.tv_kc = null;
    target.tv_intal_num = null;
    target.amountView = null;
    target.ll_is_jc = null;
    target.ll_jie_s = null;
    target.ll_address = null;
    target.tv_no_address = null;
    target.bu_dh = null;
    target.shs_view = null;
    target.tv_js = null;
    target.fl_address = null;
    target.ll_info = null;
    target.ll_alipay_pay = null;
    target.ll_wx_pay = null;
    target.ll_account_pay = null;
    target.ll_pay_fs = null;
    target.tv_banlce = null;
    target.iv_pay1 = null;
    target.iv_pay2 = null;
    target.iv_pay3 = null;
  }
}
