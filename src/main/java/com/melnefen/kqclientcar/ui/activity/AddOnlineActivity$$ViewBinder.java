package com.melnefen.kqclientcar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class AddOnlineActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddOnlineActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
		target.ibClose = (ImageButton) finder.castView(view, R.id.ib_close, "field 'ibClose'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
		target.iv_location = (ImageView) finder.castView(view, R.id.iv_location, "field 'iv_location'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
		view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'etAddress'");
		target.etAddress = (EditText) finder.castView(view, R.id.tv_address, "field 'etAddress'");
		view = (View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
		target.etInput = (EditText) finder.castView(view, R.id.et_input, "field 'etInput'");
		view = (View) finder.findRequiredView(source, R.id.et_car_type, "field 'et_car_type'");
		target.et_car_type = (EditText) finder.castView(view, R.id.et_car_type, "field 'et_car_type'");
		view = (View) finder.findRequiredView(source, R.id.et_car_number, "field 'et_car_number'");
		target.et_car_number = (EditText) finder.castView(view, R.id.et_car_number, "field 'et_car_number'");
		view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
		view = (View) finder.findRequiredView(source, R.id.bu_sub, "field 'buSub' and method 'onClick'");
		target.buSub = (Button) finder.castView(view, R.id.bu_sub, "field 'buSub'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ll_ok, "field 'll_ok'");
		target.ll_ok = (View) view;
		view = (View) finder.findRequiredView(source, R.id.ib_close1, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.bu_postion, "method 'onClick'");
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
		target.ibClose = null;
		target.iv_location = null;
		target.tvTitle = null;
		target.tvName = null;
		target.tvPhone = null;
		target.etAddress = null;
		target.etInput = null;
		target.et_car_type = null;
		target.et_car_number = null;
		target.recycler = null;
		target.buSub = null;
		target.ll_ok = null;
	}
}
