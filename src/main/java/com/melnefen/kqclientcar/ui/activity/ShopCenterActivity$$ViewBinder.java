/*
 * Binds ShopCenterActivity's views and click handling to a layout. bind looks up each required
 * view in source by its id, casts it to the field's declared type where needed, and stores it in
 * the activity's package-visible fields. It attaches click listeners that forward to
 * target.onClick on nine ids. unbind clears every field that bind filled. Fields such as gvP and
 * shs_refresh are used by the activity from initView on, so bind must run before those callbacks.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

public class ShopCenterActivity$$ViewBinder<T extends ShopCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed order against source, whatever view root the Finder reads from.
     * A missing or wrongly typed view stops binding at that step, so any fields after it stay
     * unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used to word the failure when no view with this id
        // exists. Here it names both the field and the onClick method, because this one view
        // serves both.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // The same view reference is reused, so the listener attaches to the ib_close view just
        // found. DebouncingOnClickListener is ButterKnife's base listener that holds back repeat
        // taps arriving close together. doClick passes the tapped view on, and onClick tells the
        // tabs apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here down to ll_sp3, the views are only stored. They are the title and counters,
        // and then three sets of name, current price, price label, image and container.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_intal, "field 'tvIntal'");
        target.tvIntal = finder.castView(view, R.id.tv_intal, "field 'tvIntal'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
        target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
        view = finder.findRequiredView(source, R.id.tv_sp_name1, "field 'tvSpName1'");
        target.tvSpName1 = finder.castView(view, R.id.tv_sp_name1, "field 'tvSpName1'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce1, "field 'tvSpNowPirce1'");
        target.tvSpNowPirce1 = finder.castView(view, R.id.tv_sp_now_pirce1, "field 'tvSpNowPirce1'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce1, "field 'tvSpPirce1'");
        target.tvSpPirce1 = finder.castView(view, R.id.tv_sp_pirce1, "field 'tvSpPirce1'");
        view = finder.findRequiredView(source, R.id.iv_sp_img1, "field 'ivSpImg1'");
        target.ivSpImg1 = finder.castView(view, R.id.iv_sp_img1, "field 'ivSpImg1'");
        view = finder.findRequiredView(source, R.id.ll_sp1, "field 'llSp1'");
        target.llSp1 = finder.castView(view, R.id.ll_sp1, "field 'llSp1'");
        view = finder.findRequiredView(source, R.id.tv_sp_name2, "field 'tvSpName2'");
        target.tvSpName2 = finder.castView(view, R.id.tv_sp_name2, "field 'tvSpName2'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce2, "field 'tvSpNowPirce2'");
        target.tvSpNowPirce2 = finder.castView(view, R.id.tv_sp_now_pirce2, "field 'tvSpNowPirce2'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce2, "field 'tvSpPirce2'");
        target.tvSpPirce2 = finder.castView(view, R.id.tv_sp_pirce2, "field 'tvSpPirce2'");
        view = finder.findRequiredView(source, R.id.iv_sp_img2, "field 'ivSpImg2'");
        target.ivSpImg2 = finder.castView(view, R.id.iv_sp_img2, "field 'ivSpImg2'");
        view = finder.findRequiredView(source, R.id.ll_sp2, "field 'llSp2'");
        target.llSp2 = finder.castView(view, R.id.ll_sp2, "field 'llSp2'");
        view = finder.findRequiredView(source, R.id.tv_sp_name3, "field 'tvSpName3'");
        target.tvSpName3 = finder.castView(view, R.id.tv_sp_name3, "field 'tvSpName3'");
        view = finder.findRequiredView(source, R.id.tv_sp_now_pirce3, "field 'tvSpNowPirce3'");
        target.tvSpNowPirce3 = finder.castView(view, R.id.tv_sp_now_pirce3, "field 'tvSpNowPirce3'");
        view = finder.findRequiredView(source, R.id.tv_sp_pirce3, "field 'tvSpPirce3'");
        target.tvSpPirce3 = finder.castView(view, R.id.tv_sp_pirce3, "field 'tvSpPirce3'");
        view = finder.findRequiredView(source, R.id.iv_sp_img3, "field 'ivSpImg3'");
        target.ivSpImg3 = finder.castView(view, R.id.iv_sp_img3, "field 'ivSpImg3'");
        view = finder.findRequiredView(source, R.id.ll_sp3, "field 'llSp3'");
        target.llSp3 = finder.castView(view, R.id.ll_sp3, "field 'llSp3'");
        // The three filter tabs and their "_top" copies further down all carry the onClick
        // binding. This keeps both rows of tabs routed to the same switch in the activity.
        view = finder.findRequiredView(source, R.id.tv_all_p, "field 'tvAllP' and method 'onClick'");
        target.tvAllP = finder.castView(view, R.id.tv_all_p, "field 'tvAllP'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_intal_p, "field 'tvIntalP' and method 'onClick'");
        target.tvIntalP = finder.castView(view, R.id.tv_intal_p, "field 'tvIntalP'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_p, "field 'tvPayP' and method 'onClick'");
        target.tvPayP = finder.castView(view, R.id.tv_pay_p, "field 'tvPayP'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The underline views are declared as plain View, so they are assigned directly without
        // castView.
        view = finder.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.vLine1 = view;
        view = finder.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.vLine2 = view;
        view = finder.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        target.vLine3 = view;
        view = finder.findRequiredView(source, R.id.tv_all_p_top, "field 'tvAllPTop' and method 'onClick'");
        target.tvAllPTop = finder.castView(view, R.id.tv_all_p_top, "field 'tvAllPTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_intal_p_top, "field 'tvIntalPTop' and method 'onClick'");
        target.tvIntalPTop = finder.castView(view, R.id.tv_intal_p_top, "field 'tvIntalPTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_p_top, "field 'tvPayPTop' and method 'onClick'");
        target.tvPayPTop = finder.castView(view, R.id.tv_pay_p_top, "field 'tvPayPTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.v_line_1_top, "field 'vLine1Top'");
        target.vLine1Top = view;
        view = finder.findRequiredView(source, R.id.v_line_2_top, "field 'vLine2Top'");
        target.vLine2Top = view;
        view = finder.findRequiredView(source, R.id.v_line_3_top, "field 'vLine3Top'");
        target.vLine3Top = view;
        // gvP, shs_refresh and sv_view are cast to their declared types. A layout whose view at
        // these ids has another class fails here, not later when the activity uses it.
        view = finder.findRequiredView(source, R.id.gv_p, "field 'gvP'");
        target.gvP = finder.castView(view, R.id.gv_p, "field 'gvP'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        target.ll_content = view;
        view = finder.findRequiredView(source, R.id.ll_top_menu, "field 'll_top_menu'");
        target.ll_top_menu = view;
        view = finder.findRequiredView(source, R.id.shs_refresh, "field 'shs_refresh'");
        target.shs_refresh = finder.castView(view, R.id.shs_refresh, "field 'shs_refresh'");
        view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
        target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
        // fl_ck and fl_order have no field: they are looked up only to attach the click forwarder.
        // This is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.fl_ck, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_order, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each bound field so the activity no longer holds its views. The click listeners set in
     * bind are not removed here, and fl_ck and fl_order have no field to clear.
     */
    @Override public void unbind(T target) {
        target.ibClose = null;
        target.tvTitle = null;
        target.tvIntal = null;
        target.tvOrder = null;
        target.tvSpName1 = null;
        target.tvSpNowPirce1 = null;
        target.tvSpPirce1 = null;
        target.ivSpImg1 = null;
        target.llSp1 = null;
        target.tvSpName2 = null;
        target.tvSpNowPirce2 = null;
        target.tvSpPirce2 = null;
        target.ivSpImg2 = null;
        target.llSp2 = null;
        target.tvSpName3 = null;
        target.tvSpNowPirce3 = null;
        target.tvSpPirce3 = null;
        target.ivSpImg3 = null;
        target.llSp3 = null;
        target.tvAllP = null;
        target.tvIntalP = null;
        target.tvPayP = null;
        target.vLine1 = null;
        target.vLine2 = null;
        target.vLine3 = null;
        target.tvAllPTop = null;
        target.tvIntalPTop = null;
        target.tvPayPTop = null;
        target.vLine1Top = null;
        target.vLine2Top = null;
        target.vLine3Top = null;
        target.gvP = null;
        target.ll_content = null;
        target.ll_top_menu = null;
        target.shs_refresh = null;
        target.sv_view = null;
    }
}
