/*
 * Binds RegisterFragment's view fields to views found in a layout source, sends clicks on four of
 * them to the fragment's onClick, and clears the fields again on unbind. bind looks up each
 * required view by id through the ButterKnife Finder, casts it to the field's type and stores it
 * on the target. The close, get-code, get-shop-code and register views also get a debouncing click
 * listener. unbind nulls the same seventeen fields that bind sets.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqclientcar.R;

/**
 * The bound on T lets the binder assign the fragment's package-private fields directly, because
 * both classes live in the same package.
 */
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup, so each listener below is attached to the view found just
        // before it.
        View view;
        // The description string names the field and method, and the library puts it in the error
        // it raises when no view with this id exists in the source.
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        // Because the listener is a debouncing one, a second click that arrives before the library
        // re-enables clicks is ignored. This keeps double taps from sending duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, and onClick picks the action by
                // switching on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_in_paw, "field 'etInPaw'");
        target.etInPaw = finder.castView(view, R.id.et_in_paw, "field 'etInPaw'");
        view = finder.findRequiredView(source, R.id.et_postion_paw, "field 'etPostionPaw'");
        target.etPostionPaw = finder.castView(view, R.id.et_postion_paw, "field 'etPostionPaw'");
        view = finder.findRequiredView(source, R.id.et_shop_code, "field 'etShopCode'");
        target.etShopCode = finder.castView(view, R.id.et_shop_code, "field 'etShopCode'");
        view = finder.findRequiredView(source, R.id.et_tjr, "field 'et_tjr'");
        target.et_tjr = finder.castView(view, R.id.et_tjr, "field 'et_tjr'");
        view = finder.findRequiredView(source, R.id.tv_get_shop_code, "field 'tvGetShopCode' and method 'onClick'");
        target.tvGetShopCode = finder.castView(view, R.id.tv_get_shop_code, "field 'tvGetShopCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bu_register_, "field 'buRegister' and method 'onClick'");
        target.buRegister = finder.castView(view, R.id.bu_register_, "field 'buRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_4s_head, "field 'iv4sHead'");
        target.iv4sHead = finder.castView(view, R.id.iv_4s_head, "field 'iv4sHead'");
        view = finder.findRequiredView(source, R.id.tv_4s_name, "field 'tv4sName'");
        target.tv4sName = finder.castView(view, R.id.tv_4s_name, "field 'tv4sName'");
        view = finder.findRequiredView(source, R.id.tv_4s_number, "field 'tv4sNumber'");
        target.tv4sNumber = finder.castView(view, R.id.tv_4s_number, "field 'tv4sNumber'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop'");
        target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
        // No castView is needed here because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
        target.v_top = view;
    }

    @Override
    public void unbind(T target) {
        // Must stay in step with bind: any field added there needs a matching null here, or the
        // fragment keeps a reference to a destroyed view.
        target.ibClose = null;
        target.tvTitle = null;
        target.etNumber = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etInPaw = null;
        target.etPostionPaw = null;
        target.etShopCode = null;
        target.et_tjr = null;
        target.tvGetShopCode = null;
        target.buRegister = null;
        target.iv4sHead = null;
        target.tv4sName = null;
        target.tv4sNumber = null;
        target.tvAddress = null;
        target.rlShop = null;
        target.v_top = null;
    }
}
