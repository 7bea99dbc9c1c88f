/*
 * Binds MainActivity's layout views to its fields and routes every click on sixteen of those views
 * into the activity's single onClick method. bind looks up each view by resource id, casts it to
 * the field's type where needed, and attaches a debounced listener where a click is wanted. Some
 * views only get a listener and are never stored on the activity. unbind nulls the twenty-five
 * fields that bind set, in the same order, and leaves the listeners on the views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * Every lookup goes through findRequiredView, so a layout that lacks any listed id makes bind
 * fail. The quoted description names the field or method that needed the view, so that failure
 * points straight at the broken binding.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found, stored and given its listener before the next lookup, all through the one
   * local variable view. A failure on any id therefore leaves the activity partly bound, with the
   * earlier fields already set and the later ones still null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a label for error messages. It has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.nsv_main, "field 'nsvMain'");
    // castView checks the found view against the field's declared type, such as ScrollView for
    // nsvMain, so a layout element of the wrong class fails here instead of later in the activity.
    target.nsvMain = finder.castView(view, R.id.nsv_main, "field 'nsvMain'");
    view = finder.findRequiredView(source, R.id.tl_expand, "field 'tl_expand'");
    // tl_expand is declared as a plain View, so no cast is needed and the view is assigned
    // directly.
    target.tl_expand = view;
    view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shs_refresh'");
    target.shs_refresh = finder.castView(view, R.id.shs_refresh, "field 'shs_refresh'");
    // The description names both the field and onClick, because this one lookup serves both the
    // field and the listener.
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // finished dispatching, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All listeners forward to the same target.onClick, which tells the views apart by getId;
        // a new clickable view must also be given a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.arl_viewpager, "field 'arlViewpager'");
    target.arlViewpager = finder.castView(view, R.id.arl_viewpager, "field 'arlViewpager'");
    view = finder.findRequiredView(source, R.id.vp_shop, "field 'vpShop'");
    target.vpShop = finder.castView(view, R.id.vp_shop, "field 'vpShop'");
    view = finder.findRequiredView(source, R.id.ib_bottom, "field 'ib_bottom' and method 'onClick'");
    target.ib_bottom = finder.castView(view, R.id.ib_bottom, "field 'ib_bottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hd, "field 'tvHd' and method 'onClick'");
    target.tvHd = finder.castView(view, R.id.tv_hd, "field 'tvHd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onClick'");
    target.tvZx = finder.castView(view, R.id.tv_zx, "field 'tvZx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
    target.vLineCenter = view;
    view = finder.findRequiredView(source, R.id.tv_hd1, "field 'tvHd1' and method 'onClick'");
    target.tvHd1 = finder.castView(view, R.id.tv_hd1, "field 'tvHd1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zx1, "field 'tvZx1' and method 'onClick'");
    target.tvZx1 = finder.castView(view, R.id.tv_zx1, "field 'tvZx1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left1, "field 'vLineLeft1'");
    target.vLineLeft1 = view;
    view = finder.findRequiredView(source, R.id.v_line_center1, "field 'vLineCenter1'");
    target.vLineCenter1 = view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.ll_find, "field 'll_find'");
    target.ll_find = finder.castView(view, R.id.ll_find, "field 'll_find'");
    view = finder.findRequiredView(source, R.id.ll_find_top, "field 'll_find_top'");
    target.ll_find_top = finder.castView(view, R.id.ll_find_top, "field 'll_find_top'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tvYe, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tvYe, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tv_shop_address'");
    target.tv_shop_address = finder.castView(view, R.id.tv_shop_address, "field 'tv_shop_address'");
    view = finder.findRequiredView(source, R.id.iv_shop_phone, "field 'iv_shop_phone' and method 'onClick'");
    target.iv_shop_phone = finder.castView(view, R.id.iv_shop_phone, "field 'iv_shop_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_isSign, "field 'v_isSign'");
    target.v_isSign = view;
    // From here on the views are wired for clicks only. The activity holds no field for them, so
    // there is nothing to null for them in unbind.
    view = finder.findRequiredView(source, R.id.ll_shop_, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_loadmore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_yy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_dljy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_qcwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the activity's references are cleared. The click listeners stay attached to the views,
   * which still point back at the target through their captured reference.
   */
  @Override public void unbind(T target) {
    target.nsvMain = null;
    target.tl_expand = null;
    target.shs_refresh = null;
    target.tvSign = null;
    target.arlViewpager = null;
    target.vpShop = null;
    target.ib_bottom = null;
    target.tvHd = null;
    target.tvZx = null;
    target.vLineLeft = null;
    target.vLineCenter = null;
    target.tvHd1 = null;
    target.tvZx1 = null;
    target.vLineLeft1 = null;
    target.vLineCenter1 = null;
    target.vpPager = null;
    target.ll_find = null;
    target.ll_find_top = null;
    target.v_top = null;
    target.ll_top = null;
    target.tv_shop_name = null;
    target.tvYe = null;
    target.tv_shop_address = null;
    target.iv_shop_phone = null;
    target.v_isSign = null;
  }
}
