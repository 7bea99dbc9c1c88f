/*
 * Connects CKActivity's layout views to its fields and wires its close button, then clears those
 * fields on unbind. bind must run after the activity's layout exists, because each lookup is
 * required and fails on a missing id. unbind reverses every assignment that bind made.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class CKActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.CKActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Close-button taps go through a debouncing listener into the no-argument onClick, which
    // either hides the code list or finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_p, "field 'll_p'");
    target.ll_p = finder.castView(view, R.id.ll_p, "field 'll_p'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    // No cast is needed here because the target field is declared as a plain View.
    target.rl_no_data = view;
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ll_p = null;
    target.ll_code = null;
    target.rl_no_data = null;
  }
}
