/*
 * Wires ChatActivity's views to its fields and sends their clicks to its one onClick handler. bind
 * looks up each view by id in source through the ButterKnife finder. It casts the view into the
 * matching field of target, and for six of the views it attaches a debouncing listener that
 * forwards the click to target.onClick. unbind sets the same thirteen fields back to null. bind
 * needs an inflated layout, because every lookup is required and throws when an id is absent.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * T may be ChatActivity or a subclass, so one binder serves both; the fields are assigned
 * directly, so they must stay visible to this package.
 */
public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, and it is used in the
    // exception text if the view is not found.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // finished the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding only get the lookup and cast.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sound, "field 'sound'");
    target.sound = finder.castView(view, R.id.sound, "field 'sound'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.input, "field 'input'");
    target.input = finder.castView(view, R.id.input, "field 'input'");
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_select_pic, "field 'fl_select_pic'");
    target.fl_select_pic = finder.castView(view, R.id.fl_select_pic, "field 'fl_select_pic'");
    view = finder.findRequiredView(source, R.id.iv_camera, "field 'iv_camera'");
    target.iv_camera = finder.castView(view, R.id.iv_camera, "field 'iv_camera'");
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onClick'");
    target.iv_picture = finder.castView(view, R.id.iv_picture, "field 'iv_picture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click, "field 'v_click' and method 'onClick'");
    // No castView is needed here because the field's declared type is plain View.
    target.v_click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = finder.castView(view, R.id.iv_sound, "field 'iv_sound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.ll_content = null;
    target.tvTitle = null;
    target.sound = null;
    target.listview = null;
    target.input = null;
    target.send = null;
    target.iv_pic = null;
    target.fl_select_pic = null;
    target.iv_camera = null;
    target.iv_picture = null;
    target.v_click = null;
    target.iv_sound = null;
  }
}
