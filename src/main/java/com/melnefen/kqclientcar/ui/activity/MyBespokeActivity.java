/*
 * Shows a five-page ViewPager of MyBespokeView pages with tab labels above it and a five-part
 * color indicator, and fetches one shop setting from the server. initData starts the config
 * request, attaches the adapter and can open the page named by the orderType argument. The adapter
 * builds each MyBespokeView on first use and caches it in lists, and onStart refreshes the cached
 * view of the current page. Swipes, tab taps and the starting argument all end in the same
 * coloring: the current page's indicator turns blue and the other four become transparent.
 * RequestData copies settlement from a successful config response into a static field.
 */
package com.melnefen.kqclientcar.ui.activity;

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
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.UgetConfig;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.view.MyBespokeView;

import java.util.HashMap;

public class MyBespokeActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.vp_pager)
    ViewPager vp_pager;

    /**
     * Being static, this value is shared by the whole class and outlives any one activity
     * instance. It stays "1" until a successful UgetConfig response replaces it in RequestData.
     */
    public static String settlement = "1";

    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_server_line)
    TextView tvServerLine;

    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_comment)
    TextView tvComment;

    @Bind(R.id.tv_yy)
    TextView tv_yy;

    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.v3)
    View v3;
    @Bind(R.id.v4)
    View v4;
    @Bind(R.id.v5)
    View v5;

    /**
     * Cache of page views indexed by pager position 0 to 4. Entries stay null until
     * instantiateItem first builds that page.
     */
    MyBespokeView[] lists = new MyBespokeView[5];

    @Override
    public int getResID() {
        return R.layout.activity_my_bespoke;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的预约");
        // A limit of 5 covers every other page of the five, so once built each page stays attached
        // to the pager. instantiateItem relies on this, because it adds a view to the container
        // only when the page is first created.
        vp_pager.setOffscreenPageLimit(5);
    }

    @Override
    public void initData() {
        getConfigFromServer();
        // The adapter must be set before setCurrentItem below, because ViewPager ignores a
        // current-item request while it has no adapter.
        vp_pager.setAdapter(adapter);
        // orderType selects the starting page. Empty or missing means the pager stays on page 0
        // with the indicator colors unchanged.
        String orderType = arguments.get("orderType");
        if (!TextUtils.isEmpty(orderType)) {
            vp_pager.setCurrentItem(Integer.parseInt(orderType));
            // Example: orderType "2" opens page 2 and colors v3 blue while v1, v2, v4 and v5 turn
            // transparent. Values outside 0 to 4 match no case and leave the colors unchanged.
            switch (Integer.parseInt(orderType)) {
                case 0:
                    // "#00000000" has zero alpha, so the unselected indicators become fully
                    // transparent.
                    v1.setBackgroundColor(Color.parseColor("#5f8aff"));
                    v2.setBackgroundColor(Color.parseColor("#00000000"));
                    v3.setBackgroundColor(Color.parseColor("#00000000"));
                    v5.setBackgroundColor(Color.parseColor("#00000000"));
                    v4.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
                case 1:
                    v2.setBackgroundColor(Color.parseColor("#5f8aff"));
                    v1.setBackgroundColor(Color.parseColor("#00000000"));
                    v5.setBackgroundColor(Color.parseColor("#00000000"));
                    v3.setBackgroundColor(Color.parseColor("#00000000"));
                    v4.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
                case 2:
                    v3.setBackgroundColor(Color.parseColor("#5f8aff"));
                    v2.setBackgroundColor(Color.parseColor("#00000000"));
                    v1.setBackgroundColor(Color.parseColor("#00000000"));
                    v5.setBackgroundColor(Color.parseColor("#00000000"));
                    v4.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
                case 3:
                    v4.setBackgroundColor(Color.parseColor("#5f8aff"));
                    v2.setBackgroundColor(Color.parseColor("#00000000"));
                    v5.setBackgroundColor(Color.parseColor("#00000000"));
                    v3.setBackgroundColor(Color.parseColor("#00000000"));
                    v1.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
                case 4:
                    v5.setBackgroundColor(Color.parseColor("#5f8aff"));
                    v4.setBackgroundColor(Color.parseColor("#00000000"));
                    v2.setBackgroundColor(Color.parseColor("#00000000"));
                    v3.setBackgroundColor(Color.parseColor("#00000000"));
                    v1.setBackgroundColor(Color.parseColor("#00000000"));
                    break;
            }
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // 回到活动刷新页面
        MyBespokeView myBespokeView = lists[vp_pager.getCurrentItem()];
        // On the first onStart the adapter may not have built the current page yet, and then the
        // cache entry is still null.
        if (myBespokeView != null) {
            myBespokeView.onRefresh();
        }
    }

    @Override
    public void initListenner() {
        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position n highlights indicator v(n+1), so the colors follow swipes as well as
                // programmatic page changes.
                switch (position) {
                    case 0:
                        v1.setBackgroundColor(Color.parseColor("#5f8aff"));
                        v2.setBackgroundColor(Color.parseColor("#00000000"));
                        v5.setBackgroundColor(Color.parseColor("#00000000"));
                        v3.setBackgroundColor(Color.parseColor("#00000000"));
                        v4.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                    case 1:
                        v2.setBackgroundColor(Color.parseColor("#5f8aff"));
                        v1.setBackgroundColor(Color.parseColor("#00000000"));
                        v3.setBackgroundColor(Color.parseColor("#00000000"));
                        v5.setBackgroundColor(Color.parseColor("#00000000"));
                        v4.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                    case 2:
                        v3.setBackgroundColor(Color.parseColor("#5f8aff"));
                        v2.setBackgroundColor(Color.parseColor("#00000000"));
                        v5.setBackgroundColor(Color.parseColor("#00000000"));
                        v1.setBackgroundColor(Color.parseColor("#00000000"));
                        v4.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                    case 3:
                        v4.setBackgroundColor(Color.parseColor("#5f8aff"));
                        v2.setBackgroundColor(Color.parseColor("#00000000"));
                        v3.setBackgroundColor(Color.parseColor("#00000000"));
                        v5.setBackgroundColor(Color.parseColor("#00000000"));
                        v1.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                    case 4:
                        v5.setBackgroundColor(Color.parseColor("#5f8aff"));
                        v4.setBackgroundColor(Color.parseColor("#00000000"));
                        v2.setBackgroundColor(Color.parseColor("#00000000"));
                        v3.setBackgroundColor(Color.parseColor("#00000000"));
                        v1.setBackgroundColor(Color.parseColor("#00000000"));
                        break;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }


    @OnClick({R.id.tv_all, R.id.tv_yy, R.id.tv_server_line, R.id.tv_pay, R.id.tv_comment, R.id.v1, R.id.v2, R.id.v3, R.id.v4,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                vp_pager.setCurrentItem(0);
                v1.setBackgroundColor(Color.parseColor("#5f8aff"));
                v2.setBackgroundColor(Color.parseColor("#00000000"));
                v5.setBackgroundColor(Color.parseColor("#00000000"));
                v3.setBackgroundColor(Color.parseColor("#00000000"));
                v4.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_yy:
                vp_pager.setCurrentItem(1);
                v2.setBackgroundColor(Color.parseColor("#5f8aff"));
                v1.setBackgroundColor(Color.parseColor("#00000000"));
                v3.setBackgroundColor(Color.parseColor("#00000000"));
                v4.setBackgroundColor(Color.parseColor("#00000000"));
                v5.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_server_line:
                vp_pager.setCurrentItem(2);
                v2.setBackgroundColor(Color.parseColor("#00000000"));
                v1.setBackgroundColor(Color.parseColor("#00000000"));
                v3.setBackgroundColor(Color.parseColor("#5f8aff"));
                v4.setBackgroundColor(Color.parseColor("#00000000"));
                v5.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_pay:
                vp_pager.setCurrentItem(3);
                v3.setBackgroundColor(Color.parseColor("#00000000"));
                v2.setBackgroundColor(Color.parseColor("#00000000"));
                v1.setBackgroundColor(Color.parseColor("#00000000"));
                v4.setBackgroundColor(Color.parseColor("#5f8aff"));
                v5.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_comment:
                vp_pager.setCurrentItem(4);
                v4.setBackgroundColor(Color.parseColor("#00000000"));
                v2.setBackgroundColor(Color.parseColor("#00000000"));
                v3.setBackgroundColor(Color.parseColor("#00000000"));
                v5.setBackgroundColor(Color.parseColor("#5f8aff"));
                v1.setBackgroundColor(Color.parseColor("#00000000"));

                break;

        }
    }

    /**
     * Posts a request whose endpoint is carried in the map's "url" entry and whose reply is parsed
     * as UgetConfig. Passing this as the Requester makes the reply arrive in RequestData.
     */
    public void getConfigFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//shop/ugetConfig");
        HttpManager.post(map, UgetConfig.class, this);
    }

    /**
     * Serves a fixed set of five pages, matching the size of lists and the five indicators, from
     * the cached views.
     */
    PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return 5;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so plain identity tells
            // which view belongs to which key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds a page only once per position; later calls return the cached view without
            // adding it to the container again.
            if (lists[position] == null) {
                MyBespokeView mbv = new MyBespokeView(MyBespokeActivity.this, position);
                container.addView(mbv.content);
                lists[position] = mbv;
            }

            return lists[position].content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the cache entry in lists is kept for reuse.
            container.removeView((View) object);
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Responses that are unsuccessful, or of another bean type, are ignored, and settlement
        // keeps its previous value.
        if (HttpManager.isSuccee(in))
            if (in instanceof UgetConfig) {
                UgetConfig configBean = (UgetConfig) in;
                settlement = configBean.resultData.settlement;

            }
    }


}
