/*
 * Shows a four-page intro pager. In onCreate it sets the isShowBoot preference to true, then
 * builds one page view per entry of the parallel arrays, gives the pager an adapter over those
 * cached views, and listens for page changes. On each page change it marks the matching indicator
 * image and plays a scale-in animation on that page's picture. The start button finishes this
 * screen and opens MainActivity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.utils.PreferenceUtils;

//导航页
public class BootPageActivity extends Activity {

    @Bind(R.id.vp_boot)
    ViewPager vpBoot;
    @Bind(R.id.bu_tiyan)
    Button buTiyan;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    /**
     * Built lazily by startAnimation on the first page change and then reused for every page.
     */
    private Animation sIn;

    /**
     * Filled by initView, with the index equal to the pager position. Its length of four matches
     * getCount and the three arrays below.
     */
    View[] views = new View[4];

    /**
     * Parallel arrays of image, title and subtitle, indexed by page 0..3.
     */
    int[] ivs = {R.mipmap.car_maintenance, R.mipmap.technical_answer, R.mipmap.discount, R.mipmap.s_shop};
    String[] strs = {"汽车保养", "技术答疑", "快捷优惠", "官方4s店"};
    String[] strs1 = {"汽车保养，爱车专业保姆", "技术精，啥都省，保你爱车万里行", "快捷优惠，优质服务，方便快捷把病除", "万里行走护驾航，专业服务第一流"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResID());
        ButterKnife.bind(this);

        // Written on every launch of this screen, before any page is shown.
        PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);

        // The order matters: initData's adapter returns entries of views, which initView must
        // already have filled.
        init();


    }

    private void init() {
        initView();
        initData();
        initListenner();
    }

    public int getResID() {
        return R.layout.activity_bootpage;
    }



    public void initView() {
        for (int i = 0; i < 4; i++) {
            View view = View.inflate(this, R.layout.item_guide_view, null);
            ImageView iv_anquan_baozan = (ImageView) view.findViewById(R.id.iv_anquan_baozan);
            TextView tv_anquan_desc = (TextView) view.findViewById(R.id.tv_anquan_desc);
            TextView tv_anquan_see = (TextView) view.findViewById(R.id.tv_anquan_see);
            // The condition holds for every i from 0 to 3, so every page image gets wrap-content
            // size centered in its parent.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                iv_anquan_baozan.setLayoutParams(params);
            }

            iv_anquan_baozan.setBackgroundResource(ivs[i]);
            // The tag keeps the page's image so that onPageSelected can animate it without another
            // findViewById.
            view.setTag(iv_anquan_baozan);
            tv_anquan_desc.setText(strs[i]);
            tv_anquan_see.setText(strs1[i]);

            views[i] = view;

        }

    }

    public void initData() {
        vpBoot.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key object.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is only detached from the container. It stays in views, so
                // instantiateItem can add the same instance again when the page comes back.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views[position]);
                return views[position];
            }
        });

    }

    public void initListenner() {
        vpBoot.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        iv1.setBackgroundResource(R.mipmap.current);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 1:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.current);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 2:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.current);
                        iv4.setBackgroundResource(R.mipmap.the_outer_ring);
                        break;
                    case 3:
                        iv1.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv2.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv3.setBackgroundResource(R.mipmap.the_outer_ring);
                        iv4.setBackgroundResource(R.mipmap.current);
                        break;
                }
                // The tag is the ImageView stored in initView, so the cast to View always holds.
                startAnimation((View) views[position].getTag());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void startAnimation(View v) {

        // Scales from 70% to 100% on both axes around the view's own center (0.5 relative to self)
        // over 350 ms. fillAfter is false, so the view does not keep the animation's end transform
        // once it finishes.
        if (sIn == null) {
            sIn = new ScaleAnimation(
                    0.7f, 1.0f
                    , 0.7f, 1.0f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f
                    , ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            sIn.setDuration(350);
            sIn.setFillAfter(false);
        }
        v.startAnimation(sIn);
    }
    @OnClick(R.id.bu_tiyan)
    public void onClick() {
        // finish only marks this activity to close, so startActivity after it still runs, and the
        // intro is not left on the back stack.
        finish();
        startActivity(new Intent(BootPageActivity.this, MainActivity.class));
    }
}
