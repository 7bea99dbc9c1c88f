/*
 * Wires PjDetalActivity's views. bind looks up each required view by id in source and casts it
 * into the matching target field. Clicks on the close button reach target.onClick through a
 * debouncing listener. unbind nulls the same five fields.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class PjDetalActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.PjDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method in the error ButterKnife raises when
    // this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops further clicks until the main thread runs again, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pj, "field 'tvPj'");
    target.tvPj = finder.castView(view, R.id.tv_pj, "field 'tvPj'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvPj = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
