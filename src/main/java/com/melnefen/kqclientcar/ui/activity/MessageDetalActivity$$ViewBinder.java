/*
 * Connects MessageDetalActivity's nine annotated view fields to the inflated layout. Each id is
 * looked up through the finder, cast to the field's type and stored on the target, and unbind sets
 * the same nine fields back to null. Clicks on the close button and the delete icon go to the
 * activity's single onClick through debouncing listeners, so rapid repeat taps reach it once.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * This class sits in the activity's package because it assigns the activity's package-private
 * fields directly.
 */
public class MessageDetalActivity$$ViewBinder<T extends MessageDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description in its message, so the
    // layout must define every one of these ids.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_temp, "field 'rlTemp'");
    target.rlTemp = finder.castView(view, R.id.rl_temp, "field 'rlTemp'");
    view = finder.findRequiredView(source, R.id.tv_xt_time, "field 'tvXtTime'");
    target.tvXtTime = finder.castView(view, R.id.tv_xt_time, "field 'tvXtTime'");
    view = finder.findRequiredView(source, R.id.ll_temp, "field 'llTemp'");
    target.llTemp = finder.castView(view, R.id.ll_temp, "field 'llTemp'");
    view = finder.findRequiredView(source, R.id.tv_xt_content, "field 'tvXtContent'");
    target.tvXtContent = finder.castView(view, R.id.tv_xt_content, "field 'tvXtContent'");
    view = finder.findRequiredView(source, R.id.rl_xt, "field 'rlXt'");
    target.rlXt = finder.castView(view, R.id.rl_xt, "field 'rlXt'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Only field references are cleared; the listeners set on ib_close and iv_delete remain on those
   * views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.rlTemp = null;
    target.tvXtTime = null;
    target.llTemp = null;
    target.tvXtContent = null;
    target.rlXt = null;
    target.tvContent = null;
  }
}
