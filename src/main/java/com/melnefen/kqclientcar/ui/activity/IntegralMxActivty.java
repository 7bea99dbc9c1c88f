/*
 * Shows the user's points balance and a list of point records. initView fills the balance from the
 * cached user in App, and initData then requests fresh user info and the record list. Both
 * responses come back through RequestData, which tells them apart by bean type. Records accumulate
 * in the shared list, which the inline adapter renders row by row with a sign and color chosen by
 * record type. The two tab views open other screens, and a pull listener resets or advances paging
 * before requesting again.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetRecordBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralMxActivty extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_i_num)
    TextView tvINum;
    @Bind(R.id.tv_get_intal)
    View tv_get_intal;
    @Bind(R.id.tv_pay_intal)
    View tv_pay_intal;
    @Bind(R.id.lv_integral)
    XListView lvIntegral;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Backing data for the adapter, which reads it directly by position; responses are appended
     * here and onRefresh clears it.
     */
    public List<GetRecordBean.ResultDataBean.ListBean> list = new ArrayList<>();
    /**
     * Paging state sent with each record request; a page size of 8000 asks for up to 8000 records
     * in one page.
     */
    int pageNum = 1, pageSize = 8000;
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
            View inflate = View.inflate(IntegralMxActivty.this, R.layout.item_integral, null);
            TextView tv_order_i_type = (TextView) inflate.findViewById(R.id.tv_order_i_type);
            tv_order_i_type.setText(list.get(i).typeName);
            TextView tv__data = (TextView) inflate.findViewById(R.id.tv__data);
            tv__data.setText(list.get(i).createTime);
            TextView tv_jf_num = (TextView) inflate.findViewById(R.id.tv_jf_num);
            // Types 1, 2, 3, 6, 7 and 8 are shown as gains with a plus sign and the theme title
            // color; every other type, including null, gets a minus sign in dark gray. For
            // example, type "4" with integral 50 shows "-50".
            if (!("1".equals(list.get(i).type) || "2".equals(list.get(i).type) || "3".equals(list.get(i).type) || "6".equals(list.get(i).type) || "7".equals(list.get(i).type) || "8".equals(list.get(i).type))) {
                tv_jf_num.setText("-" + list.get(i).integral);
                tv_jf_num.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_jf_num.setText("+" + list.get(i).integral);
                tv_jf_num.setTextColor(getResources().getColor(R.color.title_state_clolor));
            }
            return inflate;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getResID() {
        // FLAG_TRANSLUCENT_STATUS lets the layout draw beneath the status bar, which is why
        // initView pushes the title bar down by the status-bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_integralmx;
    }

    @Override
    public void initView() {
        MarginUtils.setMargins(rl_title, 0, getStatusBarHeight(), 0, 0);
        // Pull-to-refresh and load-more start disabled; the balance set below is the cached value
        // and is replaced when the user-info response arrives.
        lvIntegral.setPullLoadEnable(false);
        lvIntegral.setPullRefreshEnable(false);
        lvIntegral.setAdapter(adapter);
        tvINum.setText("" + App.instance.user.resultData.integral);
        tvTitle.setText("积分明细");
    }

    @Override
    public void initData() {
        getUserInfoFormServer();
        getIntegralFormServer();
    }

    /**
     * Posts a record request for the current pageNum and pageSize; the result is delivered to
     * RequestData as a GetRecordBean.
     */
    private void getIntegralFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.service.example:9090//integral/getRecord");
        map.put("pageSize", "" + pageSize);
        map.put("pageNum", "" + pageNum);
        HttpManager.post(map, GetRecordBean.class, this);
    }

    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.service.example:9090//user/getUserInfo");
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    @Override
    public void initListenner() {
        tv_get_intal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralMxActivty.this, IntegralGetActivity.class));
            }
        });
        tv_pay_intal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralMxActivty.this, ShopCenterActivity.class));
            }
        });
        lvIntegral.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resets paging and empties the list before asking again, so the first page is not
                // appended onto the old rows.
                pageSize = 8000;
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getIntegralFormServer();
            }

            @Override
            public void onLoadMore() {
                // Advances to the next page; RequestData appends its records after the existing
                // ones.
                pageNum = pageNum + 1;
                getIntegralFormServer();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Both pull indicators are stopped on every response, successful or not, before the bean
        // type is checked.
        lvIntegral.stopRefresh();
        lvIntegral.stopLoadMore();
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof GetRecordBean) {
                GetRecordBean bean = (GetRecordBean) baseBean;
                // A page with records hides the empty view and is appended. An empty or missing
                // page shows a no-more-data toast, and the empty view appears only when nothing
                // has been loaded yet.
                if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    list.addAll(bean.resultData.list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有更多数据了");
                    if (list.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            } else if (baseBean instanceof GetUserInfoBean) {
                // Merges the fresh user info into the shared App user, saves it to the local user
                // database, then shows the new balance.
                App.instance.user.updateUserInfo((GetUserInfoBean) baseBean);
                UserDBHelper helper = new UserDBHelper(new UserDB(IntegralMxActivty.this));
                helper.saveOrUpdate(App.instance.user);
                tvINum.setText("" + App.instance.user.resultData.integral);
            }
        }
    }
}
