/*
 * Connects XgJyPasswordActivity to its layout. bind finds each required view by id in the source
 * and assigns it to the matching field. Clicks on the close button, the forgot-password text and
 * the submit button are routed to the activity's onClick. unbind clears the same seven fields.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class XgJyPasswordActivity$$ViewBinder<T extends XgJyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes the lookup fail with this description when
    // bind runs.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Each listener forwards the clicked view unchanged, so onClick must tell the three views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_postion_, "field 'buPostion' and method 'onClick'");
    target.buPostion = finder.castView(view, R.id.bu_postion_, "field 'buPostion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three password fields get no listener; their text is only read when the submit button is
    // pressed.
    view = finder.findRequiredView(source, R.id.et_old_pas, "field 'etOldPas'");
    target.etOldPas = finder.castView(view, R.id.et_old_pas, "field 'etOldPas'");
    view = finder.findRequiredView(source, R.id.et_news_pas, "field 'etNewsPas'");
    target.etNewsPas = finder.castView(view, R.id.et_news_pas, "field 'etNewsPas'");
    view = finder.findRequiredView(source, R.id.et_postion_pas, "field 'etPostionPas'");
    target.etPostionPas = finder.castView(view, R.id.et_postion_pas, "field 'etPostionPas'");
  }

  /**
   * Clears the fields only; after this the activity must not read them.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvForgetPwd = null;
    target.buPostion = null;
    target.etOldPas = null;
    target.etNewsPas = null;
    target.etPostionPas = null;
  }
}
