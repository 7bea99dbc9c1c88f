/*
 * Binds the record-detail screen's views for ButterKnife. bind finds each required view by id in
 * the source, casts it to the field's type, assigns it to the target, and attaches a debouncing
 * click listener to the close button that calls the target's onClick. unbind sets all ten bound
 * fields back to null so the screen stops referencing its views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class JlDetalActivity$$ViewBinder<T extends JlDetalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // The debouncing listener ignores a repeat tap that arrives in quick succession, so a
        // double tap does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // findRequiredView raises an error carrying the description string if an id is absent, so
        // each of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
        target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
        view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'");
        target.tvCarNumber = finder.castView(view, R.id.tv_car_number, "field 'tvCarNumber'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
        target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
        // ll_pic is the container that the activity later fills with one inflated row per picture
        // or video.
        view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvCar = null;
        target.tvCarNumber = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.tv_bz = null;
        target.llPic = null;
    }
}
