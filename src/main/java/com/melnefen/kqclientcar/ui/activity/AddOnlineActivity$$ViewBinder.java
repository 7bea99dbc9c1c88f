/*
 * Connects the views of the AddOnlineActivity layout to that activity's fields, and sends clicks
 * from six of those views to its single onClick method, which tells them apart by view id. bind
 * looks up each view with findRequiredView, so a layout that lacks one of these ids makes binding
 * fail with an error naming the field or method. unbind clears the fields again but leaves the
 * listeners on the views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class AddOnlineActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.AddOnlineActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The third argument only describes the field or method for that error message; castView
		// then converts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
		target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
		// DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches target.onClick
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
		target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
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
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
		// The layout id tv_address is bound to the EditText field etAddress, so the view in the
		// layout must really be an EditText for the cast to succeed.
		view = finder.findRequiredView(source, R.id.tv_address, "field 'etAddress'");
		target.etAddress = finder.castView(view, R.id.tv_address, "field 'etAddress'");
		view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
		target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
		view = finder.findRequiredView(source, R.id.et_car_type, "field 'et_car_type'");
		target.et_car_type = finder.castView(view, R.id.et_car_type, "field 'et_car_type'");
		view = finder.findRequiredView(source, R.id.et_car_number, "field 'et_car_number'");
		target.et_car_number = finder.castView(view, R.id.et_car_number, "field 'et_car_number'");
		view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
		target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
		view = finder.findRequiredView(source, R.id.bu_sub, "field 'buSub' and method 'onClick'");
		target.buSub = finder.castView(view, R.id.bu_sub, "field 'buSub'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_ok, "field 'll_ok'");
		// ll_ok is declared as a plain View, so the found view is assigned without castView.
		target.ll_ok = (View) view;
		// ib_close1, iv_call and bu_postion get only a click listener and no field, so unbind has
		// nothing to clear for them.
		view = finder.findRequiredView(source, R.id.ib_close1, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				View p0
			) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.bu_postion, "method 'onClick'");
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
		// Exactly the twelve fields assigned in bind are nulled here, so the activity stops
		// holding references to its views.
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
