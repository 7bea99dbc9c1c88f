/*
 * Lists the user's coupon cards page by page in a pull-to-refresh list. initData attaches the
 * adapter and fetches page 1; pull-up asks for the next page, and pull-down starts over from page
 * 1 with an emptied list. Each successful response is appended to list, and RequestData decides
 * whether the no-data view shows. Each row's status label is worked out from the card's status and
 * expiry time.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetUserRedPackerBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 我的卡券
 */
public class V2CardDiscountActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * pageNum is the next page to request; pageSize fixes the rows per request at 8.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    List<GetUserRedPackerBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_card_discount_v2;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的卡券");
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        xlv.setAdapter(adapter);
        getUserRedPackerFormServer();
    }

    private void getUserRedPackerFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_RED_PACKER);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, GetUserRedPackerBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing first stops the fresh first page from being
                // appended after stale rows.
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getUserRedPackerFormServer();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                getUserRedPackerFormServer();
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
            // A fresh row is inflated on every call, so the default state colour is replaced only
            // in the usable case and never carries into another row.
            view = View.inflate(V2CardDiscountActivity.this, R.layout.item_user_card, null);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
            // Dates are shown only up to the first space of createTime and expiresDay, that is,
            // the yyyy-MM-dd part.
            GetUserRedPackerBean.ResultDataBean.ListBean b = list.get(i);
            tv_money.setText("￥" + b.amount);
            // An empty colour from the server falls back to #6A86C6.
            tv_money.setTextColor(Color.parseColor(TextUtils.isEmpty(b.color) ? "#6A86C6" : b.color));
            ((TextView) view.findViewById(R.id.tv_name)).setText(b.name);
            ((TextView) view.findViewById(R.id.tv_code)).setText("兑换码 " + b.code);
            ((TextView) view.findViewById(R.id.card_date)).setText("使用期限:" + b.createTime.split(" ")[0] + "至" + b.expiresDay.split(" ")[0]);
            // status "2": used; otherwise usable until expiresDay ("yyyy-MM-dd HH:mm:ss" compares as text)
            if ("2".equals(b.status)) {
                tv_state.setText("已使用");
            } else if (b.expiresDay.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0) {
                tv_state.setText("已过期");
            } else {
                tv_state.setText("未使用");
                tv_state.setTextColor(Color.parseColor("#FF6A00"));
            }
            return view;
        }
    };

    @Override
    public void RequestData(BaseBean in) {
        // Both loading indicators stop before the result is checked, so a failed or unrelated
        // response still ends the pull gesture.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        if (HttpManager.isSuccee(in) && in instanceof GetUserRedPackerBean) {
            GetUserRedPackerBean bean = (GetUserRedPackerBean) in;
            // A non-empty page hides the no-data view and is appended. An empty page shows the
            // no-data view only when nothing has loaded yet, so running past the last page keeps
            // the existing cards on screen.
            if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                rl_no_data.setVisibility(View.GONE);
                list.addAll(bean.resultData.list);
                adapter.notifyDataSetChanged();
            } else if (list.size() == 0) {
                rl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
