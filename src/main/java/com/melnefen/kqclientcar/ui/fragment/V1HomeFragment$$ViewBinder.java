/*
 * Connects a V1HomeFragment to the views of its inflated layout. bind looks up each layout id in
 * the source, casts the view to the type of the matching field and stores it, and attaches click
 * listeners that forward to target.onClick on five of the views. unbind later clears the same
 * fields. bind must run after the layout exists, and the fields are null before bind and after
 * unbind, so the fragment can only use them in between.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.MarqueeView;
import com.melnefen.kqclientcar.view.MyViewPager;
import com.melnefen.kqclientcar.view.viewpager.AutoRollLayout;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.ShareScrollView;

public class V1HomeFragment$$ViewBinder<T extends V1HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind throw instead of
   * leaving a field null. The description string names the field or method that needed the id, and
   * it appears in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arl_viewpager, "field 'arlViewpager'");
    // castView returns the view typed as the field, so a layout view whose class does not match
    // the declared field type fails here instead of at first use.
    target.arlViewpager = finder.castView(view, R.id.arl_viewpager, "field 'arlViewpager'");
    view = finder.findRequiredView(source, R.id.vp_item, "field 'vp_item'");
    target.vp_item = finder.castView(view, R.id.vp_item, "field 'vp_item'");
    view = finder.findRequiredView(source, R.id.rim_car_logo, "field 'rim_car_logo'");
    target.rim_car_logo = finder.castView(view, R.id.rim_car_logo, "field 'rim_car_logo'");
    view = finder.findRequiredView(source, R.id.tv_car_model, "field 'tv_car_model'");
    target.tv_car_model = finder.castView(view, R.id.tv_car_model, "field 'tv_car_model'");
    view = finder.findRequiredView(source, R.id.tv_lc, "field 'tv_lc'");
    target.tv_lc = finder.castView(view, R.id.tv_lc, "field 'tv_lc'");
    view = finder.findRequiredView(source, R.id.ll_my_car_info, "field 'll_my_car_info' and method 'onClick'");
    target.ll_my_car_info = finder.castView(view, R.id.ll_my_car_info, "field 'll_my_car_info'");
    // The listener is attached to the found view and passes that view on, so target.onClick can
    // switch on its id. DebouncingOnClickListener ignores a repeat click delivered before the
    // first one has been handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_no_car, "field 'll_no_car'");
    target.ll_no_car = finder.castView(view, R.id.ll_no_car, "field 'll_no_car'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car' and method 'onClick'");
    target.tv_add_car = finder.castView(view, R.id.tv_add_car, "field 'tv_add_car'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.vp_shop, "field 'vp_shop'");
    target.vp_shop = finder.castView(view, R.id.vp_shop, "field 'vp_shop'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView(view, R.id.tv_shop_name, "field 'tv_shop_name'");
    view = finder.findRequiredView(source, R.id.tv_shop_number, "field 'tv_shop_number'");
    target.tv_shop_number = finder.castView(view, R.id.tv_shop_number, "field 'tv_shop_number'");
    view = finder.findRequiredView(source, R.id.tv_shop_location, "field 'tv_shop_location'");
    target.tv_shop_location = finder.castView(view, R.id.tv_shop_location, "field 'tv_shop_location'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.iv_4s_pic, "field 'iv_4s_pic'");
    target.iv_4s_pic = finder.castView(view, R.id.iv_4s_pic, "field 'iv_4s_pic'");
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onClick'");
    // ll_order is declared as a plain View, so it is stored without a cast.
    target.ll_order = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = view;
    view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shs_refresh'");
    target.shs_refresh = finder.castView(view, R.id.shs_refresh, "field 'shs_refresh'");
    view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
    target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
    // iv_sign and iv_message have no field in the fragment. Only their click listeners are
    // installed, which is why unbind has no entry for them.
    view = finder.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind filled. The click listeners are not removed here; they stay on the
   * views, and each still holds the target.
   */
  @Override
  public void unbind(T target) {
    target.arlViewpager = null;
    target.vp_item = null;
    target.rim_car_logo = null;
    target.tv_car_model = null;
    target.tv_lc = null;
    target.ll_my_car_info = null;
    target.ll_no_car = null;
    target.tv_add_car = null;
    target.marqueeView = null;
    target.vp_shop = null;
    target.tv_shop_name = null;
    target.tv_shop_number = null;
    target.tv_shop_location = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_state = null;
    target.iv_4s_pic = null;
    target.ll_order = null;
    target.v_top = null;
    target.ll_content = null;
    target.shs_refresh = null;
    target.sv_view = null;
  }
}
