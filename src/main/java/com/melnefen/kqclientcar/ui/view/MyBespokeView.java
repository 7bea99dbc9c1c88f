/*
 * Builds a paged, pull-to-refresh list of the user's service orders for one order-state filter,
 * and draws each order's status, appointment, car and amounts. The constructor inflates the
 * layout, attaches the adapter, sends the first request and then installs the listeners.
 * HttpManager.post hands each response back to RequestData, which appends the page to the shared
 * list that the adapter reads. Refresh clears the list and restarts at page 1, while load-more
 * bumps pageNum and asks for the next page. Item clicks and row buttons either put values into
 * arguments and start another activity, or pass the order to GetLocationCarTimeUtils.
 */
package com.melnefen.kqclientcar.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyOrderBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.LinePayActivity;
import com.melnefen.kqclientcar.ui.activity.MyBespokeActivity;
import com.melnefen.kqclientcar.ui.activity.ServerAssessActivity;
import com.melnefen.kqclientcar.ui.activity.V1BespokeDetalActivity;
import com.melnefen.kqclientcar.ui.activity.V1LinePayActivity;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own HttpManager.Requester, so every server response for this view comes back through
 * RequestData on this instance.
 */
public class MyBespokeView implements Base,HttpManager.Requester{
    /**
     * Root view inflated in initView; it is public so a caller can add it to its own layout.
     */
    public View content;
    public Context con;
    XListView xlv;
    View rl_no_data;
    /**
     * pageNum starts at 1 and grows by one on each load-more; pageSize stays 4, so each request
     * asks for four orders per page.
     */
    int pageNum = 1, pageSize = 4;
    /**
     * Selects the order-state filter sent to the server; getMyBespokeFormServer maps it to a state
     * value.
     */
    public  int type;
    /**
     * Holds every page received since the last refresh; getCount, getView and both click handlers
     * index straight into it.
     */
    List<MyOrderBean.ResultDataBean.ListBean> list = new ArrayList<>();

    /**
     * The order matters: initView must create xlv before initData attaches the adapter and fires
     * the first request, and the listeners are installed last on the same xlv.
     */
    public MyBespokeView(Context con, int type) {
        this.con = con;
        this.type = type;
        initView();
        initData();
        initListenner();
    }

    @Override
    public int getResID() {
        return R.layout.view_my_bespoke;
    }

    @Override
    public void initView() {
        // Inflated with no parent, so the layout's root is returned detached and stored in
        // content.
        content = View.inflate(con, getResID(), null);
        xlv = (XListView) content.findViewById(R.id.xlv);
        rl_no_data = content.findViewById(R.id.rl_no_data);
        // Both gestures are enabled here, and their callbacks are wired in initListenner.
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
    }

    @Override
    public void initData() {
        // The adapter is a field initializer, so it already exists by the time the constructor
        // body reaches this call.
        xlv.setAdapter(adapter);
        getMyBespokeFormServer();
    }

