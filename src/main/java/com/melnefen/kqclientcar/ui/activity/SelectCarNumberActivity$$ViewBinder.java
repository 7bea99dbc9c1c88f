/*
 * Wires SelectCarNumberActivity's views. bind finds the recycler, prompt box, slide bar, close
 * button and title by id in source, casting each into its target field. The close button gets a
 * debouncing listener that calls target.onClick(). unbind nulls all five fields.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class SelectCarNumberActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.SelectCarNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from this description when the id is not in the
    // layout, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
    target.tvBox = finder.castView(view, R.id.tv_box, "field 'tvBox'");
    view = finder.findRequiredView(source, R.id.slide, "field 'slide'");
    target.slide = finder.castView(view, R.id.slide, "field 'slide'");
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.tvBox = null;
    target.slide = null;
    target.ibClose = null;
    target.tvTitle = null;
  }
}
