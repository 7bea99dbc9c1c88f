/*
 * Wires the views of the time-selection screen into SelectServerTimeActivity's fields and hooks up
 * its click handlers, following ButterKnife's ViewBinder contract. bind looks up each view by id
 * inside the source, stores it in the matching target field, and attaches debounced click
 * listeners to the close button and the seven day frames. The close button calls the no-argument
 * onClick, and the day frames call onClick(View) with the tapped frame. unbind clears the same
 * fields so the activity no longer holds the views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * Generic over subclasses of the activity, so one binder serves any subtype that inherits these
 * package-visible fields.
 */
public class SelectServerTimeActivity$$ViewBinder<T extends SelectServerTimeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order, and each one must succeed before the next, so a missing id
   * stops binding at that point with earlier fields already set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup because each view is needed only long enough to
    // store it and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted description is
    // only used to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView converts the found View to the declared field type, here an ImageButton, and
    // reports the same field name if the cast fails.
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending, so a fast double tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close handler takes no argument, which is why the listener ignores the clicked view
        // here.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_select_server, "field 'lv_select_server'");
    target.lv_select_server = finder.castView(view, R.id.lv_select_server, "field 'lv_select_server'");
    view = finder.findRequiredView(source, R.id.tv_day1, "field 'tv_day1'");
    target.tv_day1 = finder.castView(view, R.id.tv_day1, "field 'tv_day1'");
    view = finder.findRequiredView(source, R.id.tv_day2, "field 'tv_day2'");
    target.tv_day2 = finder.castView(view, R.id.tv_day2, "field 'tv_day2'");
    view = finder.findRequiredView(source, R.id.tv_day3, "field 'tv_day3'");
    target.tv_day3 = finder.castView(view, R.id.tv_day3, "field 'tv_day3'");
    view = finder.findRequiredView(source, R.id.tv_day4, "field 'tv_day4'");
    target.tv_day4 = finder.castView(view, R.id.tv_day4, "field 'tv_day4'");
    view = finder.findRequiredView(source, R.id.tv_day5, "field 'tv_day5'");
    target.tv_day5 = finder.castView(view, R.id.tv_day5, "field 'tv_day5'");
    view = finder.findRequiredView(source, R.id.tv_day6, "field 'tv_day6'");
    target.tv_day6 = finder.castView(view, R.id.tv_day6, "field 'tv_day6'");
    view = finder.findRequiredView(source, R.id.tv_day7, "field 'tv_day7'");
    target.tv_day7 = finder.castView(view, R.id.tv_day7, "field 'tv_day7'");
    view = finder.findRequiredView(source, R.id.tv_week1, "field 'tv_week1'");
    target.tv_week1 = finder.castView(view, R.id.tv_week1, "field 'tv_week1'");
    view = finder.findRequiredView(source, R.id.tv_week2, "field 'tv_week2'");
    target.tv_week2 = finder.castView(view, R.id.tv_week2, "field 'tv_week2'");
    view = finder.findRequiredView(source, R.id.tv_week3, "field 'tv_week3'");
    target.tv_week3 = finder.castView(view, R.id.tv_week3, "field 'tv_week3'");
    view = finder.findRequiredView(source, R.id.tv_week4, "field 'tv_week4'");
    target.tv_week4 = finder.castView(view, R.id.tv_week4, "field 'tv_week4'");
    view = finder.findRequiredView(source, R.id.tv_week5, "field 'tv_week5'");
    target.tv_week5 = finder.castView(view, R.id.tv_week5, "field 'tv_week5'");
    view = finder.findRequiredView(source, R.id.tv_week6, "field 'tv_week6'");
    target.tv_week6 = finder.castView(view, R.id.tv_week6, "field 'tv_week6'");
    view = finder.findRequiredView(source, R.id.tv_week7, "field 'tv_week7'");
    target.tv_week7 = finder.castView(view, R.id.tv_week7, "field 'tv_week7'");
    // Each of the seven day frames gets its own listener, but all of them forward the clicked view
    // to the same onClick(View), which tells the frames apart by id.
    view = finder.findRequiredView(source, R.id.fl_1, "field 'fl_1' and method 'onClick'");
    target.fl_1 = finder.castView(view, R.id.fl_1, "field 'fl_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_2, "field 'fl_2' and method 'onClick'");
    target.fl_2 = finder.castView(view, R.id.fl_2, "field 'fl_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_3, "field 'fl_3' and method 'onClick'");
    target.fl_3 = finder.castView(view, R.id.fl_3, "field 'fl_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_4, "field 'fl_4' and method 'onClick'");
    target.fl_4 = finder.castView(view, R.id.fl_4, "field 'fl_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_5, "field 'fl_5' and method 'onClick'");
    target.fl_5 = finder.castView(view, R.id.fl_5, "field 'fl_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_6, "field 'fl_6' and method 'onClick'");
    target.fl_6 = finder.castView(view, R.id.fl_6, "field 'fl_6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_7, "field 'fl_7' and method 'onClick'");
    target.fl_7 = finder.castView(view, R.id.fl_7, "field 'fl_7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are declared as plain View fields, so they are stored directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
    target.vLine1 = view;
    view = finder.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
    target.vLine2 = view;
    view = finder.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
    target.vLine3 = view;
    view = finder.findRequiredView(source, R.id.v_line_4, "field 'vLine4'");
    target.vLine4 = view;
    view = finder.findRequiredView(source, R.id.v_line_5, "field 'vLine5'");
    target.vLine5 = view;
    view = finder.findRequiredView(source, R.id.v_line_6, "field 'vLine6'");
    target.vLine6 = view;
    view = finder.findRequiredView(source, R.id.v_line_7, "field 'vLine7'");
    target.vLine7 = view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Nulls every field that bind assigned, so the activity's fields no longer hold the views once
   * this runs.
   */
  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.lv_select_server = null;
    target.tv_day1 = null;
    target.tv_day2 = null;
    target.tv_day3 = null;
    target.tv_day4 = null;
    target.tv_day5 = null;
    target.tv_day6 = null;
    target.tv_day7 = null;
    target.tv_week1 = null;
    target.tv_week2 = null;
    target.tv_week3 = null;
    target.tv_week4 = null;
    target.tv_week5 = null;
    target.tv_week6 = null;
    target.tv_week7 = null;
    target.fl_1 = null;
    target.fl_2 = null;
    target.fl_3 = null;
    target.fl_4 = null;
    target.fl_5 = null;
    target.fl_6 = null;
    target.fl_7 = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.vLine4 = null;
    target.vLine5 = null;
    target.vLine6 = null;
    target.vLine7 = null;
    target.ll_no_data = null;
  }
}
