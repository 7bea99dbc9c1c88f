/*
 * Looks up CenterHelpActivity's title, close button and four question-category rows by id into its
 * fields. Clicks from the close button and every category row are routed to the single
 * onClick(View). unbind nulls all six fields that bind set.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class CenterHelpActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.CenterHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking any of these ids stops binding with an error
    // whose text names the field and method.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through so onClick can branch on its id; the debouncing
        // wrapper filters rapid repeat taps.
        target.onClick(p0);
      }
    });
    // The title is only bound and gets no click handler.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The four category rows below repeat the close button's pattern: bind the field, then forward
    // its debounced clicks to the same onClick.
    view = finder.findRequiredView(source, R.id.ll_yy_question, "field 'llYyQuestion' and method 'onClick'");
    target.llYyQuestion = finder.castView(view, R.id.ll_yy_question, "field 'llYyQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kq_question, "field 'llKqQuestion' and method 'onClick'");
    target.llKqQuestion = finder.castView(view, R.id.ll_kq_question, "field 'llKqQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jf_question, "field 'llJfQuestion' and method 'onClick'");
    target.llJfQuestion = finder.castView(view, R.id.ll_jf_question, "field 'llJfQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_question, "field 'llShopQuestion' and method 'onClick'");
    target.llShopQuestion = finder.castView(view, R.id.ll_shop_question, "field 'llShopQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, including the four category rows.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.llYyQuestion = null;
    target.llKqQuestion = null;
    target.llJfQuestion = null;
    target.llShopQuestion = null;
  }
}
