/*
 * Binds the integral-detail screen's views for ButterKnife. bind looks up each required view by id
 * in the source, casts it to the target field's type and stores it, and wires the close button to
 * the target's onClick through a debouncing listener. unbind clears the same eight fields so the
 * screen no longer holds its views.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class IntegralMxActivty$$ViewBinder<T extends IntegralMxActivty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so every binding here is mandatory.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // The debouncing listener ignores repeated taps in quick succession, so a double tap does
        // not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_i_num, "field 'tvINum'");
        target.tvINum = finder.castView(view, R.id.tv_i_num, "field 'tvINum'");
        view = finder.findRequiredView(source, R.id.lv_integral, "field 'lvIntegral'");
        target.lvIntegral = finder.castView(view, R.id.lv_integral, "field 'lvIntegral'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
        target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        // These two tab views are stored without castView because their fields are declared as
        // plain View.
        view = finder.findRequiredView(source, R.id.tv_pay_intal, "field 'tv_pay_intal'");
        target.tv_pay_intal = view;
        view = finder.findRequiredView(source, R.id.tv_get_intal, "field 'tv_get_intal'");
        target.tv_get_intal = view;
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvINum = null;
        target.lvIntegral = null;
        target.rlNoData = null;
        target.rl_title = null;
        target.tv_pay_intal = null;
        target.tv_get_intal = null;
    }
}
