/*
 * Attaches the login layout's views to a LoginFragment and sends their clicks to it. bind looks up
 * each id in source, casts the view to its field's type and stores it on the target. Four views
 * get a listener that calls target.onClick: the login button, the no-password text, the register
 * text and the show-password radio button. unbind clears the same eight fields so the fragment
 * stops holding the views.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.et_paw, "field 'etPaw'");
        target.etPaw = finder.castView(view, R.id.et_paw, "field 'etPaw'");
        // findRequiredView throws if source has no view with this id, and the description string
        // becomes part of that error message; the same lookup feeds both the field and the click
        // listener below.
        view = finder.findRequiredView(source, R.id.bu_login_, "field 'buLogin' and method 'onClick'");
        target.buLogin = finder.castView(view, R.id.bu_login_, "field 'buLogin'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap cannot send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_no_paw, "field 'tvNoPaw' and method 'onClick'");
        target.tvNoPaw = finder.castView(view, R.id.tv_no_paw, "field 'tvNoPaw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_regter, "field 'tvRegter' and method 'onClick'");
        target.tvRegter = finder.castView(view, R.id.tv_regter, "field 'tvRegter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tv_error_info'");
        target.tv_error_info = finder.castView(view, R.id.tv_error_info, "field 'tv_error_info'");
        // v_top is typed as a plain View, so the found view is stored directly without a castView
        // step.
        target.v_top = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
        view = finder.findRequiredView(source, R.id.rb_show_pws, "field 'rb_show_pws' and method 'onClick'");
        target.rb_show_pws = finder.castView(view, R.id.rb_show_pws, "field 'rb_show_pws'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, in the same set of eight, so a new bind starts from a
     * clean target.
     */
    @Override
    public void unbind(T target) {
        target.etNumber = null;
        target.etPaw = null;
        target.buLogin = null;
        target.tvNoPaw = null;
        target.tvRegter = null;
        target.tv_error_info = null;
        target.v_top = null;
        target.rb_show_pws = null;
    }
}
