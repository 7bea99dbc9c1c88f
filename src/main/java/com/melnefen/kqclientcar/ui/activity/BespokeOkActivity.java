/*
 * Shows the details of a booked order. initView takes the order id from the activity's arguments,
 * initData posts it to the order-info endpoint, and RequestData copies the reply's fields into the
 * text views. The request sends whatever orderId holds when initData runs. The close and bu_hone
 * buttons only finish the screen, while bu_yy opens V1MyBespokeActivity first.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyOrderInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import java.util.HashMap;

//预约成功
public class BespokeOkActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_i_num)
    TextView tvINum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_me)
    TextView tvMe;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;

    /**
     * Holds the order id from the arguments until initData sends it.
     */
    String orderId;

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_ok;}

    @Override
    public void initView() {
        orderId= arguments.get("orderId");
    }


    /**
     * The endpoint travels in the same map as the form fields under the key "url". This activity
     * is passed as the HttpManager.Requester, and its RequestData handles the reply parsed as
     * MyOrderInfoBean.
     */
    private void getMyOrderInfoBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//order/myorderInfo");


        // Concatenating with "" turns a null orderId into the text "null" instead of putting a
        // null value into the map.
        map.put("orderId", orderId + "");
        HttpManager.post(map, MyOrderInfoBean.class, this);

    }

    @Override
    public void initData() {

        //http请求
        getMyOrderInfoBeanFormServer();

    }

    @Override
    public void initListenner() {

    }

    /**
     * ib_close and bu_hone both just finish. bu_yy starts V1MyBespokeActivity and then finishes,
     * so pressing back from there does not return to this screen.
     */
    @OnClick({R.id.ib_close,R.id.bu_hone,R.id.bu_yy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_hone:
                finish();
                break;
            case R.id.bu_yy:
                startActivity(new Intent(BespokeOkActivity.this,V1MyBespokeActivity.class));
                finish();
                break;
        }
    }


    /**
     * Replies that fail isSuccee or are not a MyOrderInfoBean change nothing. tvTitle and tvINum
     * are never set here.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyOrderInfoBean) {
                MyOrderInfoBean bean = (MyOrderInfoBean) in;
                tvTime.setText(bean.resultData.appointmentTime);
                tvType.setText(bean.resultData.serviceTypeName);
                tvName.setText(bean.resultData.saName);
                // Shows the car as model followed by its number in parentheses, for example model
                // "X1" and number "AB123" give "X1(AB123)".
                tvCar.setText(bean.resultData.carModel+"("+bean.resultData.carNumber+")");
                // Appends the unit directly, for example mileage 12000 is shown as "12000KM".
                tvMe.setText(bean.resultData.carMileage+"KM");
                tvOrder.setText(bean.resultData.id);
                tvOrderDate.setText(bean.resultData.createTime);
            }
        }

    }
}
