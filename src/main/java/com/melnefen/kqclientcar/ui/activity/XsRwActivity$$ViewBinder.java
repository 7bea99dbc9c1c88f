/*
 * Connects XsRwActivity's annotated view fields to the inflated layout and sends clicks on three
 * of those views to its onClick. bind looks up each required id in source through the finder,
 * casts the view to the field's type and stores it on target. unbind clears the same fields so the
 * activity no longer holds the views. Every id named in bind must exist in the layout.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class XsRwActivity$$ViewBinder<T extends XsRwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. After each lookup it refers to the view just
    // found, so a listener set right after is attached to that view and not to an earlier one.
    View view;
    // If the layout lacks this id, findRequiredView fails with an error that names the quoted
    // description. A layout change that drops the id therefore breaks binding at startup rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debounced listener filters rapid repeat clicks before forwarding to target.onClick,
    // which then dispatches on the clicked view's id. target is final so the anonymous class can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_type1, "field 'tv_type1'");
    target.tv_type1 = finder.castView(view, R.id.tv_type1, "field 'tv_type1'");
    view = finder.findRequiredView(source, R.id.tv_type2, "field 'tv_type2'");
    target.tv_type2 = finder.castView(view, R.id.tv_type2, "field 'tv_type2'");
    view = finder.findRequiredView(source, R.id.tv_type3, "field 'tv_type3'");
    target.tv_type3 = finder.castView(view, R.id.tv_type3, "field 'tv_type3'");
    view = finder.findRequiredView(source, R.id.ll_type1, "field 'llType1'");
    target.llType1 = finder.castView(view, R.id.ll_type1, "field 'llType1'");
    view = finder.findRequiredView(source, R.id.ll_type2, "field 'llType2'");
    target.llType2 = finder.castView(view, R.id.ll_type2, "field 'llType2'");
    view = finder.findRequiredView(source, R.id.ll_type3, "field 'llType3'");
    target.llType3 = finder.castView(view, R.id.ll_type3, "field 'llType3'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.tv_info3, "field 'tvInfo3'");
    target.tvInfo3 = finder.castView(view, R.id.tv_info3, "field 'tvInfo3'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_info, "field 'tv_ok_info'");
    target.tv_ok_info = finder.castView(view, R.id.tv_ok_info, "field 'tv_ok_info'");
    view = finder.findRequiredView(source, R.id.bu_postion, "field 'bu_postion' and method 'onClick'");
    target.bu_postion = finder.castView(view, R.id.bu_postion, "field 'bu_postion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is needed here because the field is declared as plain View.
    view = finder.findRequiredView(source, R.id.fl_qpj, "field 'fl_qpj'");
    target.fl_qpj = view;
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so a field added to bind needs a matching line.
    target.ibClose = null;
    target.tvTitle = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.llType1 = null;
    target.llType2 = null;
    target.llType3 = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.iv_close = null;
    target.tv_ok_info = null;
    target.bu_postion = null;
    target.fl_qpj = null;
  }
}
