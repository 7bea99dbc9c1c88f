/*
 * Balance-record screen. On start it shows the card count and points cached in App.instance.user.
 * It then posts two requests through HttpManager, one for a page of account records and one for
 * the balance, with this activity as Requester. Both replies arrive in RequestData, which tells
 * them apart by bean type: records are appended to list and drawn by adapter, and the balance
 * fills tv_i_num. Pulling to refresh goes back to page 1 and clears the list before fetching
 * again. Taps on rows and buttons open related screens or close this one.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.AccountRecordBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountDetalActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.rl_title)
    View rl_title;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.tv_intal)
    TextView tvIntal;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_i_num)
    TextView tv_i_num;
    @Bind(R.id.rl_no_data)
    View  rl_no_data;

    @Override
    public int getResID() {
        // The flag is added here because getResID runs before setContentView in
        // BaseActivity.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_accountdetal;
    }

    @Override
    public void initView() {

        // With a translucent status bar the title bar would sit under it, so it is pushed down by
        // the status bar height.
        MarginUtils.setMargins(rl_title, 0, getStatusBarHeight(), 0, 0);
        // Requires the user and its resultData to be loaded already. If either is null, screen
        // start fails here.
        tvCard.setText(App.instance.user.resultData.packerNum);
        tvIntal.setText(App.instance.user.resultData.integral);
        xlv.setPullRefreshEnable(true);
        // Load-more is switched off, so the list's footer does not trigger onLoadMore.
        xlv.setPullLoadEnable(false);
        tvTitle.setText("余额纪录");
    }

    @Override
    public void initData() {
        // The adapter is attached before the first fetch so that replies can notify it.
        xlv.setAdapter(adapter);
        GetAccountDetalFormServer();
        getAccountInfoFormServer();
    }

    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url"," https://api.autoservice.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Reset, clear and notify all happen before the fetch, so old rows disappear and
                // the reply fills an empty list from page 1.
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                GetAccountDetalFormServer();
            }

            @Override
            public void onLoadMore() {
                // Moves to the next page. RequestData appends that page's rows after the existing
                // ones.
                pageNum++;
                GetAccountDetalFormServer();
            }
        });
    }

    public int pageNum = 1;
    public int pageSize = 8000;

    private void GetAccountDetalFormServer() {
        HashMap<String,String> map= new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//accountRecord/pageList");
        // Numbers are sent as strings; for example, pageNum 2 becomes "2".
        map.put("pageNum",""+pageNum);
        map.put("pageSize",""+pageSize);
        HttpManager.post(map, AccountRecordBean.class, this);

    }

    /**
     * Reads the shared list directly, so every change to list needs notifyDataSetChanged before it
     * shows.
     */
    BaseAdapter adapter  = new BaseAdapter() {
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
            view=View.inflate(AccountDetalActivity.this,R.layout.item_account_recod,null);
            TextView tv_type =(TextView) view.findViewById(R.id.tv_type);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            TextView tv_date =(TextView) view.findViewById(R.id.tv_date);
            String fundDirection = list.get(i).fundDirection;
            // Direction "2" is a credit, shown as +amount in the theme color; "1", "3" and "4" are
            // debits, shown as -amount in dark grey. For example, amount "50" with direction "2"
            // shows "+50". Any other value leaves the type and amount as the layout defaults.
            if("1".equals(fundDirection)){
                tv_type.setText("服务消费");
                tv_money.setTextColor(Color.parseColor("#333333"));
                tv_money.setText("-"+list.get(i).amount);
            }else if("2".equals(fundDirection)){
                tv_money.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_money.setText("+"+list.get(i).amount);
                tv_type.setText("充值");
            }else if("3".equals(fundDirection)){
                tv_money.setTextColor(Color.parseColor("#333333"));
                tv_money.setText("-"+list.get(i).amount);
                tv_type.setText("商城购物");
            }else if("4".equals(fundDirection)){
                tv_money.setTextColor(Color.parseColor("#333333"));
                tv_money.setText("-"+list.get(i).amount);
                tv_type.setText("快捷支付");
            }
            // The date is shown exactly as the server sent it, whatever the direction.
            tv_date.setText(list.get(i).createTime);
            return view;
        }
    };
    /**
     * Shared by the adapter and RequestData. Replies only append to it, and onRefresh is the only
     * place that clears it.
     */
    List<AccountRecordBean.ResultDataBean.ListBean> list =new ArrayList<>();
    @Override
    public void RequestData(BaseBean in) {
        // Both indicators stop on every reply, including failures and the balance reply.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        // A failed reply changes nothing else, so the current rows and the empty view stay as they
        // were.
        if (HttpManager.isSuccee(in)) {
            if(in instanceof AccountRecordBean) {
               AccountRecordBean bean = (AccountRecordBean) in;
                // The empty view shows only if no rows have been loaded yet, so an empty later
                // page keeps the earlier rows visible.
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    List<AccountRecordBean.ResultDataBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }else if(list.size()==0) {
                    rl_no_data.setVisibility(View.VISIBLE);
                }
            }else if(in instanceof  AccountInfoBean){
                AccountInfoBean bean = (AccountInfoBean) in;
                if (bean != null && bean.resultData != null) {
                    String balance = bean.resultData.balance;
                    // An empty balance keeps whatever tv_i_num already shows.
                    if(!TextUtils.isEmpty(balance)){
                        tv_i_num.setText(balance);
                    }
                }
            }
        }

    }

    @OnClick({R.id.ll_ye, R.id.ib_close,R.id.bu_pay_,R.id.bu_add_account,R.id.ll_intal,R.id.ll_card})
    public void onClick(View view) {
        switch (view.getId()) {
            // The balance row is bound for clicks, but tapping it does nothing.
            case R.id.ll_ye:
                break;
            case R.id.ib_close:
                finish();
                break;
            // These cases each start a separate screen and leave this one open beneath it.
            case R.id.ll_card:
                startActivity(new Intent(this, V2CardDiscountActivity.class));
                break;
            case R.id.ll_intal:
                startActivity(new Intent(this, IntegralMxActivty.class));

                break;
            case R.id.bu_pay_:
                startActivity(new Intent(this, KjPayActivity.class));
                break;
            case R.id.bu_add_account:
                startActivity(new Intent(this,AddAccountActivity.class));
                break;
        }
    }
}
