/*
 * Connects four views of the store-item selection screen to its activity's fields. Clicks on both
 * the close button and the tvPostion text go to the single onClick(View). Each handler passes
 * along the clicked view, so that method can branch on the view's id. unbind clears the same four
 * fields. The DebouncingOnClickListener wrappers drop rapid repeat taps before they reach the
 * activity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class SelectCkActivity$$ViewBinder<T extends SelectCkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // tvPostion is the confirm control; its click runs the branch in onClick(View) that
        // computes and returns the selection.
        view = finder.findRequiredView(source, R.id.tv_postion, "field 'tvPostion' and method 'onClick'");
        target.tvPostion = finder.castView(view, R.id.tv_postion, "field 'tvPostion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid gets only a field here; its cells get their click handling from the activity's
        // adapter.
        view = finder.findRequiredView(source, R.id.gv_p, "field 'gvP'");
        target.gvP = finder.castView(view, R.id.gv_p, "field 'gvP'");
    }

    @Override
    public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvPostion = null;
        target.gvP = null;
    }
}
