/*
 * Wires HomeActivity's layout views into the activity's fields and routes their clicks, following
 * ButterKnife's view-binder contract. bind looks up each view in source, casts it to the field's
 * type and stores it on target, and unbind later clears those same fields. Every clickable view
 * gets its own DebouncingOnClickListener that forwards to the single target.onClick(View), which
 * then branches on the view id. The ids and fields here must match the @Bind and @OnClick
 * annotations in HomeActivity, because an id left out of sync fails when binding runs.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.RoundImageView;

/**
 * The bound T extends HomeActivity lets the same binder serve subclasses; it writes the target's
 * fields directly, so they must stay visible to this package rather than private.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are taken in a fixed sequence, and the local view is reused, so each setOnClickListener
   * call attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout missing any of these ids stops binding there instead of leaving a null field;
    // castView reports a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.rv_phont, "field 'rvPhont'");
    target.rvPhont = finder.castView(view, R.id.rv_phont, "field 'rvPhont'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // Views that carry both a field and a click handler are stored in the field first, then given
    // a listener on the same View object.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    // DebouncingOnClickListener lets one click through and ignores further clicks from any
    // debounced view until the main thread re-enables clicks on its next posted message, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ye, "field 'tvYe'");
    target.tvYe = finder.castView(view, R.id.tv_ye, "field 'tvYe'");
    view = finder.findRequiredView(source, R.id.ll_ye, "field 'llYe' and method 'onClick'");
    target.llYe = finder.castView(view, R.id.ll_ye, "field 'llYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_b is bound as a field only, with no click handler.
    view = finder.findRequiredView(source, R.id.ll_b, "field 'll_b'");
    target.ll_b = finder.castView(view, R.id.ll_b, "field 'll_b'");
    view = finder.findRequiredView(source, R.id.tv_cq_temp, "field 'tvCqTemp' and method 'onClick'");
    target.tvCqTemp = finder.castView(view, R.id.tv_cq_temp, "field 'tvCqTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intal_temp, "field 'tvIntalTemp' and method 'onClick'");
    target.tvIntalTemp = finder.castView(view, R.id.tv_intal_temp, "field 'tvIntalTemp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum' and method 'onClick'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal' and method 'onClick'");
    target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onClick'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_rw, "field 'tvNewsRw' and method 'onClick'");
    target.tvNewsRw = finder.castView(view, R.id.tv_news_rw, "field 'tvNewsRw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_yy, "field 'tvMyYy' and method 'onClick'");
    target.tvMyYy = finder.castView(view, R.id.tv_my_yy, "field 'tvMyYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jy_jl, "field 'tvJyJl' and method 'onClick'");
    target.tvJyJl = finder.castView(view, R.id.tv_jy_jl, "field 'tvJyJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message_center, "field 'tvMessageCenter' and method 'onClick'");
    target.tvMessageCenter = finder.castView(view, R.id.tv_message_center, "field 'tvMessageCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_gw, "field 'tvMyGw' and method 'onClick'");
    target.tvMyGw = finder.castView(view, R.id.tv_my_gw, "field 'tvMyGw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call_kf, "field 'tvCallKf' and method 'onClick'");
    target.tvCallKf = finder.castView(view, R.id.tv_call_kf, "field 'tvCallKf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_mes_tx is also field-only; HomeActivity shows, hides and fills it with the unread message
    // count.
    view = finder.findRequiredView(source, R.id.tv_mes_tx, "field 'tv_mes_tx'");
    target.tv_mes_tx = finder.castView(view, R.id.tv_mes_tx, "field 'tv_mes_tx'");
    // buClose forwards to the same onClick, where its id branch finishes the activity.
    view = finder.findRequiredView(source, R.id.bu_close, "field 'buClose' and method 'onClick'");
    target.buClose = finder.castView(view, R.id.bu_close, "field 'buClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity keeps no references to views
   * after unbinding; the click listeners set in bind are not removed here and stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.rvPhont = null;
    target.tvNumber = null;
    target.tvSetting = null;
    target.llUserInfo = null;
    target.tvYe = null;
    target.llYe = null;
    target.ll_b = null;
    target.tvCqTemp = null;
    target.tvIntalTemp = null;
    target.tvCardNum = null;
    target.tvIntal = null;
    target.tvSign = null;
    target.tvCarInfo = null;
    target.tvNewsRw = null;
    target.tvMyYy = null;
    target.tvJyJl = null;
    target.tvMessageCenter = null;
    target.tvMyGw = null;
    target.tvCallKf = null;
    target.tv_mes_tx = null;
    target.buClose = null;
  }
}
