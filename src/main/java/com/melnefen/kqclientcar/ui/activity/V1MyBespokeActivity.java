/*
 * Shows the user's appointment orders as a paged, pull-to-refresh list and routes each row's
 * action button to paying, rating or navigation. onStart and pull-to-refresh both reset to page 1,
 * empty the list and request it again, while load-more only raises pageNum, so each reply handled
 * in RequestData is appended to the one list that the adapter reads. The adapter maps each order's
 * numeric state code to a status label, colours, and which fee rows and button appear. Screens
 * opened from here receive their inputs through the shared Base.arguments map, filled just before
 * startActivity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyOrderBean;
import com.melnefen.kqclientcar.bean.UgetConfig;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 我的预约(预约列表)
 */
public class V1MyBespokeActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xlv)
    XListView xlv;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Paging state sent with every request: pageNum is 1-based and only load-more advances it;
     * pageSize is fixed at 8 and reset alongside pageNum.
     */
    int pageNum = 1;
    int pageSize = 8;
    UgetConfig configBean;
    /**
     * Single backing store for the adapter and both click handlers; it grows page by page and is
     * only emptied on start or refresh.
     */
    List<MyOrderBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.v1_activity_my_bespoke;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的预约");
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    /**
     * Rows are indexed straight from list; getItem and getItemId return placeholders, so the click
     * handlers read list directly instead of using them.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so nothing set on an earlier row carries
            // over; any button, divider or fee row a case does not touch keeps its visibility from
            // the item layout.
            View view = View.inflate(V1MyBespokeActivity.this, R.layout.item_bespoke_v2, null);
            TextView tv_yy_time = (TextView) view.findViewById(R.id.tv_yy_time);
            TextView tv_yu_state = (TextView) view.findViewById(R.id.tv_yu_state);
            TextView tv_server_type = (TextView) view.findViewById(R.id.tv_server_type);
            TextView tv_js_money = (TextView) view.findViewById(R.id.tv_js_money);
            TextView tv_sj_money = (TextView) view.findViewById(R.id.tv_sj_money);
            TextView tv_daohan = (TextView) view.findViewById(R.id.tv_daohan);
            View v_line = view.findViewById(R.id.v_line);
            View ll_js = view.findViewById(R.id.ll_js);
            View ll_sf = view.findViewById(R.id.ll_sf);
            tv_yy_time.setText(list.get(position).appointmentTime);
            tv_server_type.setText(list.get(position).serviceTypeName);
            // state must be an integer string or parseInt throws NumberFormatException out of
            // getView; a code outside 1 to 12 matches no case and leaves the row with only time
            // and service type filled in.
            switch (Integer.parseInt(list.get(position).state)) {
                case 1:
                    try {
                        Date date = new Date();
                        String appointmentTime = list.get(position).appointmentTime;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // Builds the start of the appointment from the date token plus the part of
                        // the time token before the first hyphen, so a time token "09:00-10:00" is
                        // parsed as 09:00 against the pattern yyyy-MM-dd HH:mm.
                        Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                        // Once the current time passes that start, the booking is shown as expired
                        // and gets no button; otherwise it is shown as booked with a navigate
                        // button.
                        if (date.getTime() > date1.getTime()) {
                            tv_yu_state.setText("已失效");
                            tv_yu_state.setTextColor(Color.parseColor("#999999"));

                        } else {
                            //**  已预约 导航  **//
                            tv_daohan.setVisibility(View.VISIBLE);
                            tv_yu_state.setText("已预约");
                            tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));

                            tv_daohan.setVisibility(View.VISIBLE);
                            tv_daohan.setText("导航");
                            v_line.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        //**  已预约 导航  **//

                        tv_daohan.setVisibility(View.VISIBLE);
                        // Reached when the time is missing, has no second space-separated token,
                        // or does not match the pattern; the row then falls back to the
                        // booked-with-navigate display rather than expired.
                        tv_yu_state.setText("已预约");

                        tv_daohan.setVisibility(View.VISIBLE);
                        tv_daohan.setText("导航");
                        v_line.setVisibility(View.VISIBLE);

                    }

                    break;
                case 2:
                    //**  已确认  **//
                    tv_yu_state.setText("已确认");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    break;
                case 3:
                    //**  保养中   **//
                    tv_yu_state.setText("保养中");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    //**  如果服务承诺时间不为空
                    if (!TextUtils.isEmpty(list.get(position).serEstimateTime)) {

                    }
                    break;
                case 4:
                    //**  待支付   **//
                    tv_daohan.setVisibility(View.VISIBLE);
                    // Awaiting payment: the button becomes a pay button, and the actual-paid row
                    // is shown only for settleType "2"; for other settle types only the amount row
                    // is filled.
                    tv_yu_state.setText("待支付");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.font_red));
                    tv_daohan.setText("支付");
                    tv_daohan.setBackgroundResource(R.drawable.shape_button);
                    tv_daohan.setTextColor(Color.parseColor("#ffffff"));
                    ll_js.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥" + list.get(position).amount);
                    if ("2".equals(list.get(position).settleType)) {
                        ll_sf.setVisibility(View.VISIBLE);
                        tv_sj_money.setText("￥" + list.get(position).payAmount);

                    } else {
                        ll_sf.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    //**  待评价   **//
                    tv_daohan.setVisibility(View.VISIBLE);
                    // Awaiting rating: both the amount and paid-amount rows are shown, and the
                    // button offers rating.
                    tv_yu_state.setText("待评价");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    tv_daohan.setText("评价");
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥" + list.get(position).amount);
                    tv_sj_money.setText("￥" + list.get(position).payAmount);
                    break;
                case 6:
                    //**  已评价   **//
                    tv_yu_state.setText("已评价");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥" + list.get(position).amount);
                    tv_sj_money.setText("￥" + list.get(position).payAmount);
                    break;
                // State 7 repeats the expiry check of state 1, and its fallback also sets the
                // status colour.
                case 7:
                    //**  是否过预约失效

                    try {
                        Date date = new Date();
                        String appointmentTime = list.get(position).appointmentTime;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                        if (date.getTime() > date1.getTime()) {
                            tv_yu_state.setText("已失效");
                            tv_yu_state.setTextColor(Color.parseColor("#999999"));
                        } else {
                            //**  已预约 导航  **//

                            tv_yu_state.setText("已预约");
                            tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                            tv_daohan.setVisibility(View.VISIBLE);
                            tv_daohan.setText("导航");
                            v_line.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        //**  已预约 导航  **//

                        tv_yu_state.setText("已预约");
                        tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        tv_daohan.setVisibility(View.VISIBLE);
                        tv_daohan.setText("导航");
                        v_line.setVisibility(View.VISIBLE);

                    }
                    break;
                case 8:
                    //**  已取消   **//
                    tv_yu_state.setText("已取消");
                    tv_yu_state.setTextColor(Color.parseColor("#999999"));
                    break;
                case 9:
                    //**  已失效   **//
                    tv_yu_state.setText("已失效");
                    tv_yu_state.setTextColor(Color.parseColor("#999999"));
                    break;
                case 10:
                    //**  待审核   **//
                    tv_yu_state.setText("待审核");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    break;
                // Codes 10 and 11 both display as pending review.
                case 11:
                    //**  待审核   **//
                    tv_yu_state.setText("待审核");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    break;

                case 12:
                    //**  现金支付待确定   **//
                    tv_yu_state.setText("现金支付待确定");
                    tv_yu_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥" + list.get(position).amount);
                    tv_sj_money.setText("￥" + list.get(position).payAmount);
                    break;
            }

            // Applied after the switch so it overrides every case: with settleType "2" the amount
            // row is hidden, e.g. state 4 with settleType "2" ends up showing only the actual-paid
            // row.
            if ("2".equals(list.get(position).settleType)) {
                ll_js.setVisibility(View.GONE);
            }
            // The listener reads the order again from list at click time using this captured
            // position, so it acts on whatever order sits at that index when tapped.
            final int temp = position;
            tv_daohan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Button routing: state 4 opens one of two payment screens depending on
                    // settleType, and any other settle type does nothing; state 5 opens the rating
                    // screen; every other state hands the shop coordinate, order id, state and
                    // appointment time to GetLocationCarTimeUtils.
                    if (Integer.parseInt(list.get(temp).state) == 4) {
                        //**  待支付  **//
                        if ("1".equals(list.get(temp).settleType)) {
                            // The first payment screen receives the full cost breakdown, while the
                            // second (settleType "2") gets only order id, payAmount and
                            // createTime; numeric fields are turned into strings by concatenation.
                            Base.arguments.put("orderId", list.get(temp).id + "");
                            Base.arguments.put("shopName", list.get(temp).shopName);
                            Base.arguments.put("payDiscount", "" + list.get(temp).payDiscount);
                            Base.arguments.put("serviceTypeName", list.get(temp).serviceTypeName);
                            Base.arguments.put("amount", list.get(temp).amount + "");
                            Base.arguments.put("hourCost", list.get(temp).hourCost + "");
                            Base.arguments.put("materialCost", list.get(temp).materialCost + "");
                            Base.arguments.put("otherCost", list.get(temp).otherCost + "");
                            Base.arguments.put("createTime", list.get(temp).createTime + "");
                            startActivity(new Intent(V1MyBespokeActivity.this, LinePayActivity.class));

                        } else if ("2".equals(list.get(temp).settleType)) {
                            Base.arguments.put("orderId", list.get(temp).id + "");
                            Base.arguments.put("payAmount", list.get(temp).payAmount + "");
                            Base.arguments.put("createTime", list.get(temp).createTime + "");
                            startActivity(new Intent(V1MyBespokeActivity.this, V1LinePayActivity.class));
                        }
                    } else if (Integer.parseInt(list.get(temp).state) == 5) {
                        //**  待评价  **//
                        Base.arguments.put("name", list.get(temp).saName);
                        Base.arguments.put("shopName", list.get(temp).shopName);
                        Base.arguments.put("pic", list.get(temp).consultantAvatar);
                        Base.arguments.put("id", list.get(temp).id + "");
                        startActivity(new Intent(V1MyBespokeActivity.this, ServerAssessActivity.class));
                    } else {
                        GetLocationCarTimeUtils.getInstance(V1MyBespokeActivity.this).startLocation(list.get(temp).shopCoordinate, list.get(temp).id, list.get(temp).state, list.get(temp).appointmentTime);
                    }

                }
            });


            return view;
        }
    };

    @Override
    public void initData() {
        // Attaching the adapter here lets it follow later list changes through
        // notifyDataSetChanged.
        xlv.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the screen restarts from page 1 with an emptied list, so data is
        // reloaded fresh rather than appended to the old pages.
        pageNum = 1;
        pageSize = 8;
        list.clear();
        // Notifying straight after clearing keeps the list view's row count in step with the
        // emptied list until the reply arrives.
        adapter.notifyDataSetChanged();
        getMyBespokeFormServer();

    }

    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of list indexes, so position 1 opens list[0]; only
                // the order id is passed to the detail screen.
                Base.arguments.put("orderId", list.get(position - 1).id + "");
                startActivity(new Intent(V1MyBespokeActivity.this, V1BespokeDetalActivity.class));
            }
        });

        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageSize = 8;
                list.clear();
                adapter.notifyDataSetChanged();
                getMyBespokeFormServer();
            }

            @Override
            public void onLoadMore() {
                // Only the page number advances; the reply to this request is appended to the rows
                // already loaded.
                pageNum++;
                getMyBespokeFormServer();
            }
        });

    }

    @Override
    public void RequestData(BaseBean response) {
        // Both loading indicators are stopped first, so they end even when the reply is a failure
        // or not a MyOrderBean.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        // A failed or other-typed reply changes nothing else: the list and the empty view keep
        // their current state.
        if (HttpManager.isSuccee(response) && response instanceof MyOrderBean) {
            MyOrderBean myOrderBean = (MyOrderBean) response;
            List<MyOrderBean.ResultDataBean.ListBean> myList = myOrderBean.resultData.list;
            // A non-empty page hides the empty view and is appended; an empty page shows the empty
            // view only if nothing was loaded before, so running past the last page keeps the
            // existing rows visible.
            if (myOrderBean.resultData.list != null && myOrderBean.resultData.list.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                list.addAll(myList);
                adapter.notifyDataSetChanged();
            } else {
                if (list.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);

                }
            }
        }

    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        // The close button, wired by the binder, simply finishes the activity.
        finish();
    }

    /***
     * 获取订单
     **/
    private void getMyBespokeFormServer() {
        // Posts the paging values with empty serviceTypeId and state filters; the target URL
        // travels in the same map under the key "url", and this activity is passed as the
        // HttpManager.Requester whose RequestData handles the reply.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("url", " https://api.carservice.example:9090//order/myOrder");
        hashMap.put("serviceTypeId", "");
        hashMap.put("state", "");
        hashMap.put("pageNum", pageNum + "");
        hashMap.put("pageSize", pageSize + "");
        HttpManager.post(hashMap, MyOrderBean.class, this);
    }


}
