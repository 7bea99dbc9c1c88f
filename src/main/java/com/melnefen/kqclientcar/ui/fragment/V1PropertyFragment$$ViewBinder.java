/*
 * Wires the fragment's layout views into V1PropertyFragment. bind looks up each view by resource
 * id in source, stores it in the matching package-visible field of the target, and attaches a
 * debouncing click listener that forwards to the target's single onClick(View) handler. unbind
 * clears the same fields afterwards. Every lookup is required, so bind must run on an already
 * inflated layout. unbind must follow bind so the fragment stops holding views from that layout.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.RoundImageView;

/**
 * Generic over T so a subclass of V1PropertyFragment can be bound with the same code; it touches
 * only the fields and the onClick method that V1PropertyFragment declares.
 */
public class V1PropertyFragment$$ViewBinder<T extends com.melnefen.kqclientcar.ui.fragment.V1PropertyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds 19 views in total. 17 are stored into fields, and all of those except tvUserName and
   * tvUserNumber also get a click listener. Two more views, ll_my_address and ll_jy_jl, get only a
   * listener and no field. The reused local view always holds the view just found, so each
   * listener is attached to the right one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and its error message uses the
    // quoted description. castView then fails if the found view is not of the field's declared
    // type, here RoundImageView.
    view = finder.findRequiredView(source, R.id.rim, "field 'rim' and method 'onClick'");
    target.rim = finder.castView(view, R.id.rim, "field 'rim'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after an accepted one, so a fast double tap does not open two screens. doClick hands the
    // clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The two user text views are display only, so they get a field but no listener.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_number, "field 'tvUserNumber'");
    target.tvUserNumber = finder.castView(view, R.id.tv_user_number, "field 'tvUserNumber'");
    view = finder.findRequiredView(source, R.id.tv_kq, "field 'tvKq' and method 'onClick'");
    target.tvKq = finder.castView(view, R.id.tv_kq, "field 'tvKq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gw, "field 'tvGw' and method 'onClick'");
    target.tvGw = finder.castView(view, R.id.tv_gw, "field 'tvGw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_all_yy, "field 'llAllYy' and method 'onClick'");
    target.llAllYy = finder.castView(view, R.id.ll_all_yy, "field 'llAllYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy_ok, "field 'tvYyOk' and method 'onClick'");
    target.tvYyOk = finder.castView(view, R.id.tv_yy_ok, "field 'tvYyOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer' and method 'onClick'");
    target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_pay, "field 'llAddPay' and method 'onClick'");
    target.llAddPay = finder.castView(view, R.id.ll_add_pay, "field 'llAddPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hd, "field 'llHd' and method 'onClick'");
    target.llHd = finder.castView(view, R.id.ll_hd, "field 'llHd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_int, "field 'llInt' and method 'onClick'");
    target.llInt = finder.castView(view, R.id.ll_int, "field 'llInt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feed, "field 'llFeed' and method 'onClick'");
    target.llFeed = finder.castView(view, R.id.ll_feed, "field 'llFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
    target.llSet = finder.castView(view, R.id.ll_set, "field 'llSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks. The fragment has no field for this view, so nothing is stored and
    // unbind has nothing to clear for it; the same holds for ll_jy_jl below.
    view = finder.findRequiredView(source, R.id.ll_my_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jy_jl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, 17 in all, so the fragment no longer
   * references views from a destroyed layout. The click listeners stay on the views themselves and
   * still capture target; they are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.rim = null;
    target.tvUserName = null;
    target.tvUserNumber = null;
    target.tvKq = null;
    target.tvCar = null;
    target.tvGw = null;
    target.llAllYy = null;
    target.tvYyOk = null;
    target.tvServer = null;
    target.tvPay = null;
    target.tvComment = null;
    target.llAddPay = null;
    target.llHd = null;
    target.llInt = null;
    target.llMessage = null;
    target.llFeed = null;
    target.llSet = null;
  }
}
