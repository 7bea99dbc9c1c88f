/*
 * Builds a standalone pull-to-refresh banner list, which a host page places on screen through the
 * public inflate field. The constructor wires the list and loads page 1 at once. Pull-down
 * restarts from page 1 with an emptied list, pull-up requests the next page, and RequestData
 * appends each successful page. setData shows either a countdown or an abstract, depending on
 * type. Tapping a row passes its type, url, id and sign-up flag to ExerciseDetailsActivity through
 * Base.arguments.
 */
package com.melnefen.kqclientcar.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BannerListBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.ExerciseDetailsActivity;
import com.melnefen.kqclientcar.view.myxlistview.XListView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发现页: type 1 活动列表, type 2 资讯列表
 */
public class FindView implements HttpManager.Requester {

    public View inflate;
    Context context;
    int type;
    int pageNum = 1, pageSize = 8;
    XListView xlv;
    List<BannerListBean.ResultDataBean.ListBean> list = new ArrayList<>();

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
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
            // Recycled rows are reused; setData sets text, colour and overlay on every path, so
            // nothing from a previous item carries over.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_find, null);
            setData(view, list.get(position));
            return view;
        }
    };

    public FindView(Context context, int type) {
        this.context = context;
        this.type = type;
        xlv = new XListView(context, null);
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);
        xlv.setAdapter(adapter);
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                FindView.this.onRefresh();
            }

            @Override
            public void onLoadMore() {
                FindView.this.onLoadMore();
            }
        });
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The data index is position minus one, so the first data row arrives as position
                // 1.
                BannerListBean.ResultDataBean.ListBean data = list.get(position - 1);
                Base.arguments.put("type", data.type);
                Base.arguments.put("url", data.url);
                Base.arguments.put("bannerId", data.id + "");
                Base.arguments.put("isSignUp", data.isSignUp);
                context.startActivity(new Intent(context, ExerciseDetailsActivity.class));
            }
        });
        // The XListView itself is the view the host places on screen.
        inflate = xlv;
        getBannerListFormServer();
    }

    private void getBannerListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//banner/bannerList");
        // For example, FindView(context, 1) sends type 2 to the server, and FindView(context, 2)
        // sends type 1.
        map.put("type", type == 1 ? "2" : "1");//banner类型 2 活动 1 资讯
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, BannerListBean.class, this);
    }

    public void onRefresh() {
        // Clearing before the request keeps page 1 from being appended after stale rows.
        pageNum = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getBannerListFormServer();
    }

    public void onLoadMore() {
        pageNum++;
        getBannerListFormServer();
    }

    @Override
    public void RequestData(BaseBean in) {
        // The indicators stop first, so any reply, even a failed one, ends the pull gesture.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        if (HttpManager.isSuccee(in) && in instanceof BannerListBean) {
            BannerListBean bean = (BannerListBean) in;
            if (bean.resultData != null && bean.resultData.list != null) {
                // Pages are appended, never replaced; an empty or missing page adds nothing.
                list.addAll(bean.resultData.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setData(View view, BannerListBean.ResultDataBean.ListBean data) {
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
        ImageView iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        View v_temp = view.findViewById(R.id.v_temp);
        // Without a picture URL the default background is used; with one, Picasso shows that
        // background until the image loads.
        if (!TextUtils.isEmpty(data.pic)) {
            Picasso.with(context).load(data.pic).placeholder(R.mipmap.find_background).into(iv_bg);
        } else {
            iv_bg.setImageResource(R.mipmap.find_background);
        }
        tv_desc.setText(data.title);
        // News rows show the abstract and no overlay, and return before the end-time logic.
        if (type == 2) {
            tv_type.setText("资讯");
            tv_state.setText(data.abstractInfo);
            tv_state.setTextColor(Color.parseColor("#999999"));
            v_temp.setBackgroundColor(Color.parseColor("#00000000"));
            return;
        }
        // Stays -1 if endTime is missing or does not parse, which marks the activity as ended.
        long left = -1;//距结束的毫秒数
        try {
            left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(data.endTime).getTime() - System.currentTimeMillis();
        } catch (Exception e) {
        }
        if (left <= 0) {
            tv_type.setText("已结束");
            tv_state.setText("活动已结束");
            tv_state.setTextColor(Color.parseColor("#999999"));
            // A semi-transparent black overlay dims ended activities.
            v_temp.setBackgroundColor(Color.parseColor("#88000000"));
        } else {
            tv_type.setText("进行中");
            // Whole days left plus one: 1.5 days left gives 1 + 1 = 2, and one hour left gives 0 +
            // 1 = 1.
            tv_state.setText("还剩" + (left / DateUtils.DAY_IN_MILLIS + 1) + "天结束");
            tv_state.setTextColor(Color.parseColor("#4073fe"));
            v_temp.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
}
