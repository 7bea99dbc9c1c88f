/*
 * Shows an order confirmation screen for one shop item, bought either with money or with points,
 * and submits the order. initData copies the item from arguments and requests the shop's payment
 * settings and the account balance. onStart fills the delivery address, either from arguments or
 * from the server's address list. The quantity picked in amountView updates the totals. The buyer
 * then either confirms a points exchange with bu_dh, or opens the payment panel, picks a method
 * and taps bu_zf_pay. Both paths post an order add, and RequestData then starts Alipay, balance or
 * WeChat payment according to payType, or opens the order detail screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.alipay.Alipay;
import com.melnefen.kqclientcar.alipay.IPay;
import com.melnefen.kqclientcar.alipay.MyOrderBean;
import com.melnefen.kqclientcar.alipay.PayResult;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.AddressListBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.MallOrderBalancePayBean;
import com.melnefen.kqclientcar.bean.MallOrderBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.AmountView;
import com.melnefen.kqclientcar.view.ShSwitchView;
import com.melnefen.kqclientcar.wxapi.WxBean;
import com.melnefen.kqclientcar.wxapi.WxPay;
import com.umeng.analytics.MobclickAgent;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * HttpManager.Requester delivers every server response to RequestData. IPay receives the Alipay
 * result through onSuccess and onFailure.
 */
public class OrderPostionActivity extends BaseActivity implements HttpManager.Requester, IPay {

