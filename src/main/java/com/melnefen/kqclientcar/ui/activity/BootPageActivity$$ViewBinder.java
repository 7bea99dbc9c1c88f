/*
 * Looks up the views of a BootPageActivity by resource id and stores them in its fields: the
 * pager, the start button, the background layout and the four indicator images. It also hooks the
 * start button to the activity's onClick. unbind clears the seven fields again.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class BootPageActivity$$ViewBinder<T extends BootPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_boot, "field 'vpBoot'");
    target.vpBoot = finder.castView(view, R.id.vp_boot, "field 'vpBoot'");
    // buTiyan is both a field and a click source. Its listener calls the no-argument onClick, so
    // the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.bu_tiyan, "field 'buTiyan' and method 'onClick'");
    target.buTiyan = finder.castView(view, R.id.bu_tiyan, "field 'buTiyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.iv4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv4, "field 'iv4'");
  }

  /**
   * Nulls the seven fields set in bind; the listener on buTiyan remains.
   */
  @Override public void unbind(T target) {
    target.vpBoot = null;
    target.buTiyan = null;
    target.llBg = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
