/*
 * Connects WjPasswordActivity to its layout. bind looks up each view the activity uses by id in
 * the given source and stores it in the matching field. Clicks on the close button, the get-code
 * text and the submit button all go to the activity's single onClick, which switches on the view
 * id. unbind clears the same eight fields, so bind has to run before the activity reads any of
 * them.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class WjPasswordActivity$$ViewBinder<T extends WjPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the source has no view with the id, and
    // castView does the same if the view is not of the field's type, so a layout mismatch shows up
    // at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // The debouncing listener ignores rapid repeat clicks before passing the view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // The get-code text is both stored and made clickable; its label is later rewritten by the
    // activity's countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pws, "field 'etNewPws'");
    target.etNewPws = finder.castView(view, R.id.et_new_pws, "field 'etNewPws'");
    view = finder.findRequiredView(source, R.id.et_postion_paw, "field 'etPostionPaw'");
    target.etPostionPaw = finder.castView(view, R.id.et_postion_paw, "field 'etPostionPaw'");
    view = finder.findRequiredView(source, R.id.bu_ref_, "field 'buRef' and method 'onClick'");
    target.buRef = finder.castView(view, R.id.bu_ref_, "field 'buRef'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field; the click listeners stay set on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPws = null;
    target.etPostionPaw = null;
    target.buRef = null;
  }
}
