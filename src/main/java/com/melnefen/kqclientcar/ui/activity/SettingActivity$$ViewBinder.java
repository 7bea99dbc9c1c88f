/*
 * Connects SettingActivity to its layout: seven views are stored in fields, and nine views get a
 * click forwarder to the activity's onClick. The close button and llAbloutMe are both stored and
 * clickable. tvTitle, tvVersion, tv_switch_shop and the two ShSwitchView switches are only stored,
 * and seven rows such as ll_switch_shop and tv_login_out are looked up only to attach a listener.
 * unbind nulls just the seven fields.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted text, so the layout must contain
    // every id listed here, including the ids bound only for clicks.
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    // Repeat clicks that arrive while one is still being handled are dropped; the view itself is
    // passed on so onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // tv_switch_shop and the ll_switch_shop row further down are separate ids: the text view is
    // only stored, and the row is what reacts to taps.
    view = finder.findRequiredView(source, R.id.tv_switch_shop, "field 'tv_switch_shop'");
    target.tv_switch_shop = finder.castView(view, R.id.tv_switch_shop, "field 'tv_switch_shop'");
    view = finder.findRequiredView(source, R.id.ll_ablout_me, "field 'llAbloutMe' and method 'onClick'");
    target.llAbloutMe = finder.castView(view, R.id.ll_ablout_me, "field 'llAbloutMe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The switches get no click listener here; SettingActivity attaches its own state-change
    // listeners to them in initListenner.
    view = finder.findRequiredView(source, R.id.switch_view_messaage, "field 'switch_view_messaage'");
    target.switch_view_messaage = finder.castView(view, R.id.switch_view_messaage, "field 'switch_view_messaage'");
    view = finder.findRequiredView(source, R.id.switch_view_notiy, "field 'switch_view_notiy'");
    target.switch_view_notiy = finder.castView(view, R.id.switch_view_notiy, "field 'switch_view_notiy'");
    // The view variable is reused, and these rows have no field, so each looked-up view only
    // receives a listener and is not kept.
    view = finder.findRequiredView(source, R.id.ll_switch_shop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_upjy_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_uplogin_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yjfk, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners attached in bind stay on the views; only the references held by the activity are
    // dropped.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tv_switch_shop = null;
    target.llAbloutMe = null;
    target.switch_view_messaage = null;
    target.switch_view_notiy = null;
  }
}
