/*
 * Connects each field of MessageListActivity to the view with the matching id in the inflated
 * layout, and sends clicks on seven of those views to the single onClick(View) on the target. bind
 * runs the lookups in order. unbind sets the same eleven fields back to null so that the activity
 * stops holding views after teardown.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class MessageListActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails right away, and the quoted description names the missing field or
    // method, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores a second click that arrives right after a first one, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'onClick'");
    target.all_check = finder.castView(view, R.id.all_check, "field 'all_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancl_all_check, "field 'tv_cancl_all_check' and method 'onClick'");
    target.tv_cancl_all_check = finder.castView(view, R.id.tv_cancl_all_check, "field 'tv_cancl_all_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_read, "field 'tv_all_read' and method 'onClick'");
    target.tv_all_read = finder.castView(view, R.id.tv_all_read, "field 'tv_all_read'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xli, rlNoData and ll_buttom are only stored on the target and get no click listener.
    view = finder.findRequiredView(source, R.id.xli, "field 'xli'");
    target.xli = finder.castView(view, R.id.xli, "field 'xli'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'll_buttom'");
    // ll_buttom is declared as a plain View, so it is assigned without the castView step the other
    // fields use.
    target.ll_buttom = view;
  }

  /**
   * This must clear exactly the fields that bind set; a field added to bind but left out here
   * keeps its view alive after unbind.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.all_check = null;
    target.tv_cancl_all_check = null;
    target.tv_edit = null;
    target.tv_ok = null;
    target.tv_all_read = null;
    target.tv_delete = null;
    target.xli = null;
    target.rlNoData = null;
    target.ll_buttom = null;
  }
}
