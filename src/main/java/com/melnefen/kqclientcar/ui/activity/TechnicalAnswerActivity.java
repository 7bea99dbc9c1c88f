/*
 * Presents two pages of technical answers in a ViewPager under two tab labels, each with an
 * underline, plus a button for asking a new question. initData installs a fixed two-page adapter,
 * initListenner keeps the tab colours in step with swipes, and onClick handles taps on the tabs,
 * the close button and the question button. Tab styling is applied the same way on swipe and on
 * tap, so both leave the same tab highlighted. Asking a question requires a real name on the
 * current user; without one, a dialog offers to open the profile screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.view.ThchnicalAnswerView;
import com.melnefen.kqclientcar.utils.DialogUtils;

public class TechnicalAnswerActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.tv_click)
    TextView tv_click;
    @Bind(R.id.v_line_left)
    View v_line_left;
    @Bind(R.id.v_line_center)
    View v_line_center;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_me)
    TextView tv_me;


    /**
     * The dialog is kept in a field so its button listeners, created before it exists, can cancel
     * it; it is assigned from showNoNameDiaLog's return value.
     */
    AlertDialog alertDialog;
    @Override
    public int getResID() {
        return R.layout.activity_technical_answer;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is fixed at two: page 0 builds a ThchnicalAnswerView with
                // argument 1, and page 1 with argument 0.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                super.destroyItem(container, position, object);
                // Removes the page view that instantiateItem added to the container.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (position == 0) {
                    ThchnicalAnswerView th = new ThchnicalAnswerView(TechnicalAnswerActivity.this, 1);
                    view = th.inflate;

                    container.addView(view);
                } else {
                    ThchnicalAnswerView th = new ThchnicalAnswerView(TechnicalAnswerActivity.this, 0);
                    view = th.inflate;
                    container.addView(view);
                }
                return view;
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
                // Position 0 highlights the left tab and underline, and any other position
                // highlights the right ones; the other underline is set to a fully transparent
                // colour.
                if(position==0){
                    tv_all.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    tv_me.setTextColor(getResources().getColor(R.color.font_black));
                    v_line_left.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                }else{
                    tv_me.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    tv_all.setTextColor(getResources().getColor(R.color.font_black));
                    v_line_center.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    v_line_left.setBackgroundColor(Color.parseColor("#00000000"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ib_close, R.id.tv_all, R.id.tv_me, R.id.tv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                return;
            case R.id.tv_all:
                // ViewPager does not report a page selection when the page is already showing, so
                // the styling is repeated here to keep the tapped tab highlighted in that case.
                vpPager.setCurrentItem(0);
                tv_all.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_me.setTextColor(getResources().getColor(R.color.font_black));
                v_line_left.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                v_line_center.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_me:
                vpPager.setCurrentItem(1);
                tv_me.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_all.setTextColor(getResources().getColor(R.color.font_black));
                v_line_center.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                v_line_left.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_click:

                // Reads realName from the app-wide user; an empty or null name shows the dialog
                // instead of the question screen.
                if(TextUtils.isEmpty(App.instance.user.resultData.realName)){
                alertDialog=    DialogUtils.showNoNameDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This button opens GrzlActivity and then dismisses the dialog.
                            Intent initent = new Intent(TechnicalAnswerActivity.this, GrzlActivity.class);
                            startActivity(initent);
                            alertDialog.cancel();
                        }
                    });
                }else{
                Intent initent = new Intent(this, AddQuestionActivity.class);
                startActivity(initent);}
                break;
        }
    }
}
