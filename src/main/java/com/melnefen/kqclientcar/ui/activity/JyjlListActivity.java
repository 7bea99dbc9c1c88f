/*
 * Lists the user's roadside rescue records. HttpManager fetches them into list through
 * RequestData, the anonymous adapter renders list into the XListView, and tapping a row copies its
 * fields into arguments before opening JlDetalActivity. Pull-to-refresh repeats the same single
 * request, so the whole record set comes in one response.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyRoadSideBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 救援记录
 */
public class JyjlListActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * Backing data for adapter; it is replaced wholesale on each successful response and read by
     * position in getView.
     */
    List<MyRoadSideBean.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_jyjl_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("救援记录");
        xlv.setPullRefreshEnable(true);
        // No paging request exists, so load-more stays off and onLoadMore is empty.
        xlv.setPullLoadEnable(false);
    }

    @Override
    public void initData() {
        // adapter is created during field initialization, so it already exists here even though it
        // is declared further down.
        xlv.setAdapter(adapter);
        getMyRoadSideFormServer();
    }

    private void getMyRoadSideFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // HttpManager.post takes the endpoint under the "url" key; no other parameters are sent,
        // and the reply comes back to RequestData as a MyRoadSideBean.
        map.put("url", ServerConstants.MY_ROAD_SIDE);
        HttpManager.post(map, MyRoadSideBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getMyRoadSideFormServer();
            }

            @Override
            public void onLoadMore() {
            }
        });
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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(JyjlListActivity.this, R.layout.item_jyjl, null);
            // The status label depends only on handleTime: an empty or null value reads 待处理, and
            // any other value reads 已处理.
            final MyRoadSideBean.ResultDataBean b = list.get(i);
            ((TextView) view.findViewById(R.id.tv_car)).setText(b.carModel + "  " + b.carNumber);
            ((TextView) view.findViewById(R.id.tv_address)).setText(b.address);
            ((TextView) view.findViewById(R.id.tv_time)).setText(b.createTime);
            ((TextView) view.findViewById(R.id.tv_state)).setText(TextUtils.isEmpty(b.handleTime) ? "待处理" : "已处理");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records without userInfo fall back to the logged-in user's name and login
                    // name, which requires App.instance.user.resultData to be set.
                    MyRoadSideBean.ResultDataBean.UserInfoBean u = b.userInfo;
                    arguments.put("name", u != null ? u.realName : App.instance.user.resultData.realName);
                    arguments.put("number", u != null ? u.loginName : App.instance.user.resultData.loginName);
                    arguments.put("carType", b.carModel);
                    arguments.put("carNumber", b.carNumber);
                    arguments.put("time", b.createTime);
                    arguments.put("address", b.address);
                    arguments.put("pic", b.remarkImgs);
                    arguments.put("bz", b.remark);
                    // The detail screen receives everything through arguments, so every put must
                    // come before startActivity.
                    startActivity(new Intent(JyjlListActivity.this, JlDetalActivity.class));
                }
            });
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Stops the refresh spinner for every response, including failed ones, so a pull never
        // stays stuck.
        xlv.stopRefresh();
        if (HttpManager.isSuccee(in) && in instanceof MyRoadSideBean) {
            // Cleared before refilling so that a refresh replaces the records instead of
            // appending; a null resultData leaves the list empty.
            list.clear();
            if (((MyRoadSideBean) in).resultData != null) {
                list.addAll(((MyRoadSideBean) in).resultData);
            }
            // The empty-state view is toggled only after a successful response; on failure the
            // previous rows and visibility remain.
            rl_no_data.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
