/*
 * Wires each view that ServerAssessActivity declares to the view found by its id in the given
 * source, and routes clicks on five of those views to the activity's single onClick method. bind
 * must run after the layout is inflated, because every lookup is required. unbind clears the same
 * fields afterwards, so the activity stops pointing at views from a finished layout.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class ServerAssessActivity$$ViewBinder<T extends ServerAssessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not present in the source, and it uses the quoted
   * description in the error message. castView converts the found view to the type of the target
   * field. The same local view is reused: each new lookup replaces it, so the listener set just
   * after a lookup applies only to that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread. This way a double tap on close or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_temp1, "field 'tvTemp1'");
    target.tvTemp1 = finder.castView(view, R.id.tv_temp1, "field 'tvTemp1'");
    view = finder.findRequiredView(source, R.id.tv_temp2, "field 'tvTemp2'");
    target.tvTemp2 = finder.castView(view, R.id.tv_temp2, "field 'tvTemp2'");
    view = finder.findRequiredView(source, R.id.tv_gw_name, "field 'tvGwName'");
    target.tvGwName = finder.castView(view, R.id.tv_gw_name, "field 'tvGwName'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onClick'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onClick'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_qt, "field 'etQt'");
    target.etQt = finder.castView(view, R.id.et_qt, "field 'etQt'");
    view = finder.findRequiredView(source, R.id.ll_wd, "field 'llWd'");
    target.llWd = finder.castView(view, R.id.ll_wd, "field 'llWd'");
    view = finder.findRequiredView(source, R.id.cb_lm, "field 'cbLm'");
    target.cbLm = finder.castView(view, R.id.cb_lm, "field 'cbLm'");
    view = finder.findRequiredView(source, R.id.tv_jl_info, "field 'tvJlInfo'");
    target.tvJlInfo = finder.castView(view, R.id.tv_jl_info, "field 'tvJlInfo'");
    view = finder.findRequiredView(source, R.id.tv_go_assess, "field 'tvGoAssess' and method 'onClick'");
    target.tvGoAssess = finder.castView(view, R.id.tv_go_assess, "field 'tvGoAssess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pj_ok_info, "field 'tv_pj_ok_info'");
    target.tv_pj_ok_info = finder.castView(view, R.id.tv_pj_ok_info, "field 'tv_pj_ok_info'");
    // ll_pj_ok is declared as a plain View, so the found view is assigned directly and needs no
    // castView.
    target.ll_pj_ok = finder.findRequiredView(source, R.id.ll_pj_ok, "field 'll_pj_ok'");
    // tv_ok_bu has no field on the activity. It is looked up only to attach the click listener,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_ok_bu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay on the views, and
   * they still hold the target.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvTemp1 = null;
    target.tvTemp2 = null;
    target.tvGwName = null;
    target.tvShopName = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.etQt = null;
    target.llWd = null;
    target.cbLm = null;
    target.tvJlInfo = null;
    target.tvGoAssess = null;
    target.tv_pj_ok_info = null;
    target.ll_pj_ok = null;
  }
}
