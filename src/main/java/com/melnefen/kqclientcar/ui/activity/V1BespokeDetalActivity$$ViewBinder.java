/*
 * Wires the booking-detail screen's views into V1BespokeDetalActivity. bind looks up each view by
 * resource id in the given source, casts it to the type of the matching field, and stores it on
 * the target. It also attaches click forwarding to six of the views. Every one of those listeners
 * calls the same target.onClick, which then branches on the clicked view's id. unbind sets each
 * field that bind filled back to null.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * The type parameter lets one binder fill V1BespokeDetalActivity or any subclass of it, because it
 * touches only the fields and the onClick method declared on that activity.
 */
public class V1BespokeDetalActivity$$ViewBinder<T extends V1BespokeDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast and each setOnClickListener acts on the view
    // found just before it, so a lookup and the lines that use it must stay together and in this
    // order.
    View view;
    // findRequiredView throws when the id is not present in the inflated layout. The quoted text
    // names the field and method only for that error message. A layout missing any of these ids
    // therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView checks the found view against the field's declared type, ImageButton here. A
    // mismatch is reported using the same description text.
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // ButterKnife's debouncing listener drops a further click that arrives before its internal
    // re-enable runs, so a fast double tap does not open the next screen twice. doClick receives
    // the clicked view, and its id drives the switch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The menu icon forwards to onClick, which builds and shows the top-right popup menu.
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_state_img, "field 'iv_state_img'");
    target.iv_state_img = finder.castView(view, R.id.iv_state_img, "field 'iv_state_img'");
    view = finder.findRequiredView(source, R.id.tv_state_info, "field 'tvStateInfo'");
    target.tvStateInfo = finder.castView(view, R.id.tv_state_info, "field 'tvStateInfo'");
    view = finder.findRequiredView(source, R.id.tv_fw_type, "field 'tvFwType'");
    target.tvFwType = finder.castView(view, R.id.tv_fw_type, "field 'tvFwType'");
    view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tvYyTime'");
    target.tvYyTime = finder.castView(view, R.id.tv_yy_time, "field 'tvYyTime'");
    view = finder.findRequiredView(source, R.id.tv_fw_gw, "field 'tvFwGw'");
    target.tvFwGw = finder.castView(view, R.id.tv_fw_gw, "field 'tvFwGw'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_xs_lc, "field 'tvXsLc'");
    target.tvXsLc = finder.castView(view, R.id.tv_xs_lc, "field 'tvXsLc'");
    // The settlement thumbnail forwards to onClick, which opens the settlement picture when
    // orderPic is set.
    view = finder.findRequiredView(source, R.id.iv_jes, "field 'ivJes' and method 'onClick'");
    target.ivJes = finder.castView(view, R.id.iv_jes, "field 'ivJes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jes_info, "field 'llJesInfo'");
    target.llJesInfo = finder.castView(view, R.id.ll_jes_info, "field 'llJesInfo'");
    view = finder.findRequiredView(source, R.id.tv_jsje, "field 'tvJsje'");
    target.tvJsje = finder.castView(view, R.id.tv_jsje, "field 'tvJsje'");
    view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tvGsf'");
    target.tvGsf = finder.castView(view, R.id.tv_gsf, "field 'tvGsf'");
    view = finder.findRequiredView(source, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    target.llGsCardContent = finder.castView(view, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    view = finder.findRequiredView(source, R.id.tv_clf, "field 'tvClf'");
    target.tvClf = finder.castView(view, R.id.tv_clf, "field 'tvClf'");
    view = finder.findRequiredView(source, R.id.ll_cl_card_content, "field 'llClCardContent'");
    target.llClCardContent = finder.castView(view, R.id.ll_cl_card_content, "field 'llClCardContent'");
    view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tvOtherF'");
    target.tvOtherF = finder.castView(view, R.id.tv_other_f, "field 'tvOtherF'");
    view = finder.findRequiredView(source, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    target.llOtherCardContent = finder.castView(view, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // vLine, ll_fw_pj and ll_pay_type are declared as plain View on the activity, so they are
    // stored without a castView check.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_yh_je, "field 'tvYhJe'");
    target.tvYhJe = finder.castView(view, R.id.tv_yh_je, "field 'tvYhJe'");
    view = finder.findRequiredView(source, R.id.tv_sf_je, "field 'tvSfJe'");
    target.tvSfJe = finder.castView(view, R.id.tv_sf_je, "field 'tvSfJe'");
    view = finder.findRequiredView(source, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    target.llPayOkInfo = finder.castView(view, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    view = finder.findRequiredView(source, R.id.ll_js_info, "field 'llJsInfo'");
    target.llJsInfo = finder.castView(view, R.id.ll_js_info, "field 'llJsInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_wcsj, "field 'tvWcsj'");
    target.tvWcsj = finder.castView(view, R.id.tv_wcsj, "field 'tvWcsj'");
    view = finder.findRequiredView(source, R.id.ll_wc_time, "field 'llWcTime'");
    target.llWcTime = finder.castView(view, R.id.ll_wc_time, "field 'llWcTime'");
    view = finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
    target.tvT = finder.castView(view, R.id.tv_t, "field 'tvT'");
    view = finder.findRequiredView(source, R.id.tv_order_bz, "field 'tvOrderBz'");
    target.tvOrderBz = finder.castView(view, R.id.tv_order_bz, "field 'tvOrderBz'");
    view = finder.findRequiredView(source, R.id.ll_text_info, "field 'llTextInfo'");
    target.llTextInfo = finder.castView(view, R.id.ll_text_info, "field 'llTextInfo'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.ll_pic_info, "field 'llPicInfo'");
    target.llPicInfo = finder.castView(view, R.id.ll_pic_info, "field 'llPicInfo'");
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    // For bu_pay, onClick reads the button's current text to decide between the payment path and
    // the rating path.
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'll_buttom'");
    target.ll_buttom = finder.castView(view, R.id.ll_buttom, "field 'll_buttom'");
    view = finder.findRequiredView(source, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    target.ll_new_pay_temp = finder.castView(view, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    view = finder.findRequiredView(source, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    target.ll_yhq_ok = finder.castView(view, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    view = finder.findRequiredView(source, R.id.ll_ck_ok, "field 'll_ck_ok'");
    target.ll_ck_ok = finder.castView(view, R.id.ll_ck_ok, "field 'll_ck_ok'");
    view = finder.findRequiredView(source, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    target.tv_ok_js_money_new = finder.castView(view, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    view = finder.findRequiredView(source, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    target.tv_news_yhj_temp = finder.castView(view, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    view = finder.findRequiredView(source, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    target.tv_new_ck_temp = finder.castView(view, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    view = finder.findRequiredView(source, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    target.ll_zk_new_temp = finder.castView(view, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    view = finder.findRequiredView(source, R.id.tv_gs_zk, "field 'tv_gs_zk'");
    target.tv_gs_zk = finder.castView(view, R.id.tv_gs_zk, "field 'tv_gs_zk'");
    // bu_jsd gets the same handling in onClick as iv_jes: both open the settlement picture, or
    // show a toast when there is none.
    view = finder.findRequiredView(source, R.id.bu_jsd, "field 'bu_jsd' and method 'onClick'");
    target.bu_jsd = finder.castView(view, R.id.bu_jsd, "field 'bu_jsd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_fw_pj is a layout, not a button, yet it gets the same forwarding listener. onClick opens
    // the rating details screen for its id.
    view = finder.findRequiredView(source, R.id.ll_fw_pj, "field 'll_fw_pj' and method 'onClick'");
    target.ll_fw_pj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pj, "field 'tv_pj'");
    target.tv_pj = finder.castView(view, R.id.tv_pj, "field 'tv_pj'");
    view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type'");
    target.ll_pay_type = view;
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
  }

  /**
   * Only the fields are cleared. The listeners attached in bind stay set on the views.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvState = null;
    target.iv_state_img = null;
    target.tvStateInfo = null;
    target.tvFwType = null;
    target.tvYyTime = null;
    target.tvFwGw = null;
    target.tvCarInfo = null;
    target.tvXsLc = null;
    target.ivJes = null;
    target.llJesInfo = null;
    target.tvJsje = null;
    target.tvGsf = null;
    target.llGsCardContent = null;
    target.tvClf = null;
    target.llClCardContent = null;
    target.tvOtherF = null;
    target.llOtherCardContent = null;
    target.vLine = null;
    target.tvYhJe = null;
    target.tvSfJe = null;
    target.llPayOkInfo = null;
    target.llJsInfo = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvWcsj = null;
    target.llWcTime = null;
    target.tvT = null;
    target.tvOrderBz = null;
    target.llTextInfo = null;
    target.llPic = null;
    target.llPicInfo = null;
    target.rlBz = null;
    target.buPay = null;
    target.ll_buttom = null;
    target.ll_new_pay_temp = null;
    target.ll_yhq_ok = null;
    target.ll_ck_ok = null;
    target.tv_ok_js_money_new = null;
    target.tv_news_yhj_temp = null;
    target.tv_new_ck_temp = null;
    target.ll_zk_new_temp = null;
    target.tv_gs_zk = null;
    target.bu_jsd = null;
    target.ll_fw_pj = null;
    target.tv_pj = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
  }
}
