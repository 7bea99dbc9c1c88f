/*
 * Shows the user's mall orders as a paged, pull-to-refresh list and opens the detail screen for a
 * tapped row. Requests carry pageNum and pageSize. Each successful reply is appended to list and
 * the adapter redrawn; pull-down clears list and restarts at page 1, and pull-up asks for the next
 * page. pageNum is shared state: onRefresh, onLoading, the no-data tap and RequestData all change
 * it, and each request reads it at the moment it is built.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyOrderListBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.SHListView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListActivity extends BaseActivity implements HttpManager.Requester, SHSwipeRefreshLayout.SHSOnRefreshListener {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.shlv)
    SHListView shlv;
    @Bind(R.id.shs_refresh)
    SHSwipeRefreshLayout shsRefresh;
    /**
     * Hint text inside the custom refresh header, found in initView and rewritten by
     * onRefreshPulStateChange.
     */
    TextView xlistview_header_hint_textview;

    public int pageNum = 1;       //显示第几页
    public int pageSize = 8;      //每页显示的条数

    @Bind(R.id.rl_no_data)
    View rl_no_data;





    /**
     * Orders fetched so far across every loaded page; the adapter reads this list directly, so
     * each change is followed by notifyDataSetChanged.
     */
    List<MyOrderListBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");

        //获取头部header的引用
        View xlistview_header = View.inflate(this, R.layout.xlistview_header, null);
        ImageView iv_animation = (ImageView) xlistview_header.findViewById(R.id.iv_animation);
        iv_animation.setImageResource(R.drawable.car_animation);
        //获取动画资源文件
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getDrawable();
        animationDrawable.start();
        xlistview_header_hint_textview = (TextView) xlistview_header.findViewById(R.id.xlistview_header_hint_textview);
        // The inflated header, with its car animation already started, replaces the refresh
        // layout's header, and its hint text is changed later as the pull state moves.
        shsRefresh.setHeaderView(xlistview_header);
    }



    DecimalFormat df = new DecimalFormat("#.00");
    private void geHotListBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//mallOrder/myOrderList");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");

        HttpManager.post(map, MyOrderListBean.class, this);

    }

    @Override
    public void initData() {
        // The adapter is attached before the first request so rows appear as soon as RequestData
        // notifies it.
        shlv.setAdapter(adapter);
        geHotListBeanFormServer();
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        // A new row is inflated on every call and the recycled view is ignored, so each row is
        // built from scratch from list.get(i).
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(OrderListActivity.this, R.layout.item_order, null);

            final int temp = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id is read at click time and passed through Base.arguments rather
                    // than Intent extras. Only orderId is put, so this path sets no type key for
                    // the detail screen.
                    String orderId = list.get(temp).id;
                    Base.arguments.put("orderId",orderId);
                    startActivity(new Intent(OrderListActivity.this, OrderDetalActivity.class));
                }
            });

            TextView tv_order_state = (TextView) inflate.findViewById(R.id.tv_order_state);
            ImageView iv_shop_pic = (ImageView) inflate.findViewById(R.id.iv_shop_pic);
            TextView tv_shop_name = (TextView) inflate.findViewById(R.id.tv_shop_name);
            TextView tv_shop_pirce = (TextView) inflate.findViewById(R.id.tv_shop_pirce);
            TextView tv_jf_info = (TextView) inflate.findViewById(R.id.tv_jf_info);
            TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            // Status codes 1 to 6 map to the same labels as on the detail screen; any other code
            // leaves the layout's text.
            switch (list.get(i).status) {
                case "1":
                    tv_order_state.setText("已下单");
                    break;
                case "2":
                    tv_order_state.setText("已付款");
                    break;
                case "3":
                    tv_order_state.setText("已发货");
                    break;
                case "4":
                    tv_order_state.setText("已存储");
                    break;
                case "5":
                    tv_order_state.setText("已取消");
                    break;
                case "6":
                    tv_order_state.setText("已退货");
                    break;
            }

                if (!TextUtils.isEmpty(list.get(i).mallItem.pic))
                    Picasso.with(OrderListActivity.this)
                            .load(list.get(i).mallItem.pic)
                            .placeholder(R.mipmap.bg1)
                            .into(iv_shop_pic);
                tv_shop_name.setText(list.get(i).mallItem.name);

                tv_num.setText("×"+list.get(i).num);

                // buyType 1 shows a cash price and hides the points label; any other value shows
                // the raw integral value with the points label visible beside it.
                if ("1".equals(list.get(i).mallItem.buyType)) {
                    tv_shop_pirce.setText("￥" + list.get(i).payAmount);
                    tv_jf_info.setVisibility(View.GONE);
                } else {
                    tv_shop_pirce.setText(list.get(i).integral);
                    tv_jf_info.setVisibility(View.VISIBLE);
                }




            return inflate;
        }
    };

    @Override
    public void initListenner() {
        shsRefresh.setOnRefreshListener(this);

        // Tapping the empty placeholder retries from page 1. This code makes the placeholder
        // visible only while list is empty, so the list is not cleared first.
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                pageSize = 8;
                geHotListBeanFormServer();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped before the result is checked, so a failed or empty reply
        // still ends the spinner.
        shsRefresh.finishLoadmore();
        shsRefresh.finishRefresh();

        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderListBean) {
                MyOrderListBean bean = (MyOrderListBean) in;

                // A reply without a list shows the placeholder only when nothing was loaded
                // before, and earlier pages stay visible.
                if (bean==null||bean.resultData==null||bean.resultData.list==null) {
                    if(list.size()<=0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    rl_no_data.setVisibility(View.GONE);
                    // Replies are appended, never replaced; onRefresh does the clearing. An empty
                    // list on page 1 leaves list empty and brings the placeholder back.
                    list.addAll(bean.resultData.list);
                    adapter.notifyDataSetChanged();
                    if(list.size()<=0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (pageNum > 1) {
            // A failed load undoes onLoading's increment. After loading pages 2 and 3, pageNum is
            // 3; if that load fails it drops to 2, so the next pull asks for page 3 again. Page 1
            // is never lowered.
            pageNum--;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Rows are cleared and redrawn before the request, so the old orders vanish at once
        // instead of mixing with the fresh page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        geHotListBeanFormServer();
    }

    @Override
    public void onLoading() {
        // The page is advanced before the request; RequestData moves it back when the load fails.
        pageNum ++;
        geHotListBeanFormServer();
    }

    @Override
    public void onRefreshPulStateChange(float v, int pullState) {
        // Pull states 1, 2 and 3 set the pull, release and refreshing hints; other states keep the
        // current text.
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

    @Override
    public void onLoadmorePullStateChange(float v, int pullState) {
        // The same three states apply to the bottom loader, whose text is set through the refresh
        // layout itself.
        switch (pullState) {
            case 1:
                shsRefresh.setLoaderViewText("上拉加载");
                break;
            case 2:
                shsRefresh.setLoaderViewText("松开加载");
                break;
            case 3:
                shsRefresh.setLoaderViewText("正在加载...");
                break;
        }
    }
}
