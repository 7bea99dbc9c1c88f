/*
 * Finds each view of Select4sShopFragment that it binds, casts it to its field's type and stores
 * it on the target. Clicks on five of those views are routed to the target's single onClick
 * method. bind must run once the layout exists. unbind clears the eleven fields that bind set.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class Select4sShopFragment$$ViewBinder<T extends com.melnefen.kqclientcar.ui.fragment.Select4sShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. The description string passed to
    // findRequiredView names the field or method in the error raised when that id is missing from
    // the layout.
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_4s_code, "field 'et4sCode'");
    target.et4sCode = finder.castView(view, R.id.et_4s_code, "field 'et4sCode'");
    view = finder.findRequiredView(source, R.id.tv_sm, "field 'tvSm' and method 'onClick'");
    target.tvSm = finder.castView(view, R.id.tv_sm, "field 'tvSm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_xyb, "field 'buXyb' and method 'onClick'");
    target.buXyb = finder.castView(view, R.id.bu_xyb, "field 'buXyb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4s_head, "field 'iv4sHead'");
    target.iv4sHead = finder.castView(view, R.id.iv_4s_head, "field 'iv4sHead'");
    view = finder.findRequiredView(source, R.id.tv_4s_name, "field 'tv4sName'");
    target.tv4sName = finder.castView(view, R.id.tv_4s_name, "field 'tv4sName'");
    view = finder.findRequiredView(source, R.id.tv_4s_number, "field 'tv4sNumber'");
    target.tv4sNumber = finder.castView(view, R.id.tv_4s_number, "field 'tv4sNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    // v_top is declared as a plain View, so it is stored without a cast.
    target.v_top = view;
    // tv_4s_shop gets a click listener but no field, which is why unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tv_4s_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.et4sCode = null;
    target.tvSm = null;
    target.buXyb = null;
    target.iv4sHead = null;
    target.tv4sName = null;
    target.tv4sNumber = null;
    target.tvAddress = null;
    target.rlShop = null;
    target.v_top = null;
  }
}
