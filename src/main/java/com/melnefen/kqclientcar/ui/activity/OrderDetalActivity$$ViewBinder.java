/*
 * Binds the order-detail screen's views into an OrderDetalActivity and releases them again. bind
 * looks up every view by id in the source, stores it in the matching package-visible field of the
 * target, and wires the close button to the activity's onClick. unbind nulls those same twenty
 * fields. bind must run before the activity touches any of the fields, because each one stays null
 * until then.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class OrderDetalActivity$$ViewBinder<T extends OrderDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which in ButterKnife throws when the id is absent from
    // the layout. The quoted description names the field in that error, so a layout missing any of
    // these ids fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a rapid double tap on the close button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_fh_time, "field 'tvFhTime'");
    target.tvFhTime = finder.castView(view, R.id.tv_fh_time, "field 'tvFhTime'");
    // The two time rows are declared as plain View, so the found view is stored directly with no
    // castView; the detail screen only toggles their visibility.
    view = finder.findRequiredView(source, R.id.ll_fh_time, "field 'll_fh_time'");
    target.ll_fh_time = view;
    view = finder.findRequiredView(source, R.id.ll_fk_time, "field 'll_fk_time'");
    target.ll_fk_time = view;
    // castView converts to the field's declared type, here LinearLayout, which the detail screen
    // later appends virtual-item rows to; a layout element of another type fails in the cast.
    view = finder.findRequiredView(source, R.id.ll_cm_content, "field 'll_cm_content'");
    target.ll_cm_content = finder.castView(view, R.id.ll_cm_content, "field 'll_cm_content'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
    target.iv_state = finder.castView(view, R.id.iv_state, "field 'iv_state'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity drop its references to the views; the click listener
    // set in bind stays on the button.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvFhTime = null;
    target.ll_fh_time = null;
    target.ll_fk_time = null;
    target.ll_cm_content = null;
    target.iv_state = null;
  }
}
