/*
 * Gives BaseFragment the fragment_more layout and leaves the view, data and listener hooks empty,
 * so the screen shows only what the layout itself contains.
 */
package com.melnefen.kqclientcar.ui.fragment;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseFragment;

public class MoreFragment extends BaseFragment{
    @Override
    public int getResID() {
        return R.layout.fragment_more;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }
}
