/*
 * Binds TechnicalAnswerActivity's tab labels, underline views, pager and buttons to its layout.
 * Taps on the close button, tv_click and both tab labels all go to the activity's single
 * onClick(View), and unbind clears every bound field. A missing id makes findRequiredView fail at
 * bind time, naming the field in the message.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class TechnicalAnswerActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.TechnicalAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Each clickable view gets its own debouncing listener, which filters rapid repeat taps; every
    // listener passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    // tv_click is both stored and made clickable; its tap routes to the branch that opens the
    // question or profile screen.
    view = finder.findRequiredView(source, R.id.tv_click, "field 'tv_click' and method 'onClick'");
    target.tv_click = finder.castView(view, R.id.tv_click, "field 'tv_click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'v_line_left'");
    // The two underline views are plain Views and need no cast.
    target.v_line_left = view;
    view = finder.findRequiredView(source, R.id.v_line_center, "field 'v_line_center'");
    target.v_line_center = view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tv_me' and method 'onClick'");
    target.tv_me = finder.castView(view, R.id.tv_me, "field 'tv_me'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.vpPager = null;
    target.tv_click = null;
    target.v_line_left = null;
    target.v_line_center = null;
    target.tv_all = null;
    target.tv_me = null;
  }
}
