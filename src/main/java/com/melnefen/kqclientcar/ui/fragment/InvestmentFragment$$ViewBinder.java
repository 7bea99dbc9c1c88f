/*
 * Attaches the tab header, underline views, pager and top spacer of the investment screen to an
 * InvestmentFragment, and nulls them all again in unbind. Each of the three tab labels gets its
 * own debounced click listener. That listener passes the tapped view to the fragment's single
 * onClick(View), which tells the tabs apart by id. The underlines and the spacer are kept as plain
 * View, so they need no cast. A required id missing from the layout fails during bind.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class InvestmentFragment$$ViewBinder<T extends InvestmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hd, "field 'tvHd' and method 'onClick'");
    target.tvHd = finder.castView(view, R.id.tv_hd, "field 'tvHd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onClick'");
    target.tvZx = finder.castView(view, R.id.tv_zx, "field 'tvZx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help_zx, "field 'tv_help_zx' and method 'onClick'");
    target.tv_help_zx = finder.castView(view, R.id.tv_help_zx, "field 'tv_help_zx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineLeft = view;
    view = finder.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vLineRight = view;
    view = finder.findRequiredView(source, R.id.v_line_center, "field 'v_line_center'");
    target.v_line_center = view;
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'vpPager'");
    target.vpPager = finder.castView(view, R.id.vp_pager, "field 'vpPager'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
  }

  @Override
  public void unbind(T target) {
    target.tvHd = null;
    target.tvZx = null;
    target.tv_help_zx = null;
    target.vLineLeft = null;
    target.vLineRight = null;
    target.v_line_center = null;
    target.vpPager = null;
    target.v_top = null;
  }
}
