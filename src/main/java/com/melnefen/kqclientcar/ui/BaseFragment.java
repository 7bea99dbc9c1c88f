/*
 * Base fragment that inflates the layout named by getResID and binds its views with Butter Knife.
 * It then calls initView, initData and initListenner in that order, so all three can use the bound
 * fields.
 */
package com.melnefen.kqclientcar.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment implements Base {

    /**
     * Holds the simple name of the runtime subclass, not BaseFragment.
     */
    public final String FRAGMEN_SIMPLE_NAME = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResID(), container, false);
        ButterKnife.bind(this, view);
        initView(); //初始化view
        initData(); //初始化数据
        initListenner(); //初始化监听器
        return view;
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the hosting activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }
}
