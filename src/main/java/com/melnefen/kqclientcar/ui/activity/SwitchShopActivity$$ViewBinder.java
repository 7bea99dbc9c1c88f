/*
 * Binds SwitchShopActivity's view fields to the views in its layout and hooks the close button to
 * its click handler, and unbind clears every field that bind set. Each field is found by id with
 * findRequiredView, so a layout that lacks any of these ids fails at bind time with the given
 * description in the message.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class SwitchShopActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.SwitchShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The close button gets both a field and a listener: the debouncing listener filters rapid
    // repeat taps, then calls the no-argument onClick, which finishes the activity.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_4s_head, "field 'iv4sHead'");
    target.iv4sHead = finder.castView(view, R.id.iv_4s_head, "field 'iv4sHead'");
    view = finder.findRequiredView(source, R.id.tv_4s_name, "field 'tv4sName'");
    target.tv4sName = finder.castView(view, R.id.tv_4s_name, "field 'tv4sName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_4s_number, "field 'tv4sNumber'");
    target.tv4sNumber = finder.castView(view, R.id.tv_4s_number, "field 'tv4sNumber'");
    view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
    // The empty-state container is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the activity no longer holds these views after unbinding.
    target.ibClose = null;
    target.tvTitle = null;
    target.iv4sHead = null;
    target.tv4sName = null;
    target.tvAddress = null;
    target.tv4sNumber = null;
    target.xlv = null;
    target.rl_no_data = null;
  }
}
