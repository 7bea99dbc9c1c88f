/*
 * Attaches the 4S search screen's views to a Car4sFragment and releases them again. bind looks up
 * each required id and casts it when the field type is narrower than View. It also gives the close
 * button a debounced listener that calls the fragment's onClick. unbind nulls every field that
 * bind set, so the fragment stops holding the views.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

public class Car4sFragment$$ViewBinder<T extends Car4sFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap on close calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.lv_4s, "field 'lv4s'");
    target.lv4s = finder.castView(view, R.id.lv_4s, "field 'lv4s'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.etInput = null;
    target.lv4s = null;
    target.rl_no_data = null;
    target.v_top = null;
  }
}
