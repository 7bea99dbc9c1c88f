/*
 * Binds the views of an AddAddressActivity layout to the activity's fields and sends taps on three
 * of them to its onClick. bind looks up each id in source through the finder and casts the view
 * into the matching field. For the close button, the region row and the submit button it also
 * attaches a listener that passes the tapped view to target.onClick. unbind sets the same eight
 * fields back to null, so the activity stops holding the views once unbound.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class AddAddressActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error, so a layout without ib_close fails at bind time.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'");
    target.etAddressName = finder.castView(view, R.id.et_address_name, "field 'etAddressName'");
    view = finder.findRequiredView(source, R.id.et_address_number, "field 'etAddressNumber'");
    target.etAddressNumber = finder.castView(view, R.id.et_address_number, "field 'etAddressNumber'");
    view = finder.findRequiredView(source, R.id.ll_select_xb, "field 'llSelectXb' and method 'onClick'");
    target.llSelectXb = finder.castView(view, R.id.ll_select_xb, "field 'llSelectXb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    // Taps here reach onClick, which sends the add or edit request, so the debounce also keeps a
    // double tap from posting the form twice.
    view = finder.findRequiredView(source, R.id.bu_add_, "field 'bu_add_' and method 'onClick'");
    target.bu_add_ = finder.castView(view, R.id.bu_add_, "field 'bu_add_'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc_address, "field 'tv_desc_address'");
    target.tv_desc_address = finder.castView(view, R.id.tv_desc_address, "field 'tv_desc_address'");
  }

  /**
   * Must clear the same fields that bind assigns; a field added to bind but left out here keeps
   * its view after unbind.
   */
  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.etAddressName = null;
    target.etAddressNumber = null;
    target.llSelectXb = null;
    target.etAddress = null;
    target.bu_add_ = null;
    target.tv_desc_address = null;
  }
}
