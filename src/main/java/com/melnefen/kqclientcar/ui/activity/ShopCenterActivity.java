/*
 * Shows a shop screen: a fixed strip of three recommended items and a paged grid of hot items that
 * can be filtered by buy type. initView sends the two first requests, and every reply arrives in
 * RequestData. There, recommended items fill the three-slot strip through loadData, and hot items
 * are appended to listData, which backs the grid adapter. Pull-to-refresh resets paging, pull-up
 * loading advances pageNum, and the tab clicks in onClick reset paging with a new type. The scroll
 * listener shows a pinned copy of the tab row, and both rows are kept highlighted in step.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.HotListBean;
import com.melnefen.kqclientcar.bean.RecommendListBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.ShareScrollView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ShopCenterActivity extends BaseActivity implements SHSwipeRefreshLayout.SHSOnRefreshListener, HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_intal)
    TextView tvIntal;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_sp_name1)
    TextView tvSpName1;
    @Bind(R.id.tv_sp_now_pirce1)
    TextView tvSpNowPirce1;
    @Bind(R.id.tv_sp_pirce1)
    TextView tvSpPirce1;
    @Bind(R.id.iv_sp_img1)
    ImageView ivSpImg1;
    @Bind(R.id.ll_sp1)
    LinearLayout llSp1;
    @Bind(R.id.tv_sp_name2)
    TextView tvSpName2;
    @Bind(R.id.tv_sp_now_pirce2)
    TextView tvSpNowPirce2;
    @Bind(R.id.tv_sp_pirce2)
    TextView tvSpPirce2;
    @Bind(R.id.iv_sp_img2)
    ImageView ivSpImg2;
    @Bind(R.id.ll_sp2)
    LinearLayout llSp2;
    @Bind(R.id.tv_sp_name3)
    TextView tvSpName3;
    @Bind(R.id.tv_sp_now_pirce3)
    TextView tvSpNowPirce3;
    @Bind(R.id.tv_sp_pirce3)
    TextView tvSpPirce3;
    @Bind(R.id.iv_sp_img3)
    ImageView ivSpImg3;
    @Bind(R.id.ll_sp3)
    LinearLayout llSp3;
    @Bind(R.id.tv_all_p)
    TextView tvAllP;
    @Bind(R.id.tv_intal_p)
    TextView tvIntalP;
    @Bind(R.id.tv_pay_p)
    TextView tvPayP;

    /**
     * Underlines of the three in-content filter tabs. The selected tab's line gets the title
     * color, and the other two are made transparent.
     */
    @Bind(R.id.v_line_1)
    View vLine1;
    @Bind(R.id.v_line_2)
    View vLine2;
    @Bind(R.id.v_line_3)
    View vLine3;

    /**
     * Copies of the tabs and underlines shown in ll_top_menu when the in-content row scrolls near
     * the top.
     */
    @Bind(R.id.tv_all_p_top)
    TextView tvAllPTop;
    @Bind(R.id.tv_intal_p_top)
    TextView tvIntalPTop;
    @Bind(R.id.tv_pay_p_top)
    TextView tvPayPTop;

    @Bind(R.id.v_line_1_top)
    View vLine1Top;
    @Bind(R.id.v_line_2_top)
    View vLine2Top;
    @Bind(R.id.v_line_3_top)
    View vLine3Top;


    @Bind(R.id.gv_p)
    GridView gvP;

    @Bind(R.id.shs_refresh)
    SHSwipeRefreshLayout shs_refresh;
    @Bind(R.id.ll_content)
    View ll_content;
    /**
     * Pinned tab row, shown or hidden by the scroll listener set in initListenner.
     */
    @Bind(R.id.ll_top_menu)
    View ll_top_menu;
    @Bind(R.id.sv_view)
    ShareScrollView sv_view;

    /**
     * Hint text in the custom refresh header, set in initView and updated by
     * onRefreshPulStateChange. It is null until initView has run.
     */
    TextView xlistview_header_hint_textview;

    @Override
    public int getResID() {
        return R.layout.activity_shop_center;
    }

    /**
     * 1-based page of the hot list. onRefresh and each tab click reset it to 1, onLoading raises
     * it, and a failed hot-list reply lowers it again.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    /**
     * Sent as buyType. An empty string means no filter, and onClick sets "1" or "2" for the other
     * two tabs.
     */
    public String type = "";


    /**
     * Sends the recommended and hot-list requests before the refresh header is built. The hot-list
     * call relies on the adapter field and the initial pageNum, type and pageSize.
     */
    @Override
    public void initView() {
        // Keeps the grid from taking focus, so the enclosing scroll view is not moved to it.
        gvP.setFocusable(false);
        getRecommendListBeanFormServer();
        geHotListBeanFormServer();

        //设置刷新控件样式 开始
        View xlistview_header = View.inflate(this, R.layout.xlistview_header, null);

        //下拉刷新的动画 开始
        ImageView iv_animation = (ImageView) xlistview_header.findViewById(R.id.iv_animation);
        // The cast to AnimationDrawable holds only if the car_animation resource is a frame
        // animation. The animation is started once here and keeps running inside the header.
        iv_animation.setImageResource(R.drawable.car_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getDrawable();
        animationDrawable.start();
        //下拉刷新的动画 结束
        this.xlistview_header_hint_textview = (TextView) xlistview_header.findViewById(R.id.xlistview_header_hint_textview);
        // The hint view is stored before the header is handed over, so the pull-state callbacks
        // can update its text.
        shs_refresh.setHeaderView(xlistview_header);
        //设置刷新控件样式 结束
    }

    /**
     * Always asks for page 1 with size 3, matching the three slots that loadData fills. It does
     * not read the pageNum or type fields.
     */
    private void getRecommendListBeanFormServer() {
        HashMap params = new HashMap();
        params.put("url", " https://api.carmall.example:9090//mallItem/recommendList");
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        HttpManager.post(params, RecommendListBean.class, this);
    }

    /**
     * Sends the current pageNum, pageSize and type, so callers set those fields before calling.
     * The grid is told of a cleared listData here, and a first page drops the replies still due
     * to earlier hot-list requests, of another filter or page.
     */
    private void geHotListBeanFormServer() {
        adapter.notifyDataSetChanged();
        HashMap params = new HashMap();
        params.put("url", " https://api.carmall.example:9090//mallItem/hotList");
        // The pageNum == 1 test is part of the loop condition, so on later pages the loop body
        // never runs. Matching is by exact URL string against the one put into params just above.
        for (int i = 0; pageNum == 1 && i < HttpManager.nets.size(); i++) {
            if (HttpManager.nets.get(i).getUrl().equals(params.get("url"))) HttpManager.nets.get(i).cancel();
        }
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        params.put("buyType", "" + type);
        HttpManager.post(params, HotListBean.class, this);

    }

    /**
     * Attaching the adapter here makes the grid follow listData from then on.
     */
    @Override
    public void initData() {
        gvP.setAdapter(adapter);
    }


    @Override
    public void initListenner() {
        shs_refresh.setOnRefreshListener(this);

        // The position indexes listData directly, since the adapter's getItem returns nothing. The
        // item id reaches the detail screen through the shared Base.arguments map, not through the
        // Intent.
        gvP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Base.arguments.put("id", listData.get(position).id);
                startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
            }
        });

        sv_view.setOnScrollListener(new ShareScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Measures the on-screen top of ll_content once and keeps it. While that top reads
                // 0, the measurement is taken again on each scroll.
                if (titileHeight == 0) {
                    int[] location1 = new int[2];
                    ll_content.getLocationOnScreen(location1);
                    titileHeight = location1[1];

                }
                int[] location = new int[2];
                vLine1.getLocationOnScreen(location);
                // Shows the pinned tabs once vLine1 is less than 48 pixels below the content top.
                // For example, with content at y=200 and vLine1 at y=230, 230-200=30 is below 48,
                // so ll_top_menu becomes visible. At y=260 the gap is 60, so it is hidden.
                if (location[1] - titileHeight < 48) {
                    ll_top_menu.setVisibility(View.VISIBLE);
                } else {
                    ll_top_menu.setVisibility(View.GONE);
                }
            }
        });
    }

    int titileHeight = 0;
    /**
     * Hot-list items shown by the grid. They are appended page by page in RequestData and cleared
     * on refresh or on a tab change.
     */
    ArrayList<HotListBean.ResultDataBean.ListBean> listData = new ArrayList<>();


    /**
     * Clearing before the hot-list call means its notifyDataSetChanged empties the grid at once.
     * Resetting pageNum to 1 lets the earlier hot-list requests be cancelled. The recommended
     * strip is requested again too.
     */
    @Override
    public void onRefresh() {
        listData.clear();
        pageNum = 1;
        getRecommendListBeanFormServer();
        geHotListBeanFormServer();
    }

    @Override
    public void onLoading() {
        // Moves to the next page before the request; a failed load moves it back. The reply
        // appends to listData and never replaces it.
        pageNum++;
        geHotListBeanFormServer();
    }

    /**
     * Pull states 1, 2 and 3 each set their own header hint. Any other state leaves the text as it
     * is.
     */
    @Override
    public void onRefreshPulStateChange(float v, int pullState) {
        switch (pullState) {
            case 1:
                xlistview_header_hint_textview.setText("下拉更新...");
                break;

            case 2:
                xlistview_header_hint_textview.setText("松开即可刷新...");
                break;

            case 3:
                xlistview_header_hint_textview.setText("刷新中...");
                break;
        }
    }


    /**
     * Pull-up states 1, 2 and 3 each set their own loader text through the refresh layout. Other
     * states change nothing.
     */
    @Override
    public void onLoadmorePullStateChange(float v, int pullState) {
        switch (pullState) {
            case 1:
                shs_refresh.setLoaderViewText("上拉加载");
                break;

            case 2:
                shs_refresh.setLoaderViewText("松开加载");
                break;

            case 3:
                shs_refresh.setLoaderViewText("正在加载...");
                break;
        }
    }

    /**
     * Single callback for both requests, told apart by the reply's class. Both refresh and
     * load-more indicators are stopped first, before the success check, so a failed reply still
     * ends the spinner.
     */
    @Override
    public void RequestData(BaseBean in) {
        shs_refresh.finishRefresh();
        shs_refresh.finishLoadmore();
        if (HttpManager.isSuccee(in)) {
            if (in instanceof RecommendListBean) {
                final RecommendListBean bean = (RecommendListBean) in;
                // An empty or partial reply leaves the three slots showing what they had.
                if (bean == null || bean.resultData == null || bean.resultData.list == null) {
                    return;
                }
                loadData(bean);
            } else if (in instanceof HotListBean) {
                HotListBean bean = (HotListBean) in;
                if (bean == null || bean.resultData == null || bean.resultData.list == null) {
                    return;
                }
                // Appends rather than replaces. After a refresh or tab change, the list was
                // already cleared before the request went out.
                listData.addAll(bean.resultData.list);
                adapter.notifyDataSetChanged();
            }
        } else if (pageNum > 1 && String.valueOf(in.requestSucceeUrl).endsWith("/mallItem/hotList")) {
            pageNum--;
        }
    }

    /**
     * Fills at most three slots, by list index 0, 1 and 2. Any further entries are ignored, and
     * slots with no entry keep their earlier content.
     */
    private void loadData(final RecommendListBean bean) {
        for (int i = 0; i < bean.resultData.list.size(); i++) {
            // Final copy of i for the click listener to capture. Each slot opens the item at its
            // own index.
            final int temp = i;
            if (i == 0) {
                llSp1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName1.setText(bean.resultData.list.get(i).name);
                // buyType "1" shows price with the "元" label. Any other value, including null,
                // shows integral with the "积分" label.
                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    tvSpPirce1.setText("元");
                    tvSpNowPirce1.setText(bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce1.setText("积分");
                    tvSpNowPirce1.setText(bean.resultData.list.get(i).integral);
                }
                // An empty or null pic skips loading, so the slot keeps whatever image it had.
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg1);
                }

            } else if (i == 1) {
                llSp2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName2.setText(bean.resultData.list.get(i).name);
                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    tvSpPirce2.setText("元");
                    tvSpNowPirce2.setText(bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce2.setText("积分");
                    tvSpNowPirce2.setText(bean.resultData.list.get(i).integral);
                }
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg2);
                }
            } else if (i == 2) {
                llSp3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Base.arguments.put("id", bean.resultData.list.get(temp).id);
                        startActivity(new Intent(ShopCenterActivity.this, ShopDetalActivity.class));
                    }
                });
                tvSpName3.setText(bean.resultData.list.get(i).name);

                if ("1".equals(bean.resultData.list.get(i).buyType)) {
                    tvSpPirce3.setText("元");
                    tvSpNowPirce3.setText(bean.resultData.list.get(i).price);
                } else {
                    tvSpPirce3.setText("积分");
                    tvSpNowPirce3.setText(bean.resultData.list.get(i).integral);
                }
                if (!TextUtils.isEmpty(bean.resultData.list.get(i).pic)) {
                    Picasso.with(this).load(bean.resultData.list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(ivSpImg3);
                }
            }

        }
        // All three images are sized even when fewer items came back.
        loadImgSize(ivSpImg1);
        loadImgSize(ivSpImg2);
        loadImgSize(ivSpImg3);

    }

    /**
     * Makes the image a square one third of the screen width less 48. For example, with
     * screenSize[0]=1080, (1080-48)/3=344, so the image is 344 by 344. The cast needs the image's
     * parent to be a LinearLayout.
     */
    private void loadImgSize(ImageView iv_sp_img1) {
        int p = (screenSize[0] - 48) / 3;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
        lp.height = p;
        lp.width = p;
        iv_sp_img1.setLayoutParams(lp);
    }

    /**
     * Grid adapter over listData. getCount follows the list size, so callers must call
     * notifyDataSetChanged after each change to the list.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, and convertView is not reused.
            View inflate = View.inflate(ShopCenterActivity.this, R.layout.item_shop_p, null);
            ImageView iv_sp_img = (ImageView) inflate.findViewById(R.id.iv_sp_img1);
            TextView tv_sp_name1 = (TextView) inflate.findViewById(R.id.tv_sp_name1);
            TextView tv_sp_now_pirce1 = (TextView) inflate.findViewById(R.id.tv_sp_now_pirce1);
            TextView tv_sp_pirce1 = (TextView) inflate.findViewById(R.id.tv_sp_pirce1);
            // Square image side is half of the screen width less 88. For example, with a width of
            // 1080, (1080-88)/2=496.
            int p = (Base.screenSize[0] - 88) / 2;

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_sp_img.getLayoutParams();
            lp.height = p;
            lp.width = p;
            iv_sp_img.setLayoutParams(lp);

            tv_sp_name1.setText(listData.get(position).name);
            if (!TextUtils.isEmpty(listData.get(position).pic)) {
                Picasso.with(ShopCenterActivity.this).load(listData.get(position).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img);
            }
            if ("1".equals(listData.get(position).buyType)) {
                // The crossed-out price is marketPrice times packageCount, formatted with "#.00".
                // For example, "12.5" and "2" give "￥25.00". Both strings must parse as numbers,
                // or getView throws. setFlags replaces the paint flags with strike-through and
                // anti-alias.
                tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(listData.get(position).marketPrice) * Integer.parseInt(listData.get(position).packageCount)));
                tv_sp_pirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_sp_now_pirce1.setText("￥" + listData.get(position).price);
                tv_sp_now_pirce1.setTextColor(getResources().getColor(R.color.font_red));
            } else {
                tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(listData.get(position).marketPrice) * Integer.parseInt(listData.get(position).packageCount)));
                tv_sp_pirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_sp_now_pirce1.setText(listData.get(position).integral);
                tv_sp_now_pirce1.setTextColor(Color.parseColor("#F7A855"));
                Drawable nav_up = getResources().getDrawable(R.mipmap.integral_small);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv_sp_now_pirce1.setCompoundDrawables(nav_up, null, null, null);
            }
            return inflate;
        }
    };
    /**
     * Always shows two decimals, but no leading zero below one. For example, 0.5 formats as ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * One handler for the close button, the two entry frames and both copies of the three filter
     * tabs. Each tab case and its "_top" twin do the same work, so both rows stay in step
     * whichever one is tapped.
     */
    @OnClick({R.id.ib_close, R.id.tv_all_p, R.id.tv_intal_p, R.id.tv_pay_p, R.id.tv_all_p_top
            , R.id.tv_intal_p_top, R.id.tv_pay_p_top, R.id.fl_ck, R.id.fl_order
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_order:
                //订单纪录
                startActivity(new Intent(ShopCenterActivity.this, OrderListActivity.class));
                break;
            case R.id.fl_ck:
                //仓库
                startActivity(new Intent(ShopCenterActivity.this, CKActivity.class));
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_all_p:
                // Clears the list and sets type and pageNum before the request, since
                // geHotListBeanFormServer sends those fields and refreshes the grid first.
                listData.clear();
                type = "";
                pageNum = 1;
                geHotListBeanFormServer();


                // Highlights the first underline and tab text in both rows, and resets the other
                // two to transparent lines and font_center text.
                vLine1Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine2Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine2.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3.setBackgroundColor(Color.parseColor("#00000000"));
                tvAllP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvAllPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvIntalP.setTextColor(getResources().getColor(R.color.font_center));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvPayP.setTextColor(getResources().getColor(R.color.font_center));
                tvPayPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;
            // Same sequence as the first tab, with type "2" and the second underline and text
            // highlighted.
            case R.id.tv_intal_p:
                listData.clear();
                type = "2";
                pageNum = 1;
                geHotListBeanFormServer();


                vLine1Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine3Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine1.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine3.setBackgroundColor(Color.parseColor("#00000000"));
                tvIntalP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvAllP.setTextColor(getResources().getColor(R.color.font_center));
                tvAllPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvPayP.setTextColor(getResources().getColor(R.color.font_center));
                tvPayPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;
            // Same sequence with type "1", highlighting the third underline and text.
            case R.id.tv_pay_p:
                listData.clear();
                type = "1";
                pageNum = 1;
                geHotListBeanFormServer();


                vLine1Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine1.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvPayP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvPayPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvIntalP.setTextColor(getResources().getColor(R.color.font_center));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvAllP.setTextColor(getResources().getColor(R.color.font_center));
                tvAllPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;


            // The pinned-row copies repeat the cases above, so tapping either row gives the same
            // filter and highlight.
            case R.id.tv_all_p_top:
                listData.clear();
                type = "";
                pageNum = 1;
                geHotListBeanFormServer();


                vLine1Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine2Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine2.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3.setBackgroundColor(Color.parseColor("#00000000"));
                tvAllP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvAllPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvIntalP.setTextColor(getResources().getColor(R.color.font_center));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvPayP.setTextColor(getResources().getColor(R.color.font_center));
                tvPayPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;
            case R.id.tv_intal_p_top:
                listData.clear();
                type = "2";
                pageNum = 1;
                geHotListBeanFormServer();


                vLine1Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine3Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine1.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine3.setBackgroundColor(Color.parseColor("#00000000"));
                tvIntalP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvAllP.setTextColor(getResources().getColor(R.color.font_center));
                tvAllPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvPayP.setTextColor(getResources().getColor(R.color.font_center));
                tvPayPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;
            case R.id.tv_pay_p_top:
                listData.clear();
                type = "1";
                pageNum = 1;
                geHotListBeanFormServer();


                vLine1Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2Top.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3Top.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                vLine1.setBackgroundColor(Color.parseColor("#00000000"));
                vLine2.setBackgroundColor(Color.parseColor("#00000000"));
                vLine3.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvPayP.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvPayPTop.setTextColor(getResources().getColor(R.color.title_state_clolor));

                tvIntalP.setTextColor(getResources().getColor(R.color.font_center));
                tvIntalPTop.setTextColor(getResources().getColor(R.color.font_center));
                tvAllP.setTextColor(getResources().getColor(R.color.font_center));
                tvAllPTop.setTextColor(getResources().getColor(R.color.font_center));
                break;
        }
    }
}
