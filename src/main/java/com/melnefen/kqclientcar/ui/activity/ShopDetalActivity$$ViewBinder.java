/*
 * Connects each view field of the shop detail screen to its view in the layout, and later clears
 * those fields. bind looks up every id through the finder, casts the view to the field's type and
 * stores it on the target. For the close and pay buttons it also installs a debounced listener
 * that forwards to target.onClick. unbind sets the same thirteen fields back to null, so the
 * target no longer holds the old views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.viewpager.AutoRollLayout;

public class ShopDetalActivity$$ViewBinder<T extends ShopDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id. The text passed with it names the
    // field and method given in that failure message.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener drops a tap that follows another before the main thread has run
    // again, so target.onClick sees one click for such a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.arl_viewpager, "field 'arlViewpager'");
    target.arlViewpager = finder.castView(view, R.id.arl_viewpager, "field 'arlViewpager'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1'");
    target.tvPrice1 = finder.castView(view, R.id.tv_price1, "field 'tvPrice1'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2'");
    target.tvPrice2 = finder.castView(view, R.id.tv_price2, "field 'tvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_intal_temp, "field 'tv_intal_temp'");
    target.tv_intal_temp = finder.castView(view, R.id.tv_intal_temp, "field 'tv_intal_temp'");
    view = finder.findRequiredView(source, R.id.ll_dh_lc, "field 'll_dh_lc'");
    // There is no cast because ll_dh_lc is declared as a plain View, so the found view is stored
    // as is. The same holds for ll_jc_temp and rl_title.
    target.ll_dh_lc = view;
    view = finder.findRequiredView(source, R.id.wv_view, "field 'wvView'");
    target.wvView = finder.castView(view, R.id.wv_view, "field 'wvView'");
    view = finder.findRequiredView(source, R.id.bu_pay, "field 'buPay' and method 'onClick'");
    target.buPay = finder.castView(view, R.id.bu_pay, "field 'buPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ky_int, "field 'tv_ky_int'");
    target.tv_ky_int = finder.castView(view, R.id.tv_ky_int, "field 'tv_ky_int'");
    view = finder.findRequiredView(source, R.id.ll_jc_temp, "field 'll_jc_temp'");
    target.ll_jc_temp = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = view;
  }

  @Override public void unbind(T target) {
    // This clears the same set of fields that bind filled. The click listeners that bind placed on
    // the views are left in place.
    target.ibClose = null;
    target.tvTitle = null;
    target.arlViewpager = null;
    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tv_intal_temp = null;
    target.ll_dh_lc = null;
    target.wvView = null;
    target.buPay = null;
    target.tv_ky_int = null;
    target.ll_jc_temp = null;
    target.rl_title = null;
  }
}
