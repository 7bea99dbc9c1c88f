/*
 * Wires the fragment's layout to its fields and click handler. bind looks up each id in source
 * through the finder, casts it to the field's type and stores it on target. For clickable ids it
 * also installs a listener that forwards the tapped view to target.onClick, which then switches on
 * the view id. unbind only nulls the thirteen stored fields, so it leaves the listeners in place
 * on the views, and ids such as ll_xs_rw or iv_setting get a listener but no field.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class V2PropertyFragment$$ViewBinder<T extends V2PropertyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the inflated
   * layout, so every id listed here must exist in the layout or binding throws before any later
   * field is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_zoom, "field 'ivZoom'");
    target.ivZoom = finder.castView(view, R.id.iv_zoom, "field 'ivZoom'");
    view = finder.findRequiredView(source, R.id.rim, "field 'rim'");
    target.rim = finder.castView(view, R.id.rim, "field 'rim'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_number, "field 'tvUserNumber'");
    target.tvUserNumber = finder.castView(view, R.id.tv_user_number, "field 'tvUserNumber'");
    // The description names both the field and the method because this id is used for each; the
    // field is cast and set before the listener is attached.
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onClick'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    // DebouncingOnClickListener drops repeat taps that arrive before the current click has been
    // handled, then calls doClick; every listener below forwards to the same onClick, so the
    // handler tells sources apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card, "field 'tvCard' and method 'onClick'");
    target.tvCard = finder.castView(view, R.id.tv_card, "field 'tvCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal' and method 'onClick'");
    target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_yy, "field 'llMyYy' and method 'onClick'");
    target.llMyYy = finder.castView(view, R.id.ll_my_yy, "field 'llMyYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_gw, "field 'llMyGw' and method 'onClick'");
    target.llMyGw = finder.castView(view, R.id.ll_my_gw, "field 'llMyGw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_jy_jl, "field 'llMyJyJl' and method 'onClick'");
    target.llMyJyJl = finder.castView(view, R.id.ll_my_jy_jl, "field 'llMyJyJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mySv, "field 'mySv'");
    target.mySv = finder.castView(view, R.id.mySv, "field 'mySv'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // v_top is declared as a plain View, so no cast is needed and the found view is stored
    // directly.
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
    // From here on the views are only made clickable: nothing is stored on target, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_xs_rw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_car, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_intal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same set of fields bind filled so the fragment no longer references the old views;
   * those fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivZoom = null;
    target.rim = null;
    target.tvUserName = null;
    target.tvUserNumber = null;
    target.tvAccount = null;
    target.tvCard = null;
    target.tvIntal = null;
    target.llMyYy = null;
    target.llMyGw = null;
    target.llMyJyJl = null;
    target.mySv = null;
    target.rl_title = null;
    target.v_top = null;
  }
}