    @Bind(R.id.tv_no_address)
    TextView tv_no_address;
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_shop_pic)
    ImageView ivShopPic;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_shop_pirce)
    TextView tvShopPirce;
    @Bind(R.id.tv_jf_info)
    TextView tv_jf_info;
    @Bind(R.id.tv_sj_fk)
    TextView tv_sj_fk;
    @Bind(R.id.tv_kc)
    TextView tv_kc;
    @Bind(R.id.tv_intal_num)
    TextView tv_intal_num;
    @Bind(R.id.amount_view)
    AmountView amountView;
    @Bind(R.id.ll_is_jc)
    LinearLayout ll_is_jc;
    @Bind(R.id.ll_jie_s)
    LinearLayout ll_jie_s;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.bu_dh)
    Button bu_dh;
    @Bind(R.id.shs_view)
    ShSwitchView shs_view;
    @Bind(R.id.tv_js)
    TextView tv_js;
    @Bind(R.id.fl_address)
    FrameLayout fl_address;
    @Bind(R.id.ll_info)
    LinearLayout ll_info;
    @Bind(R.id.ll_alipay_pay)
    LinearLayout ll_alipay_pay;
    @Bind(R.id.ll_wx_pay)
    LinearLayout ll_wx_pay;
    @Bind(R.id.ll_account_pay)
    LinearLayout ll_account_pay;
    @Bind(R.id.ll_pay_fs)
    LinearLayout ll_pay_fs;
    @Bind(R.id.tv_banlce)
    TextView tv_banlce;
    @Bind(R.id.iv_pay1)
    ImageView iv_pay1;
    @Bind(R.id.iv_pay2)
    ImageView iv_pay2;
    @Bind(R.id.iv_pay3)
    ImageView iv_pay3;
    /**
     * Item values are copied from arguments in initData. price, marketPrice and integral stay
     * strings and are parsed again on every use.
     */
    String pic;
    /**
     * Holds the chosen delivery address id. It starts empty, which is the case the address check
     * in getMailOrderFormServer tests for.
     */
    String id = "";
    /**
     * Formats money with exactly two decimals and no grouping, e.g. 37.5 becomes "37.50".
     */
    DecimalFormat df = new DecimalFormat("######0.00");
    String shopName;
    String buyType;
    String integral;
    String marketPrice;
    String price;
    String isStore;
    String orderId;
    String num = "0";
    /**
     * Points total for the current quantity, stored as a double string such as "300.0". It is
     * truncated to an int only when the order is sent.
     */
    String integralNum = "0";
    /**
     * Server id of the created order, taken from the order add response and handed to the order
     * detail screen.
     */
    String shopOrderId;
    String type;
    /**
     * Balance parsed from the account info response. It stays null until a non-empty balance
     * arrives.
     */
    Double balance;
    //0支付宝  1账户余额  2微信   -1没有选择支付方式
    public int payType = -1;
    /**
     * The Alipay branch of RequestData reads credentials from this, so the response must have
     * arrived before that branch runs.
     */
    GetMyShopInfoBean shipInfo;
    /**
     * Kept in a field so the dialog's own button listeners can cancel it.
     */
    AlertDialog alertDialog;

    @Override
    public int getResID() {
        return R.layout.activity_order_postion;
    }

    @Override
    public void initView() {
        tvTitle.setText("确定订单");
    }

    /**
     * Each branch clears arguments, so values left by another screen are used once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String wxPay = arguments.get("wxPay");
        // A "wxPay" value of "true" opens the order detail screen for the shopOrderId set by an
        // earlier order response, then closes this screen.
        if ("true".equals(wxPay)) {
            // Cleared first so only orderId and type are passed to the next screen.
            arguments.clear();
            arguments.put("orderId", shopOrderId);
            arguments.put("type", "pay");
            startActivity(new Intent(this, OrderDetalActivity.class));
            finish();
        } else if ("selct".equals(arguments.get("type"))) {
            ll_address.setVisibility(View.VISIBLE);
            tv_name.setText(arguments.get("name"));
            tv_number.setText(arguments.get("phone"));
            tv_address.setText(arguments.get("address"));
            id = arguments.get("id");
            arguments.clear();
        } else {
            // Otherwise the first address from the server list is shown once the response reaches
            // RequestData.
            getAddressListFormServer();
            arguments.clear();
        }
    }

    private void getAddressListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The url entry names the endpoint for HttpManager. The answer returns to RequestData as
        // an AddressListBean.
        map.put("url", " https://api.shop.example:9090//mallAddress/addressList");
        HttpManager.post(map, AddressListBean.class, this);
    }

    /**
     * 获取支付信息
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    //获取账户余额
    private void getAccountInfoFormServer() {
        // The balance shown in the account pay row comes from this request.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    //余额支付
    private void getBalancePayFormServer(String id) {
        // Pays an already created order from the account balance. A successful
        // MallOrderBalancePayBean response opens the order detail screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//mallOrder/balancePay");
        map.put("id", id);
        HttpManager.post(map, MallOrderBalancePayBean.class, this);
    }

    /**
     * 生成订单信息
     */
    private void getMailOrderFormServer() {
        // For type "1" with the switch off a delivery address is required. E.g. type "1", switch
        // off and id "" show only the toast, and nothing is posted.
        if ("1".equals(type) && !shs_view.isOn() && TextUtils.isEmpty(id)) {
            ToastUtils.showToast("地址不能为空");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.shop.example:9090//mallOrder/add");
            map.put("itemId", orderId);
            // getAmount returns the quantity as a string. The money branch parses it with
            // Integer.parseInt.
            map.put("num", amountView.getAmount());
            if ("1".equals(buyType)) {//金额兑换
                // Money purchase: each total is unit price times quantity, formatted by df. E.g.
                // marketPrice "20" and price "12.5" with quantity 3 give amount "60.00" and
                // payAmount "37.50".
                map.put("amount", df.format(Double.parseDouble(marketPrice) * Integer.parseInt(amountView.getAmount())) + "");
                map.put("payAmount", df.format(Double.parseDouble(price) * Integer.parseInt(amountView.getAmount())) + "");
                map.put("integral", "");//积分
            } else {//积分兑换
                map.put("amount", "");//市场价
                map.put("payAmount", "");//实际价格
                // Points purchase: an integralNum such as "300.0" is parsed and truncated, so
                // integral is sent as "300".
                double integral1 = Double.parseDouble(integralNum);
                int integral2 = (int) integral1;
                map.put("integral", "" + integral2);//积分
            }
            // Switch on sends delivery mode "2", off sends "1". initData turns the switch on for
            // isStore "1".
            map.put("deliveryMode", shs_view.isOn() ? "2" : "1");
            map.put("addressId", id);
            HttpManager.post(map, MallOrderBean.class, this);
            // These three buttons stay disabled until RequestData sees the order add response, so
            // they cannot start another order while one is pending.
            bu_dh.setEnabled(false);
            tv_js.setEnabled(false);
            findViewById(R.id.bu_zf_pay).setEnabled(false);

            // The analytics event is recorded only when the order request was actually sent.
            MobclickAgent.onEvent(this, "商品购买兑换功能发起");
        }
    }

    @Override
    public void initData() {
        // Both requests go out before the fields below are filled. Their responses are handled in
        // RequestData.
        getShopInfoFormServer();
        getAccountInfoFormServer();
        pic = arguments.get("pic");
        orderId = arguments.get("orderId");
        shopName = arguments.get("shopName");
        buyType = arguments.get("buyType");
        integral = arguments.get("integral");
        marketPrice = arguments.get("marketPrice");
        price = arguments.get("price");
        isStore = arguments.get("isStore");
        num = arguments.get("num");
        type = arguments.get("type");
        // Cleared once every item value has been copied out.
        arguments.clear();
        if (!TextUtils.isEmpty(pic)) {
            // pic may hold several URLs separated by commas, and only the first is loaded. E.g.
            // "a.jpg,b.jpg" loads "a.jpg", with bg1 shown while it loads.
            Picasso.with(this).load(pic.split(",")[0]).placeholder(R.mipmap.bg1).into(ivShopPic);
        }
        tvShopName.setText(shopName);
        // buyType "1" shows the money layout with the checkout row and hides bu_dh. Any other
        // value shows the points layout with bu_dh.
        if ("1".equals(buyType)) {//纯金额兑换
            tvShopPirce.setText("￥" + price);
            tv_jf_info.setVisibility(View.GONE);
            tv_intal_num.setText("￥" + price);
            tv_sj_fk.setText("实付：￥" + price);
            ll_jie_s.setVisibility(View.VISIBLE);
            bu_dh.setVisibility(View.GONE);
        } else {//积分兑换
            ll_jie_s.setVisibility(View.GONE);
            bu_dh.setVisibility(View.VISIBLE);
            tvShopPirce.setText(integral);
            tv_jf_info.setVisibility(View.VISIBLE);
            tv_intal_num.setText(integral + "积分");
            integralNum = integral;
            // With stock "0" the exchange button is greyed out and disabled.
            if ("0".equals(num)) {
                bu_dh.setBackgroundColor(Color.parseColor("#DFDFDF"));
                bu_dh.setEnabled(false);
            } else {
                bu_dh.setBackgroundResource(R.drawable.selector_center_button);
                bu_dh.setEnabled(true);
            }
        }

        tv_kc.setText("(库存" + num + "件)");
        // Stock caps the quantity in amountView. num must be an integer string, because
        // Integer.parseInt throws NumberFormatException otherwise.
        amountView.setGoods_storage(Integer.parseInt(num));

        // Only type "1" shows the address frame, and "2" or "3" hide it. Any other value leaves
        // the frame as the layout set it.
        if ("1".equals(type)) {
            fl_address.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            fl_address.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            fl_address.setVisibility(View.GONE);
        }

        // isStore "1" hides the address frame and turns the switch on, which later sends delivery
        // mode "2". ll_is_jc ends hidden in both branches.
        if ("1".equals(isStore)) {
            ll_is_jc.setVisibility(View.GONE);
            fl_address.setVisibility(View.GONE);
            shs_view.setOn(true);
        } else {
            ll_is_jc.setVisibility(View.GONE);
        }

        // The ll_info block is shown only for isStore "1".
        if ("1".equals(isStore)) {
            ll_info.setVisibility(View.VISIBLE);
        } else {
            ll_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListenner() {
        // Recomputes the shown totals on every quantity change.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if ("1".equals(buyType)) {//纯金额兑换

                    // E.g. price "12.5" and amount 3 show "￥37.50" in both views.
                    tv_intal_num.setText("￥" + df.format(Double.parseDouble(price) * amount));
                    tv_sj_fk.setText("实付：￥" + df.format(Double.parseDouble(price) * amount));
                } else {//积分兑换
                    // Points are truncated only for display. E.g. integral "12.5" and amount 3
                    // show 37 points, while integralNum becomes "37.5".
                    tv_intal_num.setText((int) (Double.parseDouble(integral) * amount) + "积分");
                    integralNum = "" + Double.parseDouble(integral) * amount;
                    // Compares the truncated total with the user's points held on App.instance.
                    // E.g. 300 against "250" shows the toast and disables bu_dh. The user's points
                    // must parse as an int.
                    if ((int) (Double.parseDouble(integral) * amount) > Integer.parseInt(App.instance.user.resultData.integral)) {
                        ToastUtils.showToast("积分不足");
                        bu_dh.setBackgroundColor(Color.parseColor("#DFDFDF"));
                        bu_dh.setEnabled(false);
                    } else {
                        // Re-enabled only while stock is not "0", the same rule initData applies.
                        if (!"0".equals(num)) {
                            bu_dh.setBackgroundResource(R.drawable.selector_center_button);
                            bu_dh.setEnabled(true);
                        }
                    }
                }
            }
        });

        shs_view.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // Switch on hides the address frame. Switch off shows it again only for type "1",
                // the one type whose frame initData shows.
                if (isOn) {
                    fl_address.setVisibility(View.GONE);
                } else {
                    if ("1".equals(type)) {
                        fl_address.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Receives every click routed by the ViewBinder's listeners and branches on the view id.
     */
    @OnClick({R.id.ib_close,R.id.ll_alipay_pay,R.id.ll_wx_pay,R.id.ib_close1, R.id.ll_address,R.id.ll_account_pay, R.id.tv_no_address, R.id.bu_dh,R.id.bu_zf_pay,R.id.tv_js})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close://关闭
                finish();
                break;
            case R.id.ll_address://编辑收货地址
                // Leaves a type value in arguments before opening MyAddressActivity. Editing and
                // adding leave different values.
                arguments.put("type", "slect");
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.tv_no_address://添加收货地址
                arguments.put("type", "slect1");
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.bu_dh://积分兑换兑换
                // A zero quantity is rejected before the confirm dialog opens.
                if ("0".equals(amountView.getAmount().toString())) {
                    ToastUtils.showToast("数量不能为0");
                    return;
                }

                // The first listener only closes the dialog. The second sends the order and then
                // closes it. integralNum and shopName are passed to the dialog.
                alertDialog = DialogUtils.showInfoDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View arg) {
                        getMailOrderFormServer();
                        alertDialog.cancel();
                    }
                }, integralNum, shopName);
                break;
            case R.id.tv_js:
                // tv_js only opens the payment panel; ib_close1 hides it again.
                ll_pay_fs.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_alipay_pay:
                // Each payment row sets payType and marks its own image: iv_pay1 for 0, iv_pay2
                // for 2, iv_pay3 for 1.
                payType = 0;
                iv_pay1.setBackgroundResource(R.mipmap.address_selected);
                iv_pay2.setBackgroundResource(R.mipmap.address_checkbox);
                iv_pay3.setBackgroundResource(R.mipmap.address_checkbox);
                break;
            case R.id.ll_account_pay:
                payType = 1;
                iv_pay3.setBackgroundResource(R.mipmap.address_selected);
                iv_pay2.setBackgroundResource(R.mipmap.address_checkbox);
                iv_pay1.setBackgroundResource(R.mipmap.address_checkbox);
                break;
            case R.id.ll_wx_pay:
                payType = 2;
                iv_pay2.setBackgroundResource(R.mipmap.address_selected);
                iv_pay1.setBackgroundResource(R.mipmap.address_checkbox);
                iv_pay3.setBackgroundResource(R.mipmap.address_checkbox);
                break;
            case R.id.ib_close1:
                ll_pay_fs.setVisibility(View.GONE);
                break;
            case R.id.bu_zf_pay:
                // payType -1 means no payment row has been picked, so no order is created.
                if (payType==-1){
                    ToastUtils.showToast("请选择支付方式");
                }else {
                    getMailOrderFormServer();
                }
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // This runs before the success check, so the buttons disabled in getMailOrderFormServer
        // are re-enabled whether or not the order was created.
        if (in.requestSucceeUrl.contains("mallOrder/add")) {
            bu_dh.setEnabled(true);
            tv_js.setEnabled(true);
            findViewById(R.id.bu_zf_pay).setEnabled(true);
        }
        // Successful responses are routed by their bean class.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AddressListBean) {
                AddressListBean bean = (AddressListBean) in;
                if (bean != null && bean.resultData != null && bean.resultData.size() != 0) {
                    ll_address.setVisibility(View.VISIBLE);
                    // Only the first address in the list is used. location and address are joined
                    // with no separator.
                    AddressListBean.ResultDataBean resultDataBean = bean.resultData.get(0);
                    tv_name.setText(resultDataBean.name);
                    tv_number.setText(resultDataBean.phone);
                    tv_address.setText(resultDataBean.location + resultDataBean.address);
                    id = resultDataBean.id;
                } else {
                    ll_address.setVisibility(View.GONE);
                }
            } else if (in instanceof MallOrderBean) {
                MallOrderBean bean = (MallOrderBean) in;
                // Stored before payment starts, so onSuccess, onStart and the balance pay response
                // can open this order's detail screen.
                shopOrderId = bean.resultData.id;
                if ("1".equals(buyType)) {
                    if (payType==0){
                        Alipay alipay = new Alipay(this,this);
                        // The Alipay partner, seller and public key come from shipInfo, which was
                        // requested in initData.
                        Alipay.PARTNER = shipInfo.resultData.alipayAppId;
                        Alipay.SELLER = shipInfo.resultData.alipay;
                        alipay.RSA_PUBLIC = shipInfo.resultData.alipayPublicKey;
                        MyOrderBean.MyOrder myOrder = new MyOrderBean.MyOrder();
                        // Order numbers are "GM" plus the server id, e.g. id "57" gives "GM57".
                        // WeChat pay uses the same form.
                        myOrder.orderNumber = "GM" + bean.resultData.id;
                        myOrder.proName = shopName;
                        // countPrice is not passed through df, e.g. price "12.5" and quantity 3
                        // give "37.5".
                        myOrder.countPrice = "" + Double.parseDouble(price) * Integer.parseInt(amountView.getAmount());
                        myOrder.alipayNotifyUrl = "http://203.0.113.10:8080/notify";
                        myOrder.paymentType = 1;
                        alipay.startPay(myOrder);
                    }else if (payType==1){
                        // Balance payment needs a second request. Its MallOrderBalancePayBean
                        // response closes this screen.
                        getBalancePayFormServer(bean.resultData.id);
                    }else if (payType==2){
                        WxPay wxPay = new WxPay(this);
                        // The WeChat amount is formatted by df, e.g. "37.50".
                        WxBean wxBean = new WxBean("商城消费","GM" + bean.resultData.id,df.format(Double.parseDouble(price) * Integer.parseInt(amountView.getAmount())));
                        wxPay.statPay(wxBean);
                    }
                } else {
                    // Points orders skip payment and go straight to the order detail screen.
                    // finish does not stop this method, so the lines after it still run.
                    finish();
                    arguments.put("orderId", shopOrderId);
                    arguments.put("type", "pay");
                    startActivity(new Intent(this, OrderDetalActivity.class));
                }
            } else if (in instanceof GetMyShopInfoBean) {
                shipInfo = (GetMyShopInfoBean) in;
                if (shipInfo != null) {
                    // isAlipay or isWebchat equal to "2" hides that payment row. Other values
                    // leave the row visible.
                    if ("2".equals(shipInfo.resultData.isAlipay)) {
                        ll_alipay_pay.setVisibility(View.GONE);
                    }
                    if ("2".equals(shipInfo.resultData.isWebchat)) {
                        ll_wx_pay.setVisibility(View.GONE);
                    }
                }
            } else if (in instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) in;
                if (bean != null && bean.resultData != null) {
                    // balance is parsed only from a non-empty string. Otherwise it keeps its
                    // earlier value, which is still printed.
                    if (!TextUtils.isEmpty(bean.resultData.balance))
                        balance = Double.parseDouble(bean.resultData.balance);
                    tv_banlce.setText("￥"+balance);
                }
            }else if (in instanceof MallOrderBalancePayBean){
                // After a successful balance payment, the order detail screen opens for
                // shopOrderId.
                finish();
                arguments.put("orderId", shopOrderId);
                arguments.put("type", "pay");
                startActivity(new Intent(this, OrderDetalActivity.class));
            }
        }
    }

    @Override
    public void onSuccess(String msg) {
        finish();
        arguments.put("orderId", shopOrderId);
        arguments.put("type", "pay");
        startActivity(new Intent(this, OrderDetalActivity.class));
    }

    @Override
    public void onFailure(PayResult payResult) {
        // Result status "6001" is reported as cancelled; any other status is reported as a
        // failure.
        if ("6001".equals(payResult.getResultStatus())) {
            ToastUtils.showToast("支付已取消 ");
        } else {
            ToastUtils.showToast("支付失败");
        }
    }
}
