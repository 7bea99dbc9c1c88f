package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

public class SwitchShopActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.SwitchShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = (ImageButton) finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_4s_head, "field 'iv4sHead'");
    target.iv4sHead = (ImageView) finder.castView(view, R.id.iv_4s_head, "field 'iv4sHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_4s_name, "field 'tv4sName'");
    target.tv4sName = (TextView) finder.castView(view, R.id.tv_4s_name, "field 'tv4sName'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_4s_number, "field 'tv4sNumber'");
    target.tv4sNumber = (TextView) finder.castView(view, R.id.tv_4s_number, "field 'tv4sNumber'");
    view = (View) finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = (XListView) finder.castView(view, R.id.xlv, "field 'xlv'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.rl_no_data = view;
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.iv4sHead = null;
    target.tv4sName = null;
    target.tvAddress = null;
    target.tv4sNumber = null;
    target.xlv = null;
    target.rl_no_data = null;
  }
}