    /**
     * Builds the request map and posts it; the endpoint travels inside the map under the "url" key
     * rather than as a separate argument.
     */
    private void getMyBespokeFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/myOrder");
        map.put("serviceTypeId", "");
        // type 0 sends an empty state, and types 1 to 4 map to states 1, 3, 4 and 5, so type 2
        // asks for state 3; any other type leaves the state key out of the map.
        if (type == 0) {
            map.put("state", "");
        } else if (type == 1) {
            map.put("state", "1");
        } else if (type == 2) {
            map.put("state", "3");
        } else if (type == 3) {
            map.put("state", "4");
        } else if (type == 4) {
            map.put("state", "5");
        }
        // The page values are sent as strings, so pageNum 2 goes out as "2".
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        // The parsed MyOrderBean is delivered to RequestData; this method never touches list
        // itself.
        HttpManager.post(map, MyOrderBean.class, this);
    }

    /**
     * Does the same reset as the pull-to-refresh callback, so a caller outside the list can force
     * a reload from page 1.
     */
    public void onRefresh() {
        pageNum = 1;
        pageSize = 4;
        // Clearing and notifying before the request removes the old rows at once; otherwise the
        // new page 1 would be appended after them.
        list.clear();
        adapter.notifyDataSetChanged();
        getMyBespokeFormServer();
    }


    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Click positions are one ahead of list indexes, so position 1 opens list.get(0);
                // the order id is passed through arguments, not as an Intent extra.
                arguments.put("orderId", "" + list.get(i - 1).id);
                con.startActivity(new Intent(con, V1BespokeDetalActivity.class));

            }
        });
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                pageSize = 4;
                list.clear();
                adapter.notifyDataSetChanged();
                getMyBespokeFormServer();
            }

            @Override
            public void onLoadMore() {
                // Only the page number changes, and RequestData appends the new page to the rows
                // already shown.
                pageNum++;
                getMyBespokeFormServer();
            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped first, so the spinner ends even when the response fails and
        // nothing else happens.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderBean) {
                MyOrderBean bean = (MyOrderBean) in;
                List<MyOrderBean.ResultDataBean.ListBean> data = bean.resultData.list;
                // A non-empty page hides the empty view and is appended. An empty page shows the
                // empty view only when nothing was loaded before, so running past the last page
                // keeps the existing rows.
                if (bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    //没有任何数据时显示空页面
                    if (list.size() == 0)
                        rl_no_data.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Reads list directly. getView depends only on the position argument and never uses getItem or
     * getItemId.
     */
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so visibility and drawables set for one order
            // never carry over to another row; each row starts from the layout defaults.
            View inflate = View.inflate(con, R.layout.item_bespoke_v1, null);
            //服务状态
            TextView tv_yu_state = (TextView) inflate.findViewById(R.id.tv_yu_state);
            //订单类型
            TextView tv_order_type = (TextView) inflate.findViewById(R.id.tv_order_type);
            // This one button serves as navigate, pay or review, depending on the state handled
            // below.
            TextView text_daohan = inflate.findViewById(R.id.tv_daohan);
            //预约时间
            TextView tv_car_time = (TextView) inflate.findViewById(R.id.tv_car_time);
            //我的车辆
            TextView tv_car = (TextView) inflate.findViewById(R.id.tv_car);
            //结算金额
            TextView tv_js_money = (TextView) inflate.findViewById(R.id.tv_js_money);
            //付款金额
            TextView tv_sj_money = (TextView) inflate.findViewById(R.id.tv_sj_money);
            //是否需要显示结算金额，实际付款金额
            View ll_js = inflate.findViewById(R.id.ll_js);
            View ll_sf = inflate.findViewById(R.id.ll_sf);
            //设置服务时间
            tv_car_time.setText(list.get(i).appointmentTime+"  (服务人员:"+list.get(i).saName+")");
            //设置我的车辆
            tv_car.setText(V1HomeFragment.carBrand + list.get(i).carModel + "(" + list.get(i).carNumber + ")" + "  行驶里程:" + list.get(i).carMileage + "KM");
            //服务预计时间
            TextView tv_time = inflate.findViewById(R.id.tv_time);

            tv_order_type.setText(list.get(i).serviceTypeName + "订单");

            // state arrives as a string and is parsed here, so a non-numeric value throws. A
            // number outside 1 to 12 matches no case and keeps the layout defaults.
            switch (Integer.parseInt(list.get(i).state)) {
                case 1://已预约
                    try {
                        Date date = new Date();
                        String appTime = list.get(i).appointmentTime;
                        String format = "yyyy-MM-dd HH:mm";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        // appointmentTime is split on the space, and only the part before "-" in
                        // the time range is kept, so a time part of "09:00-10:00" is parsed as the
                        // date plus "09:00", the start of the slot.
                        Date parse = sdf.parse(appTime.split(" ")[0] + " " + appTime.split(" ")[1].split("-")[0]);
                        // If the slot's start time has already passed, the booking is drawn as
                        // expired, with grey icons and grey text, and the button stays hidden.
                        if (date.getTime() > parse.getTime()) {
                            Drawable drawable = con.getResources().getDrawable(R.mipmap.mr_order_grey);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_car_time.setCompoundDrawables(drawable, null, null, null);
                            Drawable drawable1 = con.getResources().getDrawable(R.mipmap.mr_qcxx_grey);
                            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_car.setCompoundDrawables(drawable1, null, null, null);
                            tv_yu_state.setText("已失效");
                            tv_yu_state.setTextColor(Color.parseColor("#999999"));
                        } else {
                            text_daohan.setVisibility(View.VISIBLE);
                            tv_yu_state.setText("已预约");
                            tv_yu_state.setTextColor(Color.parseColor("#fbb306"));
                            text_daohan.setVisibility(View.VISIBLE);
                            text_daohan.setText("导航");
                        }
                    } catch (Exception e) {
                        // If appointmentTime cannot be split or parsed, the row falls back to the
                        // plain booked look with the navigate button.
                        text_daohan.setVisibility(View.VISIBLE);
                        tv_yu_state.setText("已预约");
                        text_daohan.setVisibility(View.VISIBLE);
                        text_daohan.setText("导航");
                    }
                    break;
                case 2://已确认
                    tv_yu_state.setText("已确认");
                    tv_yu_state.setTextColor(Color.parseColor("#5092fd"));
                    break;
                case 3://保养中
                    tv_yu_state.setText("保养中");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    // The completion estimate is shown only when serEstimateTime is present. Its
                    // time part is cut to hours and minutes, so "… 14:30:00" becomes
                    // "(预计14:30完成)", and a malformed value hides the label again.
                    if (!TextUtils.isEmpty(list.get(i).serEstimateTime)) {
                        tv_time.setVisibility(View.VISIBLE);
                        try {
                            String yj = list.get(i).serEstimateTime;
                            String[] split = yj.split(" ")[1].split(":");
                            tv_time.setText("(预计" + split[0] + ":" + split[1] + "完成)");
                        } catch (Exception e) {
                            tv_time.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 4://待支付
                    text_daohan.setVisibility(View.VISIBLE);
                    tv_yu_state.setText("待支付");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    text_daohan.setText("支付");
                    //显示结算金额
                    ll_js.setVisibility(View.VISIBLE);
                    // The settled amount is always shown for a pending payment, and the paid
                    // amount is added only when MyBespokeActivity.settlement is "2".
                    tv_js_money.setText("￥"+list.get(i).amount);
                    //结算方式为2时显示实付金额
                    if ("2".equals(MyBespokeActivity.settlement)){
                        ll_sf.setVisibility(View.VISIBLE);
                        tv_sj_money.setText("￥"+list.get(i).payAmount);
                    }else {
                        ll_sf.setVisibility(View.GONE);
                    }
                    break;
                case 5://待评价
                    text_daohan.setVisibility(View.VISIBLE);
                    tv_yu_state.setText("待评价");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    text_daohan.setText("评价");
                    // Awaiting review, reviewed (case 6) and cash-pending (case 12) all show both
                    // the settled and the paid amounts.
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥"+list.get(i).amount);
                    tv_sj_money.setText("￥"+list.get(i).payAmount);
                    break;
                case 6://已评价
                    tv_yu_state.setText("已评价");
                    tv_yu_state.setTextColor(Color.parseColor("#015e04"));
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥"+list.get(i).amount);
                    tv_sj_money.setText("￥"+list.get(i).payAmount);
                    break;
                // State 7 repeats the state 1 rules: expired once the slot start has passed,
                // otherwise booked with navigation, and booked on a parse failure.
                case 7://已预约
                    try {
                        Date date = new Date();
                        String appTime = list.get(i).appointmentTime;
                        String format = "yyyy-MM-dd HH:mm";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        Date parse = sdf.parse(appTime.split(" ")[0] + " " + appTime.split(" ")[1].split("-")[0]);
                        if (date.getTime() > parse.getTime()) {
                            Drawable drawable = con.getResources().getDrawable(R.mipmap.mr_order_grey);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_car_time.setCompoundDrawables(drawable, null, null, null);
                            Drawable drawable1 = con.getResources().getDrawable(R.mipmap.mr_qcxx_grey);
                            drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_car.setCompoundDrawables(drawable1, null, null, null);
                            tv_yu_state.setText("已失效");
                            tv_yu_state.setTextColor(Color.parseColor("#999999"));
                        } else {
                            tv_yu_state.setText("已预约");
                            tv_yu_state.setTextColor(Color.parseColor("#fbb306"));
                            text_daohan.setVisibility(View.VISIBLE);
                            text_daohan.setText("导航");
                        }
                    } catch (Exception e) {
                        tv_yu_state.setText("已预约");
                        tv_yu_state.setTextColor(Color.parseColor("#fbb306"));
                        text_daohan.setVisibility(View.VISIBLE);
                        text_daohan.setText("导航");
                    }
                    break;
                case 8://已取消
                    tv_yu_state.setText("已取消");
                    tv_yu_state.setTextColor(Color.parseColor("#999999"));
                    break;
                case 9://失效
                    // State 9 is always drawn as expired, with no time check.
                    Drawable drawable = con.getResources().getDrawable(R.mipmap.mr_order_grey);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_car_time.setCompoundDrawables(drawable, null, null, null);
                    Drawable drawable1 = con.getResources().getDrawable(R.mipmap.mr_qcxx_grey);
                    drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_car.setCompoundDrawables(drawable1, null, null, null);
                    tv_yu_state.setText("已失效");
                    tv_yu_state.setTextColor(Color.parseColor("#999999"));
                    break;
                // State 10 reveals the settlement row but sets no amount text, while state 11
                // shows the same label without it.
                case 10://待审核
                    tv_yu_state.setText("待审核");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    //显示结算金额
                    ll_js.setVisibility(View.VISIBLE);
                    break;
                case 11://待审核
                    tv_yu_state.setText("待审核");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    break;
                case 12://现金支付待确定
                    tv_yu_state.setText("现金支付待确定");
                    tv_yu_state.setTextColor(Color.parseColor("#ff545a"));
                    ll_js.setVisibility(View.VISIBLE);
                    ll_sf.setVisibility(View.VISIBLE);
                    tv_js_money.setText("￥"+list.get(i).amount);
                    tv_sj_money.setText("￥"+list.get(i).payAmount);
                    break;
            }
            // This runs after the switch, so under settlement "2" the settled-amount row is hidden
            // for every state, including 4, 5, 6, 10 and 12.
            if ("2".equals(MyBespokeActivity.settlement)){
                ll_js.setVisibility(View.GONE);
            }
            // The handler re-reads list.get(i).state on each click. Only states 1, 4, 5 and 7 make
            // the button visible in this code, so taps from states 1 and 7 reach the navigation
            // branch.
            text_daohan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进入支付页面
                    if (Integer.parseInt(list.get(i).state) == 4) {
                        //结算方式1
                        if ("1".equals(MyBespokeActivity.settlement)){
                            // Settlement "1" hands over the full cost breakdown for
                            // LinePayActivity. A settlement value other than "1" or "2" leaves a
                            // state 4 tap with no effect.
                            arguments.put("orderId", list.get(i).id + "");
                            arguments.put("shopName", list.get(i).shopName);
                            arguments.put("payDiscount", list.get(i).payDiscount + "");
                            arguments.put("serviceTypeName", list.get(i).serviceTypeName);
                            arguments.put("amount", list.get(i).amount + "");
                            arguments.put("hourCost", list.get(i).hourCost + "");
                            arguments.put("materialCost", list.get(i).materialCost + "");
                            arguments.put("otherCost", list.get(i).otherCost + "");
                            arguments.put("createTime", list.get(i).createTime + "");
                            con.startActivity(new Intent(con,LinePayActivity.class));
                        }else if ("2".equals(MyBespokeActivity.settlement)){
                            //结算方式2
                            arguments.put("orderId", list.get(i).id + "");
                            // Settlement "2" passes only the id, the amount paid and the creation
                            // time to V1LinePayActivity.
                            arguments.put("payAmount", list.get(i).payAmount + "");
                            arguments.put("createTime", list.get(i).createTime + "");
                            con.startActivity(new Intent(con,V1LinePayActivity.class));
                        }
                    } else if (Integer.parseInt(list.get(i).state) == 5) {
                        //评价
                        arguments.put("name", list.get(i).saName);
                        // The review screen gets the service person's name, the shop, the
                        // consultant avatar and the order id, all through arguments.
                        arguments.put("shopName", list.get(i).shopName);
                        arguments.put("pic", list.get(i).consultantAvatar);
                        arguments.put("id", list.get(i).id + "");
                        con.startActivity(new Intent(con, ServerAssessActivity.class));
                    } else {//导航
                        // Starts location work with the shop coordinate and the order's id, state
                        // and appointment time; no activity is started from this branch.
                        GetLocationCarTimeUtils.getInstance(con).startLocation(list.get(i).shopCoordinate,list.get(i).id,list.get(i).state,list.get(i).appointmentTime);
                    }
                }
            });
            // The new row is returned as is, since convertView is not reused.
            return inflate;
        }
    };
}
