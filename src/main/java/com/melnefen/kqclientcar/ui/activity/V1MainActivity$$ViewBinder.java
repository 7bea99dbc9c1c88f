/*
 * Ties a V1MainActivity-type target's view fields to its inflated layout, and later releases them.
 * bind looks up each view by id through the finder against source, casts it to the field's
 * declared type and stores it on target. The three tab radio buttons also get click listeners that
 * forward the clicked view to target.onClick. unbind nulls all sixteen fields that bind sets, so
 * the target keeps no view references afterwards.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class V1MainActivity$$ViewBinder<T extends V1MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    // The description names both the field and the click method bound to this view, so an error
    // message points at both.
    view = finder.findRequiredView(source, R.id.rb_checkHome, "field 'rbCheckHome' and method 'onClick'");
    target.rbCheckHome = finder.castView(view, R.id.rb_checkHome, "field 'rbCheckHome'");
    // The debouncing listener filters out rapid repeat clicks and passes the clicked view on, so
    // the shared onClick can tell which tab fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the home tab: bind the field, then route clicks to target.onClick.
    view = finder.findRequiredView(source, R.id.rb_checkGift, "field 'rbCheckGift' and method 'onClick'");
    target.rbCheckGift = finder.castView(view, R.id.rb_checkGift, "field 'rbCheckGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_checkARProgramme, "field 'rbCheckARProgramme' and method 'onClick'");
    target.rbCheckARProgramme = finder.castView(view, R.id.rb_checkARProgramme, "field 'rbCheckARProgramme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_root, "field 'rgRoot'");
    target.rgRoot = finder.castView(view, R.id.rg_root, "field 'rgRoot'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size'");
    target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    view = finder.findRequiredView(source, R.id.pb_bar, "field 'pb_bar'");
    target.pb_bar = finder.castView(view, R.id.pb_bar, "field 'pb_bar'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    view = finder.findRequiredView(source, R.id.fl_xsrw, "field 'fl_xsrw'");
    target.fl_xsrw = view;
    view = finder.findRequiredView(source, R.id.rl_up_version, "field 'rl_up_version'");
    target.rl_up_version = view;
    view = finder.findRequiredView(source, R.id.ll_red_card, "field 'll_red_card'");
    target.ll_red_card = finder.castView(view, R.id.ll_red_card, "field 'll_red_card'");
    view = finder.findRequiredView(source, R.id.rl_red_card, "field 'rl_red_card'");
    target.rl_red_card = view;
    view = finder.findRequiredView(source, R.id.iv_to_card, "field 'iv_to_card'");
    target.iv_to_card = view;
    view = finder.findRequiredView(source, R.id.tv_num_money, "field 'tv_num_money'");
    target.tv_num_money = finder.castView(view, R.id.tv_num_money, "field 'tv_num_money'");
  }

  @Override
  public void unbind(T target) {
    target.flContent = null;
    target.rbCheckHome = null;
    target.rbCheckGift = null;
    target.rbCheckARProgramme = null;
    target.rgRoot = null;
    target.tv_size = null;
    target.tv_code = null;
    target.tv_content = null;
    target.tv_update = null;
    target.pb_bar = null;
    target.fl_xsrw = null;
    target.rl_up_version = null;
    target.ll_red_card = null;
    target.rl_red_card = null;
    target.iv_to_card = null;
    target.tv_num_money = null;
  }
}
