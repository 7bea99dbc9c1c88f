/*
 * Recharge screen where the user enters an amount, may pick a preset recharge offer, chooses a
 * payment channel and pays. initData sends three POST requests through HttpManager: the offer
 * list, shop info and user info. Each reply comes back through RequestData, which routes it by
 * bean type: offers become selectable cards in loadData, shop info decides which channels are
 * shown and the default payType, and user info may prompt for a trade password. The pay button
 * posts an apply request, and its reply starts the Alipay or WeChat payment using the stored
 * shopInfo; the IPay callbacks onSuccess and onFailure end the Alipay flow. The text watcher and
 * the card listeners share bean, views, checkCard and isSelect, and checkCard indexes both views
 * and bean.resultData, so the two lists must stay in the same order.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.alipay.Alipay;
import com.melnefen.kqclientcar.alipay.IPay;
import com.melnefen.kqclientcar.alipay.MyOrderBean;
import com.melnefen.kqclientcar.alipay.PayResult;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.ApplyBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.CardListBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.bean.RechargeActivityBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.wxapi.WxBean;
import com.melnefen.kqclientcar.wxapi.WxPay;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddAccountActivity extends BaseActivity implements HttpManager.Requester, IPay {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.ll_zs)
    LinearLayout llZs;
    @Bind(R.id.ll_hd_content)
    LinearLayout ll_hd_content;
    @Bind(R.id.ll_hd_temp)
    LinearLayout ll_hd_temp;
    @Bind(R.id.bu_add_pay)
    Button buAddPay;
    @Bind(R.id.et_tjr)
    EditText et_tjr;
    @Bind(R.id.ll_alipay_pay)
    View ll_alipay_pay;
    @Bind(R.id.ll_wx_pay)
    View ll_wx_pay;

    /**
     * Filled from an AccountInfoBean reply in RequestData.
     */
    String balance;
    /**
     * 0 means no channel is chosen, 1 is Alipay and 2 is WeChat. onClick and the shop-info reply
     * set it, and the pay button refuses to proceed while it is 0.
     */
    int payType = 0;

    /**
     * Offer card views, appended by loadData in the same order as bean.resultData, so index i in
     * both lists describes the same offer.
     */
    ArrayList<View> views = new ArrayList<>();
    @Bind(R.id.iv_zfb)
    View iv_zfb;
    @Bind(R.id.iv_wx)
    View iv_wx;

    /**
     * Latest offer-list reply. The text watcher, the card listeners and applyFormServer all read
     * it.
     */
    RechargeActivityBean bean;

    @Override
    public int getResID() {
        return R.layout.activity_add_account;
    }

    @Override
    public void initView() {
    }

    /**
     * Server id of the recharge order, taken from the ApplyBean reply and prefixed with "CZ" for
     * Alipay.
     */
    String orderId;

    @Override
    protected void onStart() {
        super.onStart();
        String wxPay = arguments.get("wxPay");
        if ("true".equals(wxPay)) {
            arguments.clear();
            arguments.put("type", "1");
            arguments.put("money", etMoney.getText().toString());
            startActivity(new Intent(this,AddPayOkActivity.class));
            finish();
        } else {
            arguments.clear();
        }
    }

    @Override
    public void initData() {
        // Each reply arrives in RequestData and is handled by its bean type, so these calls do not
        // depend on one another's results.
        getRechargeActivityFormServer();
        getShopInfoFormServer();
        getUserInfoFormServer();
    }


    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The address goes into the map under "url". RequestData tells replies apart by bean type,
        // so each request passes its own reply class.
        map.put("url", " https://api.shop-service.example:9090//user/getUserInfo");
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    private void getRechargeActivityFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop-service.example:9090//rechargeActivity/list");
        HttpManager.post(map, RechargeActivityBean.class, this);
    }

    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop-service.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    @Override
    public void initListenner() {

        // Only digits and a decimal point can be typed, which the filter and the
        // Double.parseDouble calls below rely on.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Returning null keeps the typed text, "" drops it, and "0." replaces it. In an empty
        // field, typing "." or "0" gives "0.". With "12.3" in the field, typing at dend 4 is
        // allowed (4 - 2 = 2), while typing at dend 5 into "12.34" gives 5 - 2 = 3 >= 3 and is
        // rejected, so at most two decimals are accepted.
        etMoney.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Maximum number of digits allowed after the decimal point.
                    int decimalNumber = 2;

                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {

                        String sourceContent = source.toString();
                        String lastInputContent = dest.toString();
                        if (TextUtils.isEmpty(sourceContent)) {
                            // 如果该次输入的len为0，表示没有可添加的字符，即可以认为可删除至该次输入的len长度
                            return "";
                        } else if (sourceContent.equals(".") && lastInputContent.length() == 0) {
                            return "0.";
                        } else if (sourceContent.equals("0") && lastInputContent.length() == 0) {
                            return "0.";
                        } else if (lastInputContent.contains(".")) {
                            int index = lastInputContent.indexOf(".");
                            int cursorPosition = dend;// 字符添加的位置
                            if (cursorPosition - index >= decimalNumber + 1) {

                                return "";
                            }
                        }
                        return null;
                    }
                }
        });


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A card click sets isSelect just before its own setText. This skips that one
                // change, so the watcher does not redo the matching and rebuild the gift list the
                // click has just drawn. The flag is cleared here, so later edits are processed
                // normally.
                if (isSelect) {
                    isSelect = false;
                    return;
                }
                // With no offer list, nothing below runs, including the enable/disable of the pay
                // button.
                if (bean == null || bean.resultData == null) {
                    return;
                }
                // Offers are walked from last to first, and the first one whose amount the entered
                // value reaches is chosen. With offers 100, 200, 500 in that order and 250 typed,
                // index 2 fails, index 1 matches, and the 200 card is highlighted.
                for (int i = bean.resultData.size() - 1; i >= 0; i--) {

                    String string = etMoney.getText().toString();
                    String amount = bean.resultData.get(i).amount;
                    // The replacement "0" fires this watcher again, which then checks the new
                    // text.
                    if (string.startsWith(".")) {
                        etMoney.setText("0");
                        return;
                    }
                    if (TextUtils.isEmpty(string)) {
                        buAddPay.setBackgroundColor(Color.parseColor("#999999"));
                        buAddPay.setEnabled(false);
                        return;
                    }
                    // The filter turns a leading "0" into "0.", which parses to 0 and keeps the
                    // button disabled until a nonzero digit follows.
                    if (Double.parseDouble(string) < 0.01) {
                        buAddPay.setBackgroundColor(Color.parseColor("#999999"));
                        buAddPay.setEnabled(false);
                        return;
                    }


                    buAddPay.setBackgroundResource(R.drawable.selector_center_button);
                    buAddPay.setEnabled(true);

                    // Offers with an empty amount are never matched.
                    if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(string)) {
                        if (Double.parseDouble(string) >= Double.parseDouble(amount)) {
                            // Un-highlight the previous card first, so at most one card shows the
                            // selected background.
                            if (checkCard != -1) {
                                views.get(checkCard).setBackgroundResource(R.drawable.shape_add_pay_no);
                            }
                            views.get(i).setBackgroundResource(R.drawable.shape_add_pay_yes);
                            checkCard = i;
                            upAddUpdate(bean.resultData.get(i));
                            return;
                        }
                    }
                }
                // No offer matched: drop the highlight and the gift lines, but leave the pay
                // button enabled when the amount is valid.
                if (checkCard != -1) {
                    views.get(checkCard).setBackgroundResource(R.drawable.shape_add_pay_no);
                }
                checkCard = -1;
                llZs.removeAllViews();
            }
        });


    }

    boolean isSelect;

    @OnClick({R.id.ib_close, R.id.ll_alipay_pay, R.id.ll_wx_pay, R.id.bu_add_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_alipay_pay:
                iv_zfb.setVisibility(View.VISIBLE);
                iv_wx.setVisibility(View.GONE);
                payType = 1;

                break;
            case R.id.ll_wx_pay:
                iv_zfb.setVisibility(View.GONE);
                iv_wx.setVisibility(View.VISIBLE);
                payType = 2;

                break;
            case R.id.bu_add_pay:
                if (payType == 0) {
                    ToastUtils.showToast("请选择支付方式");
                    return;
                }
                applyFormServer();
                break;
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changing lp.alpha alone shows nothing; setAttributes pushes the change to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Kept in a field so the dialog's button listeners can cancel it.
     */
    AlertDialog dialog;
    /**
     * Index of the highlighted offer in views and bean.resultData, or -1 when no offer is
     * selected.
     */
    int checkCard = -1;

    /**
     * Posts the amount, a channel label, the selected offer's id (an empty string when none) and
     * the referee text. The ApplyBean reply starts the payment in RequestData. The analytics event
     * is logged as soon as the request is sent, before any reply.
     */
    private void applyFormServer() {
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.showToast("充值金额不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop-service.example:9090//rechargeRecord/apply");
        map.put("amount", etMoney.getText().toString());
        if (payType == 1) {
            map.put("platform", "支付宝");
        } else if (payType == 2) {
            map.put("platform", "微信");
        }

        // checkCard is meaningful only while bean holds the list it indexes.
        if (checkCard != -1 && bean != null && bean.resultData != null) {
            map.put("couponsId", bean.resultData.get(checkCard).id);
        } else {
            map.put("couponsId", "");
        }
        map.put("referee", et_tjr.getText().toString());
        HttpManager.post(map, ApplyBean.class, this);
        MobclickAgent.onEvent(this, "充值功能发起");
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop-service.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);

    }

    GetMyShopInfoBean shopInfo;

    @Override
    public void RequestData(BaseBean in) {
        // Only replies accepted by HttpManager.isSuccee are handled; others pass through this
        // method with no action.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) in;
                if (bean != null && bean.resultData != null) {
                    balance = bean.resultData.balance;
                    if (!TextUtils.isEmpty(balance)) {
                    }
                }
            } else if (in instanceof RechargeActivityBean) {
                // Replaces the field that the watcher, card listeners and applyFormServer read.
                bean = (RechargeActivityBean) in;
                if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                        // The offer section is shown only when at least one offer exists.
                        ll_hd_temp.setVisibility(View.VISIBLE);
                        loadData(bean.resultData);
                }
            } else if (in instanceof ApplyBean) {
                // This local shadows the field bean, so within this branch bean.resultData is the
                // apply reply, and the WeChat order number below uses its id.
                ApplyBean bean = (ApplyBean) in;
                if (bean != null && bean.resultData != null) {
                    orderId = bean.resultData.id;
                }
                // Payment needs the keys and accounts from the shop-info reply. If that reply has
                // not arrived, the user gets an error toast and no payment starts.
                if (shopInfo != null) {
                    if (payType == 1) {
                        Alipay alipay = new Alipay(this, this);
                        // The app id, seller and public key are copied from the shop-info reply
                        // before startPay.
                        Alipay.PARTNER = shopInfo.resultData.alipayAppId;
                        Alipay.SELLER = shopInfo.resultData.alipay;
                        alipay.RSA_PUBLIC = shopInfo.resultData.alipayPublicKey;
                        MyOrderBean.MyOrder myOrder = new MyOrderBean.MyOrder();
                        // Both channels prefix the server order id with "CZ".
                        myOrder.orderNumber = "CZ" + orderId;
                        myOrder.proName = "余额充值";
                        myOrder.countPrice = "" + etMoney.getText().toString();
                        myOrder.alipayNotifyUrl = "http://203.0.113.10:8080/notify";
                        myOrder.paymentType = 1;
                        alipay.startPay(myOrder);
                    } else if (payType == 2) {
                        // WxPay is given only this activity, not the IPay callback object that
                        // Alipay receives.
                        WxPay wxPay = new WxPay(this);
                        WxBean wxBean = new WxBean("余额充值", "CZ" + bean.resultData.id, etMoney.getText().toString());
                        wxPay.statPay(wxBean);
                    }
                } else {
                    ToastUtils.showToast("系统出错误请稍后再试");
                }

            } else if (in instanceof GetMyShopInfoBean) {
                shopInfo = (GetMyShopInfoBean) in;
                // A value of "1" offers a channel and "2" hides it. For example, isAlipay "1" with
                // isWebchat "1" shows both rows with Alipay checked. isAlipay "2" with isWebchat
                // "1" hides the Alipay row and preselects WeChat. Both "2" hide both rows, relabel
                // the button and disable it.
                if ("1".equals(shopInfo.resultData.isAlipay)) {
                    payType = 1;
                    iv_zfb.setVisibility(View.VISIBLE);
                    if ("2".equals(shopInfo.resultData.isWebchat)) {
                        ll_wx_pay.setVisibility(View.GONE);
                    }
                } else {
                    ll_alipay_pay.setVisibility(View.GONE);
                    if ("1".equals(shopInfo.resultData.isWebchat)) {
                        payType = 2;
                        iv_wx.setVisibility(View.VISIBLE);

                    } else {
                        ll_wx_pay.setVisibility(View.GONE);
                        buAddPay.setText("暂不支持，请联系店铺");
                    }
                }
                if ("2".equals(shopInfo.resultData.isAlipay) && "2".equals(shopInfo.resultData.isWebchat)) {
                    buAddPay.setEnabled(false);
                }
            } else if (in instanceof GetUserInfoBean) {
                // An isTradePwd of "2" opens the dialog. Its first button only closes it; the
                // second opens SetTradePwdActivity and then closes it.
                if ("2".equals(((GetUserInfoBean) in).resultData.isTradePwd)) {
                    dialog = DialogUtils.showNoTwdDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(AddAccountActivity.this, SetTradePwdActivity.class));
                            dialog.cancel();
                        }
                    });
                }
            }

        }
    }

    /**
     * Lays the offers out three per row. For example, 7 offers give left3 2 and ys 1: two full
     * rows hold indices 0 to 5, and a last row shows offer 6 in its first slot. Only the filled
     * slots are added to views, so views stays aligned with resultData.
     */
    private void loadData(List<RechargeActivityBean.ResultDataBean> resultData) {
        int left3 = resultData.size() / 3;
        int ys = resultData.size() % 3;

        for (int i = 0; i < left3; i++) {
            View inflate = View.inflate(this, R.layout.item_add_pay_hd, null);
            ll_hd_content.addView(inflate);
            View ll_money1 = inflate.findViewById(R.id.ll_money1);
            TextView tv_money1 = (TextView) ll_money1.findViewById(R.id.tv_money);
            TextView tv_info1 = (TextView) ll_money1.findViewById(R.id.tv_info);
            View ll_money2 = inflate.findViewById(R.id.ll_money2);
            TextView tv_money2 = (TextView) ll_money2.findViewById(R.id.tv_money2);
            TextView tv_info2 = (TextView) ll_money2.findViewById(R.id.tv_info2);
            View ll_money3 = inflate.findViewById(R.id.ll_money3);
            TextView tv_money3 = (TextView) ll_money3.findViewById(R.id.tv_money3);
            TextView tv_info3 = (TextView) ll_money3.findViewById(R.id.tv_info3);

            RechargeActivityBean.ResultDataBean resultDataBean1 = resultData.get(i * 3);
            // The (int) cast only affects the label: an amount of "99.9" is shown as 99 while the
            // real value is still used for matching and paying.
            tv_money1.setText((int) Double.parseDouble(resultDataBean1.amount) + "元");
            tv_info1.setText("赠送" + (int) Double.parseDouble(resultDataBean1.coupons.amount) + "元抵用券");

            RechargeActivityBean.ResultDataBean resultDataBean2 = resultData.get(i * 3 + 1);
            tv_money2.setText((int) Double.parseDouble(resultDataBean2.amount) + "元");
            tv_info2.setText("赠送" + (int) Double.parseDouble(resultDataBean2.coupons.amount) + "元抵用券");

            RechargeActivityBean.ResultDataBean resultDataBean3 = resultData.get(i * 3 + 2);
            tv_money3.setText((int) Double.parseDouble(resultDataBean3.amount) + "元");
            tv_info3.setText("赠送" + (int) Double.parseDouble(resultDataBean3.coupons.amount) + "元抵用券");

            views.add(ll_money1);
            views.add(ll_money2);
            views.add(ll_money3);
        }

        if (ys > 0) {
            View inflate = View.inflate(this, R.layout.item_add_pay_hd, null);
            ll_hd_content.addView(inflate);
            View ll_money1 = inflate.findViewById(R.id.ll_money1);
            TextView tv_money1 = (TextView) ll_money1.findViewById(R.id.tv_money);
            TextView tv_info1 = (TextView) ll_money1.findViewById(R.id.tv_info);
            View ll_money2 = inflate.findViewById(R.id.ll_money2);
            TextView tv_money2 = (TextView) ll_money2.findViewById(R.id.tv_money2);
            TextView tv_info2 = (TextView) ll_money2.findViewById(R.id.tv_info2);
            View ll_money3 = inflate.findViewById(R.id.ll_money3);
            TextView tv_money3 = (TextView) ll_money3.findViewById(R.id.tv_money3);
            TextView tv_info3 = (TextView) ll_money3.findViewById(R.id.tv_info3);
            if (ys == 1) {
                RechargeActivityBean.ResultDataBean resultDataBean1 = resultData.get(left3 * 3);
                tv_money1.setText((int) Double.parseDouble(resultDataBean1.amount) + "元");
                tv_info1.setText("赠送" + (int) Double.parseDouble(resultDataBean1.coupons.amount) + "元抵用券");
                // INVISIBLE rather than GONE keeps the empty slots' space, so the remaining cards
                // stay in their positions.
                ll_money2.setVisibility(View.INVISIBLE);
                ll_money3.setVisibility(View.INVISIBLE);
                views.add(ll_money1);
            } else if (ys == 2) {
                RechargeActivityBean.ResultDataBean resultDataBean1 = resultData.get(left3 * 3);
                tv_money1.setText((int) Double.parseDouble(resultDataBean1.amount) + "元");
                tv_info1.setText("赠送" + (int) Double.parseDouble(resultDataBean1.coupons.amount) + "元抵用券");

                RechargeActivityBean.ResultDataBean resultDataBean2 = resultData.get(left3 * 3 + 1);
                tv_money2.setText((int) Double.parseDouble(resultDataBean2.amount) + "元");
                tv_info2.setText("赠送" + (int) Double.parseDouble(resultDataBean2.coupons.amount) + "元抵用券");

                ll_money3.setVisibility(View.INVISIBLE);
                views.add(ll_money1);
                views.add(ll_money2);
            } else {
                RechargeActivityBean.ResultDataBean resultDataBean1 = resultData.get(left3 * 3);
                tv_money1.setText((int) Double.parseDouble(resultDataBean1.amount) + "元");
                tv_info1.setText("赠送" + (int) Double.parseDouble(resultDataBean1.coupons.amount) + "元抵用券");

                RechargeActivityBean.ResultDataBean resultDataBean2 = resultData.get(left3 * 3 + 1);
                tv_money2.setText((int) Double.parseDouble(resultDataBean2.amount) + "元");
                tv_info2.setText("赠送" + (int) Double.parseDouble(resultDataBean2.coupons.amount) + "元抵用券");

                RechargeActivityBean.ResultDataBean resultDataBean3 = resultData.get(left3 * 3 + 2);
                tv_money3.setText((int) Double.parseDouble(resultDataBean3.amount) + "元");
                tv_info3.setText("赠送" + (int) Double.parseDouble(resultDataBean3.coupons.amount) + "元抵用券");
                views.add(ll_money1);
                views.add(ll_money2);
                views.add(ll_money3);
            }
        }


        for (int i = 0; i < views.size(); i++) {
            // temp copies i because the anonymous listener needs a value that stays fixed for this
            // card.
            final int temp = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    buAddPay.setBackgroundResource(R.drawable.selector_center_button);
                    buAddPay.setEnabled(true);

                    if (checkCard != -1) {
                        views.get(checkCard).setBackgroundResource(R.drawable.shape_add_pay_no);
                    }
                    // Must be set before setText so the watcher skips the change this click
                    // causes.
                    isSelect = true;
                    checkCard = temp;
                    etMoney.setText(bean.resultData.get(temp).amount);
                    upAddUpdate(bean.resultData.get(temp));
                    views.get(temp).setBackgroundResource(R.drawable.shape_add_pay_yes);
                }
            });
        }


    }

    public void upAddUpdate(RechargeActivityBean.ResultDataBean cardListBean) {
        llZs.removeAllViews();

        // coupons.content holds a JSON array. Wrapping it as {content:...} lets Gson parse it into
        // CardListBean's content list. An entry with name A, number 2 and amount 10 becomes one
        // line reading 赠送A2张(￥10元).
        CardListBean cards = HttpManager.gson.fromJson("{content:" + cardListBean.coupons.content + "}", CardListBean.class);
        for (int i = 0; i < cards.content.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_select_card_info, null);
            TextView tv_card_info = (TextView) inflate.findViewById(R.id.tv_card_info);
            tv_card_info.setText("赠送" +
                    cards.content.get(i).name +
                    "" + cards.content.get(i).number + "张(￥" + cards.content.get(i).amount + "元)");
            llZs.addView(inflate);
        }
    }

    @Override
    public void onSuccess(String msg) {
        arguments.put("type", "1");
        arguments.put("money", etMoney.getText().toString());
        startActivity(new Intent(this,AddPayOkActivity.class));
        finish();
    }

    @Override
    public void onFailure(PayResult payResult) {
        // Only the result status "6001" gets the cancelled message; any other status gets the
        // generic failure toast. The screen stays open, so the user can pay again.
        if ("6001".equals(payResult.getResultStatus())) {
            ToastUtils.showToast("支付已取消 ");
        } else {
            ToastUtils.showToast("充值失败 ");
        }
    }
}
