/*
 * Runs a three-page tab screen: a pager with a header row of three labels, each with an underline.
 * Pages 0 and 1 are FindView instances built with 1 and 2, and page 2 is the help list layout. The
 * highlight can change in two ways: swiping the pager calls onPageSelected, and tapping a label
 * calls onClick. Both paths apply the same colouring. The selected label and underline get
 * title_state_clolor, and the others get font_black text with a fully transparent underline.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.view.FindView;

/**
 * 投资界面
 */


public class InvestmentFragment extends BaseFragment {
    @Bind(R.id.tv_hd)
    TextView tvHd;
    @Bind(R.id.tv_zx)
    TextView tvZx;
    @Bind(R.id.tv_help_zx)
    TextView tv_help_zx;
    @Bind(R.id.v_line_left)
    View vLineLeft;
    @Bind(R.id.v_line_right)
    View vLineRight;
    @Bind(R.id.v_line_center)
    View v_line_center;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.v_top)
    View v_top;

    @Override
    public int getResID() {
        return R.layout.fragment_investment;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
        // With three pages, no page is ever more than two away from the current one. A limit of 3
        // therefore keeps all of them built, and swiping never recreates a FindView.
        vpPager.setOffscreenPageLimit(3);
    }

    @Override
    public void initData() {
        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so the page object and its view
                // are identical.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate = null;
                if (position == 0) {
                    // Each call builds a new FindView and adds the view from its inflate field to
                    // the pager.
                    inflate = new FindView(getActivity(), 1).inflate;
                    container.addView(inflate);
                } else if (position == 1) {
                    inflate = new FindView(getActivity(), 2).inflate;
                    container.addView(inflate);
                } else {
                    inflate = View.inflate(getActivity(), R.layout.activity_list_help, null);
                    container.addView(inflate);
                }

                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem added for this position.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initListenner() {
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first label and left underline, position 1 the middle
                // pair, and any other position the third pair.
                if (position == 0) {
                    tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvZx.setTextColor(getResources().getColor(R.color.font_black));
                    // "#00000000" has zero alpha, so the underline of an unselected tab is
                    // invisible but still takes up its space.
                    v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                    tv_help_zx.setTextColor(getResources().getColor(R.color.font_black));
                    vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                } else if (position == 1) {
                    tvHd.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    v_line_center.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tv_help_zx.setTextColor(getResources().getColor(R.color.font_black));
                    vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tvHd.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx.setTextColor(getResources().getColor(R.color.font_black));
                    v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                    tv_help_zx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineRight.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.tv_hd, R.id.tv_zx,R.id.tv_help_zx})
    public void onClick(View view) {
        // Every case moves the pager and then applies the same colours that onPageSelected sets
        // for that page. The header is therefore correct even when the tapped tab is already the
        // current page.
        switch (view.getId()) {
            case R.id.tv_hd:
                vpPager.setCurrentItem(0);
                tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                tv_help_zx.setTextColor(getResources().getColor(R.color.font_black));
                vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_zx:
                vpPager.setCurrentItem(1);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                v_line_center.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tv_help_zx.setTextColor(getResources().getColor(R.color.font_black));
                vLineRight.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_help_zx:
                vpPager.setCurrentItem(2);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                tv_help_zx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineRight.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                break;
        }
    }
}
