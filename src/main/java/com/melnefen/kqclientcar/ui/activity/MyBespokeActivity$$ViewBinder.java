/*
 * Binds MyBespokeActivity's views by resource id, wires their click handlers, and clears those
 * references again on unbind. bind looks up each view from source through the finder and stores it
 * in the matching target field, casting where the field type is narrower than View. Clickable
 * views get a debouncing listener that forwards to one of the target's two onClick methods. unbind
 * nulls the same thirteen fields, so the target keeps no view references after teardown.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class MyBespokeActivity$$ViewBinder<T extends MyBespokeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where one is bound, so the finder can
   * say which binding failed when the id is absent. Lookups run one after another in the order the
   * fields are declared.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView checks the found view against the field's declared type (here ImageButton) before
    // the assignment.
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close button goes to the no-argument onClick, which needs no view to decide what to
        // do.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vp_pager'");
    target.vp_pager = finder.castView(view, R.id.vp_pager, "field 'vp_pager'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick(View) choose its action by switching on the view's
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_line, "field 'tvServerLine' and method 'onClick'");
    target.tvServerLine = finder.castView(view, R.id.tv_server_line, "field 'tvServerLine'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tv_yy' and method 'onClick'");
    target.tv_yy = finder.castView(view, R.id.tv_yy, "field 'tv_yy'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v1, "field 'v1' and method 'onClick'");
    // v1 to v5 are declared as plain View, so they are assigned directly without castView.
    target.v1 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v2, "field 'v2' and method 'onClick'");
    target.v2 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v3, "field 'v3' and method 'onClick'");
    target.v3 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v4, "field 'v4' and method 'onClick'");
    target.v4 = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v5 is only stored; unlike v1 to v4 it gets no click listener here.
    view = finder.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v5 = view;
  }

  /**
   * Clears every field set in bind, so views of a finished activity are not held through the
   * target.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.vp_pager = null;
    target.tvAll = null;
    target.tvServerLine = null;
    target.tvPay = null;
    target.tvComment = null;
    target.tv_yy = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
  }
}
