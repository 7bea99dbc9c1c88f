// Generated code from Butter Knife. Do not modify!
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import butterknife.ButterKnife.Finder;
import com.melnefen.kqclientcar.R;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds OkPayActivity's ten result views and two click targets; every lookup uses
 * findRequiredView, so a layout that lacks any of these ids fails at bind time rather than later.
 */
public class OkPayActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.OkPayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the field's declared type, which comes from the generic assignment; a view
    // of another type fails here, with the quoted field name in the message.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // ivHead receives an ImageView; the other fields are TextViews, matching the activity's
    // declarations.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    // Both ib_close and bu_order forward the tapped view to the single onClick(View), which
    // chooses the action by id.
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // bu_order is not kept as a field, so its view is used only to attach the listener.
    view = finder.findRequiredView(source, R.id.bu_order, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the ten fields so the activity no longer references its views; the two click
   * listeners are not removed.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvState = null;
    target.tvMoney = null;
    target.ivHead = null;
    target.tvShopName = null;
    target.tvName = null;
    target.tvPayType = null;
    target.tvOrder = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
  }
}
