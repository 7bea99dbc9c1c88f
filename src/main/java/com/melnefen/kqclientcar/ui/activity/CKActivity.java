/*
 * Shows the user's stored items, fetched from the server, in one list, and when an item is tapped,
 * a second list of that item's redeem codes with their deduction amounts. getMyStoreFormServer
 * posts the request, and RequestData refills the shared list and toggles the empty placeholder.
 * Both adapters read that list on every row. The close button and the back key follow one rule: if
 * the code list is showing they hide it, otherwise they leave the activity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MallStoreMyStore;
import com.melnefen.kqclientcar.ui.BaseActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CKActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_p)
    ListView ll_p;
    @Bind(R.id.ll_code)
    ListView ll_code;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * Rows for the stored-item list take their count and content straight from list, so any change
     * to list must be followed by notifyDataSetChanged. A fresh row is inflated on every call.
     */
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

            View inflate = View.inflate(CKActivity.this, R.layout.item_ck_p, null);
            ImageView iv_sp_img = (ImageView) inflate.findViewById(R.id.iv_sp_img1);
            TextView tv_sp_name = (TextView) inflate.findViewById(R.id.tv_sp_name1);
            TextView tv_sp_num = (TextView) inflate.findViewById(R.id.tv_sp_num);
            if (!TextUtils.isEmpty(list.get(position).pic)) {
                Picasso.with(CKActivity.this).load(list.get(position).pic).placeholder(R.mipmap.bg1).into(iv_sp_img);
            }
            tv_sp_name.setText(list.get(position).name);
            // Quantity is shown as a multiplication sign, the count and a unit suffix; for
            // example, num 3 gives ×3件.
            tv_sp_num.setText("×" + list.get(position).num + "件");
            return inflate;
        }
    };
    int pageNum = 1;
    int pageSize = 8;
    List<MallStoreMyStore.ResultDataBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_ck;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的寄存");
    }

    @Override
    public void initData() {
        getMyStoreFormServer();
        ll_p.setAdapter(adapter);
        ll_p.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is copied into a final local so the inner adapter can read
                // it. The code list gets a new adapter on every tap and shows only that item's
                // storeList.
                final int temp = position;
                ll_code.setVisibility(View.VISIBLE);
                ll_code.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return list.get(temp).storeList.size();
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
                        View inflate1 = View.inflate(CKActivity.this, R.layout.item_shop_code, null);
                        ImageView iv_img = (ImageView) inflate1.findViewById(R.id.iv_img);
                        TextView tv_title = (TextView) inflate1.findViewById(R.id.tv_title);
                        TextView tv_code = (TextView) inflate1.findViewById(R.id.tv_code);
                        TextView tv_dk = (TextView) inflate1.findViewById(R.id.tv_dk);
                        // Every code row repeats the parent item's picture and name; only the code
                        // and deduction amount come from the storeList entry for this row.
                        if (!TextUtils.isEmpty(list.get(temp).pic)) {
                            Picasso.with(CKActivity.this).load(list.get(temp).pic).placeholder(R.mipmap.bg1).into(iv_img);
                        }
                        tv_title.setText(list.get(temp).name);
                        tv_code.setText("兑换码:" + list.get(temp).storeList.get(position).code);
                        tv_dk.setText("抵扣金额:" + list.get(temp).storeList.get(position).marketPrice);
                        return inflate1;
                    }
                });
            }
        });
    }

    @Override
    public void initListenner() {
        // Tapping the empty placeholder retries the same request.
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyStoreFormServer();
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        // Close first collapses the code list if it is open, so leaving takes two taps while the
        // code list shows.
        if (ll_code.getVisibility() == View.VISIBLE) {
            ll_code.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (ll_code.getVisibility() == View.VISIBLE) {
            ll_code.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MallStoreMyStore) {
                list.clear();
                MallStoreMyStore bean = (MallStoreMyStore) in;
                list.addAll(bean.resultData);
                adapter.notifyDataSetChanged();
                if (list.size() <= 0) {
                    rl_no_data.setVisibility(View.VISIBLE);
                } else {
                    rl_no_data.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requests the stored items with status 1 and no page parameters, passing this activity as the
     * requester; RequestData handles the MallStoreMyStore reply.
     */
    public void getMyStoreFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.shop.example:9090//mallStore/myStore");
        map.put("status", "1");
        HttpManager.post(map, MallStoreMyStore.class, this);
    }


}
