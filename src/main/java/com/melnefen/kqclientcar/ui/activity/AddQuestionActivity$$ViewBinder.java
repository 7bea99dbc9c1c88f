/*
 * Binds AddQuestionActivity's views. bind resolves each required id in the layout and casts it
 * into the target field. It gives the close and publish buttons debouncing listeners that forward
 * to the target's onClick, and unbind clears every field it set. Every lookup is required, so a
 * layout lacking any of these ids fails at bind time instead of leaving a null field.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.ShSwitchView;

public class AddQuestionActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.et_tw_, "field 'etTw'");
    target.etTw = finder.castView(view, R.id.et_tw_, "field 'etTw'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The anonymity switch is cast to the app's own ShSwitchView type, so the layout element under
    // this id must be that view or the cast fails.
    view = finder.findRequiredView(source, R.id.cb_lm_tw, "field 'cbLmTw'");
    target.cbLmTw = finder.castView(view, R.id.cb_lm_tw, "field 'cbLmTw'");
    view = finder.findRequiredView(source, R.id.bu_fb, "field 'buFb' and method 'onClick'");
    target.buFb = finder.castView(view, R.id.bu_fb, "field 'buFb'");
    // Publish is debounced like close, which filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.tv_my_inteal, "field 'tv_my_inteal'");
    target.tv_my_inteal = finder.castView(view, R.id.tv_my_inteal, "field 'tv_my_inteal'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  /**
   * Must clear the same nine fields that bind assigns; a field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etTw = null;
    target.tvNum = null;
    target.cbLmTw = null;
    target.buFb = null;
    target.et_input = null;
    target.tv_my_inteal = null;
    target.recyclerView = null;
  }
}
