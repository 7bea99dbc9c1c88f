/*
 * Wires the detail activity's layout views to its fields and click handler. bind looks up each
 * required view by resource id, casts it to the field's type where the field is not a plain View,
 * and stores it on the target. It gives six views a debounced click listener that forwards to
 * target.onClick, which branches on the view id. Three of these (tv_1, tv_2, tv_3) are also stored
 * as fields. unbind clears the same fields, so bind must run before the activity touches any of
 * them.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.view.RoundImageView;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class FwGwDetalActivity$$ViewBinder<T extends com.melnefen.kqclientcar.ui.activity.FwGwDetalActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails when the id is absent from source, and the quoted
     * description names the field or method in that failure. A layout missing any of these ids
     * stops binding there.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cv_img, "field 'cvImg'");
        target.cvImg = finder.castView(view, R.id.cv_img, "field 'cvImg'");
        view = finder.findRequiredView(source, R.id.tv_gw_name, "field 'tvGwName'");
        target.tvGwName = finder.castView(view, R.id.tv_gw_name, "field 'tvGwName'");
        view = finder.findRequiredView(source, R.id.tv_fw_rs, "field 'tvFwRs'");
        target.tvFwRs = finder.castView(view, R.id.tv_fw_rs, "field 'tvFwRs'");
        view = finder.findRequiredView(source, R.id.tv_fw_num, "field 'tvFwNum'");
        target.tvFwNum = finder.castView(view, R.id.tv_fw_num, "field 'tvFwNum'");
        view = finder.findRequiredView(source, R.id.tv_fw_ok, "field 'tvFwOk'");
        target.tvFwOk = finder.castView(view, R.id.tv_fw_ok, "field 'tvFwOk'");
        view = finder.findRequiredView(source, R.id.ll_fw_pj, "field 'llFwPj'");
        target.llFwPj = finder.castView(view, R.id.ll_fw_pj, "field 'llFwPj'");
        // rl_title, the three underline views and rl_no_data are declared as View, so the found
        // view is assigned directly without castView.
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        // tv_1, tv_2 and tv_3 are both bound fields and click sources, which is why their
        // description mentions the field and the method.
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. Every
        // clickable view here forwards to the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_line_left, "field 'v_line_left'");
        target.v_line_left = view;
        view = finder.findRequiredView(source, R.id.v_line_center, "field 'v_line_center'");
        target.v_line_center = view;
        view = finder.findRequiredView(source, R.id.v_line_right, "field 'v_line_right'");
        target.v_line_right = view;
        view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
        target.rl_no_data = view;
        // ib_close, bu_call and bu_message get listeners only and have no target field, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bu_call, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bu_message, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views and still
     * reference the target.
     */
    @Override public void unbind(T target) {
        target.cvImg = null;
        target.tvGwName = null;
        target.tvFwRs = null;
        target.tvFwNum = null;
        target.tvFwOk = null;
        target.llFwPj = null;
        target.rl_title = null;
        target.tv_number = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.v_line_left = null;
        target.v_line_center = null;
        target.v_line_right = null;
        target.rl_no_data = null;
    }
}
