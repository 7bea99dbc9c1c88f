/*
 * Wires the balance-record screen. Each required view is found by id in the source, cast, and
 * stored in the matching target field. Clicks on the close button, the balance row, the add and
 * pay buttons, and the points and card rows all go to the single onClick(View). Each click passes
 * through a debouncing listener, so quick repeat taps are not delivered twice. The handler
 * receives the clicked view and tells the views apart by id. unbind nulls the eight stored fields,
 * so the activity keeps no view references.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

public class AccountDetalActivity$$ViewBinder<T extends AccountDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close button is both a stored field and a click source, so the same view is cast and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_i_num, "field 'tv_i_num'");
    target.tv_i_num = finder.castView(view, R.id.tv_i_num, "field 'tv_i_num'");
    // xlv is cast to the list view type declared on the target, so a layout element of another
    // type fails here.
    view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
    // rl_no_data and rl_title are stored as plain View, with no cast needed.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = view;
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal'");
    target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
    // The rows and buttons from here on are bound only for clicks, so no field is set for them and
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_ye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_add_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_pay_, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_intal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here. The click listeners stay on the views until the views themselves
   * are dropped.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tv_i_num = null;
    target.xlv = null;
    target.rl_no_data = null;
    target.rl_title = null;
    target.tvCard = null;
    target.tvIntal = null;
  }
}
