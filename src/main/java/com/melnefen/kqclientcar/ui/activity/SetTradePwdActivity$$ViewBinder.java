/*
 * Wires the views of SetTradePwdActivity's layout into its fields and routes their clicks. bind
 * looks up each required view by id from source, casts it into the matching target field, and
 * gives the close button and buPostion a click forwarder to the activity's onClick. unbind clears
 * the same six fields so the activity no longer holds the views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class SetTradePwdActivity$$ViewBinder<T extends SetTradePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, then passes the view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.et_one_pas, "field 'etOnePas'");
    target.etOnePas = finder.castView(view, R.id.et_one_pas, "field 'etOnePas'");
    view = finder.findRequiredView(source, R.id.et_two_pas, "field 'etTwoPas'");
    target.etTwoPas = finder.castView(view, R.id.et_two_pas, "field 'etTwoPas'");
    view = finder.findRequiredView(source, R.id.bu_postion_, "field 'buPostion' and method 'onClick'");
    target.buPostion = finder.castView(view, R.id.bu_postion_, "field 'buPostion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners attached in bind stay on the views.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.etOnePas = null;
    target.etTwoPas = null;
    target.buPostion = null;
  }
}
