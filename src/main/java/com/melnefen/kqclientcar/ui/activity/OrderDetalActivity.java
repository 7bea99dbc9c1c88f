/*
 * Shows one mall order fetched from the server. initView takes the order id and an optional "type"
 * from the arguments map and then clears the map, and initData posts the id to the order-info
 * endpoint. RequestData fills the bound views from the returned MallOrderInfoBean: status text and
 * icon, contact and address, the item with its picture, price and quantity, payment method, times,
 * and for virtual items one row per card. The views must already be bound when RequestData runs,
 * since every branch writes to them.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MallOrderInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class OrderDetalActivity extends BaseActivity implements HttpManager.Requester{

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;
    @Bind(R.id.tv_fh_time)
    TextView tvFhTime;
    @Bind(R.id.ll_fh_time)
    View ll_fh_time;

    @Bind(R.id.ll_fk_time)
    View ll_fk_time;



    @Bind(R.id.ll_cm_content)
    LinearLayout ll_cm_content;


    @Bind(R.id.iv_state)
    ImageView iv_state;

    /**
     * Both default to empty, but initView overwrites them with whatever the map holds.
     */
    String orderId = "";
    String type = "";

    @Override
    public int getResID() {
        return R.layout.activity_order_detal;
    }


    @Override
    public void initView() {
        tvTitle.setText("订单详情");
        // Both values are read from the shared arguments map; a missing key leaves the field null,
        // not "".
        orderId = arguments.get("orderId");
        type = arguments.get("type");
        // Clearing after reading means the next screen that uses this map starts with no keys, and
        // a second initView here would read nulls.
        arguments.clear();
    }

    @Override
    public void initData() {
        getInfoFromServer();
    }


    /**
     * Sends the order id together with the endpoint in the same map; this activity is passed as
     * the Requester, and RequestData below handles the reply.
     */
    private void getInfoFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",orderId);
        map.put("url", " https://api.shop.example:9090//mallOrder/info");
        HttpManager.post(map,MallOrderInfoBean.class,this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Anything other than a successful MallOrderInfoBean leaves the screen as the layout drew
        // it.
        if(HttpManager.isSuccee(in)) {
            if(in instanceof MallOrderInfoBean) {
                MallOrderInfoBean bean = (MallOrderInfoBean) in;

                // The address row is shown only for item type 1 with a status other than 4, and
                // the ship-time row also needs status 3. For example, type 1 with status 3 shows
                // both rows, type 1 with status 4 shows neither, and type 2 never shows them here.
                if("1".equals(bean.resultData.itemType)) {
                    if(!"4".equals(bean.resultData.status)) {
                        llAddress.setVisibility(View.VISIBLE);
                        if("3".equals(bean.resultData.status)){
                            ll_fh_time.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // When opened with type "pay", the state text reads payment success whatever the
                // status, and the icon keeps its layout image. Otherwise statuses 1 to 6 pick the
                // text and icon, and any other value leaves both unchanged.
                if("pay".equals(type)) {
                    tvState.setText("支付成功");
                }else {
                    switch (bean.resultData.status) {
                        case "1":
                            tvState.setText("已下单");

                            iv_state.setBackgroundResource(R.mipmap.rd_pending_payment);
                            break;
                        case "2":
                            tvState.setText("已付款");
                            iv_state.setBackgroundResource(R.mipmap.rd_pending_payment);
                            break;
                        case "3":
                            tvState.setText("已发货");
                            iv_state.setBackgroundResource(R.mipmap.rd_completed);
                            break;
                        case "4":
                            tvState.setText("已存储");
                            iv_state.setBackgroundResource(R.mipmap.inventory);
                            break;
                        case "5":
                            tvState.setText("已取消");
                            iv_state.setBackgroundResource(R.mipmap.order_failure);
                            break;
                        case "6":
                            tvState.setText("已退货");
                            iv_state.setBackgroundResource(R.mipmap.inventory);

                            iv_state.setBackgroundResource(R.mipmap.order_failure);
                            break;
                    }
                }

                // Concatenating with "" turns the value into text, so a null name or address
                // appears as the word null.
                tvName.setText(""+bean.resultData.name);
                tvNumber.setText(bean.resultData.phone);
                tvAddress.setText(""+bean.resultData.address);
                // The picture is loaded only for a non-empty URL, with a placeholder drawn until
                // Picasso delivers it.
                if(!TextUtils.isEmpty(bean.resultData.mallItem.pic))
                    Picasso.with(this)
                            .load(bean.resultData.mallItem.pic)
                            .placeholder(R.mipmap.bg1)
                            .into(ivShopPic);
                tvShopName.setText(bean.resultData.mallItem.name);

                // buyType 1 means a cash price with a currency sign; any other value shows the
                // points total, so integral 200 gives "200积分".
                if("1".equals(bean.resultData.mallItem.buyType)){
                    tvPrice.setText("￥"+bean.resultData.payAmount);
                }else {
                    tvPrice.setText(""+bean.resultData.integral+"积分");
                }

                tvNum.setText("×"+bean.resultData.num);


                // Only these four payment codes set a label; any other code keeps the layout's
                // default text.
                if("alipay".equals(bean.resultData.payType)) {
                    tvPayType.setText("支付宝");
                } else if("wx".equals(bean.resultData.payType)) {
                    tvPayType.setText("微信支付");
                }else if("balance".equals(bean.resultData.payType)) {
                    tvPayType.setText("账号余额");
                }else if("integral".equals(bean.resultData.payType)) {
                    tvPayType.setText("积分兑换");
                }


                tvOrderId.setText(orderId);
                tvOrderTime.setText(bean.resultData.createTime);

                // An empty pay time hides its whole row instead of showing a blank value.
                if(TextUtils.isEmpty(bean.resultData.payTime)) {
                    ll_fk_time.setVisibility(View.GONE);
                }else {
                    tvPayTime.setText(bean.resultData.payTime);
                }

                tvFhTime.setText(bean.resultData.deliverTime);


                // Each virtual item gets its own row, named by the item name with its number
                // appended, so "Card" gives "Card1", "Card2".
                if("2".equals(bean.resultData.itemType)) {//充值卡
                    List<MallOrderInfoBean.ResultDataBean.MallVirtualItemsBean> mallVirtualItems = bean.resultData.mallVirtualItems;
                    if (mallVirtualItems!=null) {
                        for (int i = 0; i < mallVirtualItems.size(); i++) {
                            // Each row is inflated without a parent and then appended to
                            // ll_cm_content after any children it already has.
                            View inflate = View.inflate(this, R.layout.item_cm, null);
                            TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                            TextView tv_code = (TextView) inflate.findViewById(R.id.tv_code);
                            TextView tv_pwd = (TextView) inflate.findViewById(R.id.tv_pwd);
                            tv_name.setText(bean.resultData.mallItem.name + (i + 1));
                            tv_code.setText("充值卡号:" + mallVirtualItems.get(i).no);
                            tv_pwd.setText("充值密码:" + mallVirtualItems.get(i).code);

                            ll_cm_content.addView(inflate);
                        }
                    }
                }
            }
        }

    }
}
