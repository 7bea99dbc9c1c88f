/*
 * Wires V1YhCardActivity's annotated views and click handlers: bind looks up each view by id in
 * source through finder, casts it to its field's type and stores it on target, and unbind nulls
 * the same six fields. Three views, ib_close, tv_postion and ll_no_card, send their clicks to
 * target.onClick, which tells them apart by view id.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class V1YhCardActivity$$ViewBinder<T extends V1YhCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when source has no view with this id,
        // so every id listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title takes no clicks; tv_postion, the confirm text beside it, goes to onClick.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_postion, "field 'tv_postion' and method 'onClick'");
        target.tv_postion = finder.castView(view, R.id.tv_postion, "field 'tv_postion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
        // There is no cast here because rl_no_data is declared as a plain View.
        target.rl_no_data = view;
        view = finder.findRequiredView(source, R.id.ll_no_card, "field 'll_no_card' and method 'onClick'");
        target.ll_no_card = finder.castView(view, R.id.ll_no_card, "field 'll_no_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references, so target no longer holds them after
        // unbind.
        target.ibClose = null;
        target.tvTitle = null;
        target.tv_postion = null;
        target.lv = null;
        target.rl_no_data = null;
        target.ll_no_card = null;
    }
}
