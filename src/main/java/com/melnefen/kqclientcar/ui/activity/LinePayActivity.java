/*
 * Shows the amount due for a service order and takes payment for it. initData copies order data
 * from the shared arguments map, starts the server requests, and computes the payable amount
 * sjFkje, with the discount applied to hour cost only. onStart recomputes sjFkje whenever the
 * screen returns from V1YhCardActivity or SelectCkActivity, whose choices come back through the
 * same arguments map. Pressing pay first uploads the final amount, card ids and store ids to
 * upPayAmount; only after that succeeds does RequestData start payment by payType. Each completed
 * payment writes receipt fields into arguments and opens OkPayActivity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.melnefen.kqclientcar.bean.BalancePayBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.CashPayBean;
import com.melnefen.kqclientcar.bean.GetAvailableRedPackerBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.UpPayAmountBean;
import com.melnefen.kqclientcar.bean.UsableStoreBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.wxapi.WxBean;
import com.melnefen.kqclientcar.wxapi.WxPay;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing HttpManager.Requester sends every server response to RequestData, and IPay sends
 * the Alipay results to onSuccess and onFailure.
 */
public class LinePayActivity extends BaseActivity implements HttpManager.Requester, IPay {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Filled from the account info response and left at 0 until it arrives, so a balance payment
     * pressed earlier is compared against 0.
     */
    double balance;

    @Override
    public int getResID() {
        return R.layout.activity_linepay;
    }

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.ll_select_pay)
    LinearLayout llSelectPay;
    @Bind(R.id.ll_select_card)
    LinearLayout llSelectCard;
    @Bind(R.id.ll_gs_zk)
    LinearLayout ll_gs_zk;
    @Bind(R.id.tv_shopName)
    TextView tvShopName;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_pay_)
    TextView tv_pay_;
    @Bind(R.id.tv_red_name)
    TextView tv_red_name;

    @Bind(R.id.tv_kykj_num)
    TextView tv_kykj_num;
    @Bind(R.id.tv_sj_je)
    TextView tv_sj_je;
    @Bind(R.id.tv_gs_fei)
    TextView tv_gs_fei;
    @Bind(R.id.tv_cl_fei)
    TextView tv_cl_fei;
    @Bind(R.id.tv_other_pay)
    TextView tv_other_pay;
    @Bind(R.id.tv_zk)
    TextView tv_zk;
    @Bind(R.id.tv_yh_money)
    TextView tv_yh_money;

    @Bind(R.id.ll_card_dk)
    LinearLayout ll_card_dk;
    @Bind(R.id.ll_card_gsf)
    LinearLayout ll_card_gsf;
    @Bind(R.id.ll_card_other)
    LinearLayout ll_card_other;
    @Bind(R.id.tv_ck_sp)
    TextView tv_ck_sp;
    @Bind(R.id.tv_ck_num)
    TextView tv_ck_num;

    @Override
    public void initView() {
        tvTitle.setText("在线支付");
    }

    /**
     * The response is kept as shipInfo and decides which payment options appear and which Alipay
     * credentials are used.
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }
    /**
     * Sends orderId, so it has to run after initData has copied orderId out of arguments;
     * RequestData turns the response into the usable-item count.
     */
    public void getMyStoreFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//mallStore/usableStore");
        map.put("orderId", orderId);
        HttpManager.post(map, UsableStoreBean.class, this);
    }

    /**
     * Also depends on orderId; its response only sets the available-card count label.
     */
    public void getAvailableRedPackerFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//userRedPacker/getAvailableRedPacker");
        map.put("orderId", orderId);
        HttpManager.post(map, GetAvailableRedPackerBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Amounts are kept as strings and parsed with Double.parseDouble at each use, so a non-numeric
     * value coming from arguments throws NumberFormatException during the calculation.
     */
    String shopName = "",serviceTypeName = "",orderId = "";
    String amount = "0",payDiscount = "0",hourCost = "0",materialCost = "0",otherCost = "0";
    String createTime = "";
    public String card_amount = "0";
    /**
     * Final amount payable. Rounding to two decimals happens only when it is displayed or
     * uploaded; the field itself keeps full precision.
     */
    double sjFkje = 0;
    String pic = "";
    String name = "";

    @Override
    public void initData() {
        // These two requests need no order data, so they go out before arguments is read; the two
        // that send orderId go out only after it is assigned.
        getShopInfoFormServer();
        getAccountInfoFormServer();

        orderId = arguments.get("orderId");
        shopName = arguments.get("shopName");
        pic = arguments.get("pic");
        name = arguments.get("name");
        payDiscount = arguments.get("payDiscount");
        serviceTypeName = arguments.get("serviceTypeName");
        amount = arguments.get("amount");
        hourCost = arguments.get("hourCost");
        materialCost = arguments.get("materialCost");
        otherCost = arguments.get("otherCost");
        createTime = arguments.get("createTime");
        // Clearing the map means later reads in onStart only see keys that a picker or the payment
        // flow put there after this point.
        arguments.clear();

        getAvailableRedPackerFromServer();
        getMyStoreFormServer();

        tv_gs_fei.setText("￥" + hourCost);
        tv_cl_fei.setText("￥" + materialCost);
        tv_other_pay.setText("￥" + otherCost);
        tvPayMoney.setText("￥" + amount);
        tvShopName.setText(shopName);

        // The pattern always prints two decimals and at least one integer digit, e.g. 12.5 →
        // "12.50" and 0.456 → "0.46".
        DecimalFormat df = new DecimalFormat("######0.00");
        // A discount counts as present unless the value is empty or one of the three zero
        // spellings; it is read as tenths, so "8" means 80% of the hour cost.
        if(!TextUtils.isEmpty(payDiscount)&&!payDiscount.equals("0")&&!payDiscount.equals("0.0")&&!payDiscount.equals("0.00")){
            ll_gs_zk.setVisibility(View.VISIBLE);
            tv_zk.setText(payDiscount + "折");
            // Only the hour cost is discounted. Example: amount 200, hourCost 100, payDiscount "8"
            // gives a saving of 100 − 80 = 20, so sjFkje = 180 and the savings label shows 20.00.
            sjFkje = Double.parseDouble(amount) - (Double.parseDouble(hourCost) - Double.parseDouble(hourCost) * (Double.parseDouble(payDiscount) / 10));
            if(sjFkje < 0){
                sjFkje = 0;
            }
            tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
        }else {
            ll_gs_zk.setVisibility(View.GONE);
            sjFkje = Double.parseDouble(amount);
            if(sjFkje < 0){
                sjFkje = 0;
            }
        }
        tv_sj_je.setText("￥" + df.format(sjFkje));
    }

    /**
     * Store item ids picked in SelectCkActivity, uploaded as storeIds by upPayAmountFormServer;
     * set to "" whenever no items are selected.
     */
    String ckIds = "";

    @Override
    protected void onStart() {
        super.onStart();
        // A "true" wxPay flag skips all recalculation: the current sjFkje and payType are written
        // as the receipt and the screen closes.
        String wxPay = arguments.get("wxPay");
        if ("true".equals(wxPay)) {
            arguments.clear();
            arguments.put("payMoney", sjFkje + "");
            arguments.put("type", payType + "");
            arguments.put("id", orderId);
            arguments.put("payType", "微信支付");
            arguments.put("createTime", createTime);
            // payTime is the device's current time at this moment, not a time returned by the
            // server.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date data = new Date();
            arguments.put("payTime", format.format(data));
            arguments.put("name", name);
            arguments.put("shopName", shopName);
            arguments.put("pic", pic);
            startActivity(new Intent(this, OkPayActivity.class));
            finish();
        } else {
            String isCard = arguments.get("isCard");
            String values = arguments.get("values");
            String selectCK = arguments.get("selectCK");
            // ckMoney defaults to "0", so the material deduction is zero unless store items were
            // actually returned.
            String ckMoney = "0";
            String strNames = "";
            //是否从仓库选择了商品
            if ("true".equals(selectCK)){
                ckIds = arguments.get("ids");
                String money = arguments.get("money");
                strNames = arguments.get("strNames");
                // The returned money counts only when ids is non-empty; an empty selection falls
                // back to the "选择商品" label with no credit.
                if (!TextUtils.isEmpty(ckIds)){
                    ckMoney = money;
                    tv_ck_sp.setText(ckMoney+"元抵用商品");
                }else {
                    tv_ck_sp.setText("选择商品");
                    ckIds = "";
                }
            }else {
                tv_ck_sp.setText("选择商品");
                ckIds = "";
            }
            // "no" means the card selection was cleared, so the card lists are emptied and the
            // total is computed from the three costs and the store credit alone.
            if ("no".equals(isCard)) {
                ids.clear();
                amounts.clear();
                names.clear();
                typeIds.clear();
                tv_red_name.setText("选择卡券");
                DecimalFormat df = new DecimalFormat("######0.00");
                if (!TextUtils.isEmpty(payDiscount) && !payDiscount.equals("0") && !payDiscount.equals("0.0") && !payDiscount.equals("0.00")) {
                    ll_gs_zk.setVisibility(View.VISIBLE);
                    tv_zk.setText(payDiscount + "折");
                    // The store credit reduces only the material cost and stops at zero. Example:
                    // materialCost 50 and ckMoney 80 give s = 0, and the other 30 is not applied
                    // to other fees.
                    double s = Double.parseDouble(materialCost) - Double.parseDouble(ckMoney);
                    if (s < 0) {
                        s = 0;
                    }
                    // Example: hourCost 100, s 30, otherCost 20, discount "8" gives 100 + 30 + 20
                    // − (100 − 80) = 130.
                    sjFkje = Double.parseDouble(hourCost) + s + Double.parseDouble(otherCost) - (Double.parseDouble(hourCost) - Double.parseDouble(hourCost) * (Double.parseDouble(payDiscount) / 10));
                    if(sjFkje < 0){
                        sjFkje = 0;
                    }
                    tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                } else {
                    ll_gs_zk.setVisibility(View.GONE);
                    double s = Double.parseDouble(materialCost) - Double.parseDouble(ckMoney);
                    if (s < 0) {
                        s = 0;
                    }
                    sjFkje = Double.parseDouble(hourCost)+s + Double.parseDouble(otherCost) ;
                    if(sjFkje < 0){
                        sjFkje = 0;
                    }
                    tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                }
                // The card rows are removed because no cards are selected; the store item rows are
                // added again further down.
                ll_card_dk.removeAllViews();
                ll_card_gsf.removeAllViews();
                ll_card_other.removeAllViews();
                tv_sj_je.setText("￥" + df.format(sjFkje));
            } else {
                //类型id为1是工时费抵用券，2是材料费抵用券，3是其他费用抵用券
                ids.clear();
                // The lists are emptied before being refilled from values, so a card list returned
                // a second time replaces the previous one instead of adding to it.
                amounts.clear();
                names.clear();
                typeIds.clear();
                tv_red_name.setText("选择卡券");

                ll_card_dk.removeAllViews();
                ll_card_gsf.removeAllViews();
                ll_card_other.removeAllViews();
                // A non-"no" isCard with no card values is computed exactly like the "no" case.
                if(TextUtils.isEmpty(values)){
                    DecimalFormat df = new DecimalFormat("######0.00");
                    if (!TextUtils.isEmpty(payDiscount) && !payDiscount.equals("0") && !payDiscount.equals("0.0") && !payDiscount.equals("0.00")) {
                        ll_gs_zk.setVisibility(View.VISIBLE);
                        tv_zk.setText(payDiscount + "折");
                        double s = Double.parseDouble(materialCost) - Double.parseDouble(ckMoney);
                        if (s < 0) {
                            s = 0;
                        }
                        sjFkje = Double.parseDouble(hourCost) + s + Double.parseDouble(otherCost) - (Double.parseDouble(hourCost) - Double.parseDouble(hourCost) * (Double.parseDouble(payDiscount) / 10));
                        if(sjFkje < 0){
                            sjFkje = 0;
                        }
                        tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                    } else {
                        ll_gs_zk.setVisibility(View.GONE);
                        double s = Double.parseDouble(materialCost) - Double.parseDouble(ckMoney);
                        if (s < 0) {
                            s = 0;
                        }
                        sjFkje = Double.parseDouble(hourCost)+s +  Double.parseDouble(otherCost) ;
                        if(sjFkje < 0){
                            sjFkje = 0;
                        }
                        tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                    }
                    tv_sj_je.setText("￥" + df.format(sjFkje));
                }else{
                    //每张卡券格式：id-金额-名称-类型id，以空格分隔
                    String[] split = values.split(" ");
                    ll_card_dk.removeAllViews();
                    ll_card_gsf.removeAllViews();
                    ll_card_other.removeAllViews();
                    // Sum of all selected card amounts, used only for the "元抵用券" label; the total
                    // below subtracts cards per fee type instead.
                    double qubao = 0;
                    for (int i = 0; i < split.length; i++) {
                        // Each token needs at least four dash-separated parts, e.g.
                        // "12-5.00-name-1" gives id 12, amount 5.00, the name and type 1; a token
                        // with fewer parts throws ArrayIndexOutOfBoundsException.
                        String[] datas = split[i].split("-");
                        ids.add(datas[0]);
                        amounts.add(datas[1]);
                        names.add(datas[2]);
                        typeIds.add(datas[3]);
                        qubao += Double.parseDouble(datas[1]);
                        View inflate = View.inflate(this, R.layout.item_card_info, null);
                        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
                        tv_name.setText(datas[2]);
                        tv_money.setText("-" + datas[1]);
                        // Type "1" rows go to the hour-fee box and "2" to the material box; every
                        // other type, including unknown ones, is shown in the other-fee box.
                        if (datas[3].equals("1")) {
                            ll_card_gsf.addView(inflate);
                        } else if (datas[3].equals("2")) {
                            ll_card_dk.addView(inflate);
                        } else {
                            ll_card_other.addView(inflate);
                        }
                    }
                    DecimalFormat df = new DecimalFormat("######0.00");

                    tv_red_name.setText(df.format(qubao) + "元抵用券");
                    Double hourFee = Double.parseDouble(hourCost);
                    Double materialFee = Double.parseDouble(materialCost);
                    Double otherFee = Double.parseDouble(otherCost);


                    // Each card is subtracted from the fee of its own type. A type other than 1, 2
                    // or 3 is displayed above but reduces no fee.
                    for (int i = 0; i < typeIds.size(); i++) {
                        if (typeIds.get(i).equals("1")) {
                            hourFee = hourFee - Double.parseDouble(amounts.get(i));
                        } else if (typeIds.get(i).equals("2")) {
                            materialFee = materialFee - Double.parseDouble(amounts.get(i));
                        } else if (typeIds.get(i).equals("3")) {
                            otherFee = otherFee - Double.parseDouble(amounts.get(i));
                        }
                    }
                    // Each fee is clamped separately, so a card larger than its own fee does not
                    // reduce any other fee.
                    if (hourFee < 0) {
                        hourFee = 0.0;
                    }
                    if (otherFee < 0) {
                        otherFee = 0.0;
                    }
                    // The store credit is applied after the material cards and then clamped.
                    // Example: materialCost 50, a 20 material card and ckMoney 40 give −10, which
                    // becomes 0.
                    materialFee = materialFee - Double.parseDouble(ckMoney);
                    if (materialFee < 0) {
                        materialFee = 0.0;
                    }
                    if (!TextUtils.isEmpty(payDiscount) && !payDiscount.equals("0") && !payDiscount.equals("0.0") && !payDiscount.equals("0.00")) {
                        ll_gs_zk.setVisibility(View.VISIBLE);
                        tv_zk.setText(payDiscount + "折");
                        // The discount applies to the hour fee left after cards. Example: hourFee
                        // 60, discount "8", materialFee 10, otherFee 5 give 48 + 10 + 5 = 63.
                        sjFkje = Double.valueOf(hourFee * (Double.parseDouble(payDiscount) / 10)) + materialFee + otherFee;
                        tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                    } else {
                        ll_gs_zk.setVisibility(View.GONE);
                        sjFkje = hourFee + materialFee + otherFee;
                        if (sjFkje < 0){
                            sjFkje = 0;
                        }
                        tv_yh_money.setText("优惠￥" + df.format(Double.parseDouble(amount) - sjFkje));
                    }
                    tv_sj_je.setText("￥" + df.format(sjFkje));
                }

            }
            // The store item rows go into ll_card_dk, the same box as material cards, and are
            // added only after both branches above have cleared it; adding them earlier would let
            // that clearing remove them.
            if (!TextUtils.isEmpty(strNames)){
                //每件商品格式：数量-金额-名称，以逗号分隔
                String[] split = strNames.split(",");
                for (int i = 0; i < split.length; i++) {
                    String[] spl = split[i].split("-");
                    // One row is added per unit, so "2-15-name" adds two rows showing "-15"; a
                    // count of 0 adds none, and a non-numeric count throws NumberFormatException.
                    for (int j = 0; j < Integer.parseInt(spl[0]); j++) {
                        View inflate = View.inflate(this, R.layout.item_card_info, null);
                        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
                        tv_name.setText(spl[2]);
                        tv_money.setText("-" + spl[1]);
                        ll_card_dk.addView(inflate);
                    }
                }
            }

        }
    }

    /**
     * These four lists run in parallel: index i in each describes the same card. They are filled
     * only in onStart, and ids becomes redPackerIds in the upload.
     */
    List<String> ids = new ArrayList<>();
    List<String> amounts = new ArrayList<>();
    List<String> names = new ArrayList<>();
    List<String> typeIds = new ArrayList<>();

    @OnClick({R.id.ll_select_card, R.id.ib_close, R.id.ll_select_pay, R.id.tv_pay_,R.id.ll_select_ck})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_pay:
                showSelectServerType();
                break;
            case R.id.ll_select_card:
                arguments.put("orderId", orderId);
                startActivity(new Intent(this, V1YhCardActivity.class));
                break;
            case R.id.ll_select_ck:
                arguments.put("orderId", orderId);
                startActivity(new Intent(this, SelectCkActivity.class));
                break;
            case R.id.tv_pay_:
                // Only balance payment is checked locally, against the last balance received; the
                // other methods go straight to the amount upload.
                if (payType == 2) {
                    if (sjFkje > balance) {
                        ToastUtils.showToast("余额不足，请充值");
                        return;
                    }
                }
                // Payment never starts here; upPayAmount is sent first, and its success response
                // in RequestData starts the chosen payment method.
                upPayAmountFormServer();
                break;
        }
    }

    /**
     * Starts at 0. The shop info response changes it to 1 when the shop has isAlipay "2", and
     * RequestData changes it to 2 when the amount is 0 or less.
     */
    public int payType = 0;     //服务订单支付方式。
    //    0，支付宝。
    //    1，现金支付。
    //    2，余额支付。
    //    3，微信支付。

    private void cashPayFormServer() {
        // Called only from RequestData after upPayAmount succeeds with payType 1; its CashPayBean
        // response opens the receipt screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//order/cashPay");
        map.put("id", orderId);
        HttpManager.post(map, CashPayBean.class, this);
    }


    private void getAccountInfoFormServer() {
        // The balance from this response fills the popup label and the check made before a balance
        // payment.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }
    /**
     * Sends the same two-decimal amount the user sees, together with the card and store selections
     * made in onStart.
     */
    private void upPayAmountFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//order/upPayAmount");
        map.put("id", orderId);
        DecimalFormat df = new DecimalFormat("######0.00");
        map.put("payAmount", df.format(sjFkje));
        String ds = "";
        // Card ids are joined with commas, e.g. ["3", "7"] → "3,7"; with no cards an empty string
        // is sent.
        if (ids.size()>0){
            for (int i = 0; i < ids.size(); i++) {
                if (i ==0){
                    ds = ids.get(i);
                }else {
                    ds = ds+","+ids.get(i);
                }
            }
            map.put("redPackerIds", ds);
        }else map.put("redPackerIds", "");
        map.put("payAmount", df.format(sjFkje));
        map.put("storeIds",ckIds);
        HttpManager.post(map, UpPayAmountBean.class, this);
    }

    /**
     * The popup is built once and then reused. Its option visibility and balance label are set
     * only at that first build, so shipInfo or balance values arriving later do not change an
     * already built popup.
     */
    PopupWindow pop;
    /**
     * Null until the shop info response arrives; both the popup options and the Alipay path check
     * it before use.
     */
    GetMyShopInfoBean shipInfo;

    private void showSelectServerType() {
        if (pop == null) {
            View inflate = View.inflate(this, R.layout.dialog_pay_selct, null);
            pop = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            LinearLayout ll_alipay_pay = (LinearLayout) inflate.findViewById(R.id.ll_alipay_pay);
            LinearLayout ll_money_pay = (LinearLayout) inflate.findViewById(R.id.ll_money_pay);
            LinearLayout ll_account_pay = (LinearLayout) inflate.findViewById(R.id.ll_account_pay);
            LinearLayout ll_wx_pay = (LinearLayout) inflate.findViewById(R.id.ll_wx_pay);
            if (shipInfo != null) {
                // A shop value of "2" hides that payment option; any other value, or no shipInfo
                // at all, leaves it visible.
                if ("2".equals(shipInfo.resultData.isAlipay)) {
                    ll_alipay_pay.setVisibility(View.GONE);
                }
                if ("2".equals(shipInfo.resultData.isWebchat)) {
                    ll_wx_pay.setVisibility(View.GONE);
                }
            }
            TextView tv_banlce = (TextView) inflate.findViewById(R.id.tv_banlce);
            // The raw double is concatenated without formatting, so 12.5 shows as "￥12.5".
            tv_banlce.setText("￥" + balance);
            // Each option sets payType, updates both labels and dismisses the popup; the dismiss
            // listener then restores the window brightness.
            ll_wx_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 3;
                    tvPayType.setText("微信支付");
                    tv_pay_.setText("微信支付");
                    pop.dismiss();
                }
            });
            ll_account_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 2;
                    tvPayType.setText("账号余额");
                    tv_pay_.setText("余额支付");
                    pop.dismiss();
                }
            });
            ll_money_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 1;
                    tvPayType.setText("现金支付");
                    tv_pay_.setText("现金支付");
                    pop.dismiss();
                }
            });
            ll_alipay_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payType = 0;
                    tvPayType.setText("支付宝");
                    tv_pay_.setText("立即支付");
                    pop.dismiss();

                }
            });
            ColorDrawable dw = new ColorDrawable(0xb0000000);       //设置弹出窗体的背景
            pop.setBackgroundDrawable(dw);
            // Together with the background drawable set above, these settings let a touch outside
            // the popup dismiss it.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // The window is dimmed before the popup is shown, and onDismiss sets it back to 1 so
            // the dimming is undone however the popup closes.
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Changes the alpha of the whole activity window, which is how the content behind the popup is
     * dimmed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof GetAvailableRedPackerBean) {
                GetAvailableRedPackerBean bean = (GetAvailableRedPackerBean) baseBean;
                if(bean != null && bean.resultData != null) {
                    tv_kykj_num.setText(bean.resultData.size() + "张可用");
                }
            } else if (baseBean instanceof UpPayAmountBean) {
                // A total of zero or less is always settled by balance payment, so no external
                // payment is opened for a zero amount.
                if (sjFkje <=0.0){
                    payType = 2;
                }
                if (payType == 0) {
                    if (shipInfo != null) {
                        Alipay alipay = new Alipay(this, this);
                        // PARTNER and SELLER are assigned on the Alipay class itself, while the
                        // public key is set on this instance.
                        Alipay.PARTNER = shipInfo.resultData.alipayAppId;
                        Alipay.SELLER = shipInfo.resultData.alipay;
                        alipay.RSA_PUBLIC = shipInfo.resultData.alipayPublicKey;

                        MyOrderBean.MyOrder myOrder = new MyOrderBean.MyOrder();
                        // The order number is "AS" followed by orderId, the same value given to
                        // the WeChat payment.
                        myOrder.orderNumber = "AS" + orderId;
                        myOrder.proName = "我是测试数据";
                        // The Alipay price is the unformatted double, e.g. "130.0", while the
                        // WeChat amount below is formatted to two decimals.
                        myOrder.countPrice = sjFkje + "";
                        myOrder.alipayNotifyUrl = "http://203.0.113.10:8080/notify";
                        myOrder.paymentType = 1;
                        alipay.startPay(myOrder);
                    } else {
                        ToastUtils.showToast("支付宝信息获取失败请稍后再试");
                    }
                } else if (payType == 1) {
                    cashPayFormServer();
                } else if (payType == 2) {
                    balancePayFormServer();
                } else if (payType == 3) {
                    WxPay wxPay = new WxPay(this);
                    WxBean wxBean = new WxBean("汽车保养", "AS" + orderId, new DecimalFormat("######0.00").format(sjFkje));
                    wxPay.statPay(wxBean);
                }
            } else if (baseBean instanceof GetMyShopInfoBean) {
                // If the shop disallows Alipay, the default method switches to cash; only the
                // payment-type label is updated here, not the pay button text.
                shipInfo = (GetMyShopInfoBean) baseBean;
                if ("2".equals(shipInfo.resultData.isAlipay)) {
                    payType = 1;
                    tvPayType.setText("现金支付");
                }
            } else if (baseBean instanceof CashPayBean) {
                // Cash success writes the same receipt keys as the other payment paths before
                // opening OkPayActivity and closing this screen.
                arguments.put("payMoney", sjFkje + "");
                arguments.put("id", orderId);
                arguments.put("payType", "现金支付");
                arguments.put("type", payType + "");
                arguments.put("createTime", createTime);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date data = new Date();
                arguments.put("payTime", format.format(data));
                arguments.put("name", name);
                arguments.put("shopName", shopName);
                arguments.put("pic", pic);
                startActivity(new Intent(this, OkPayActivity.class));
                finish();
            } else if (baseBean instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) baseBean;
                // The balance is only replaced when a non-empty value arrives, so an empty
                // response keeps the previous value.
                if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.balance))
                    balance = Double.parseDouble(bean.resultData.balance);

            } else if (baseBean instanceof BalancePayBean) {
                arguments.put("payMoney", sjFkje + "");
                arguments.put("id", orderId);
                arguments.put("payType", "余额支付");
                arguments.put("type", payType + "");
                arguments.put("createTime", createTime);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date data = new Date();
                arguments.put("payTime", format.format(data));
                arguments.put("name", name);
                arguments.put("shopName", shopName);
                arguments.put("pic", pic);
                startActivity(new Intent(this, OkPayActivity.class));
                finish();
            }else if (baseBean instanceof UsableStoreBean) {
                UsableStoreBean bean = (UsableStoreBean) baseBean;
                int num = 0;
                // Counts the items in every group, e.g. groups of 3 and 2 show "5件可用".
                for (int i = 0; i < bean.resultData.size(); i++) {
                    num+=bean.resultData.get(i).storeList.size();
                }
                tv_ck_num.setText(num+"件可用");
            }
        }
    }

    private void balancePayFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.host.example:9090//order/balancePay");
        map.put("id", orderId);
        HttpManager.post(map, BalancePayBean.class, this);
    }

    @Override
    public void onSuccess(String msg) {
        arguments.put("payMoney", sjFkje + "");
        arguments.put("type", payType + "");
        arguments.put("id", orderId);
        arguments.put("payType", "支付宝支付");
        arguments.put("createTime", createTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date data = new Date();
        arguments.put("payTime", format.format(data));
        arguments.put("name", name);
        arguments.put("shopName", shopName);
        arguments.put("pic", pic);
        startActivity(new Intent(this, OkPayActivity.class));
        finish();
    }

    @Override
    public void onFailure(PayResult payResult) {
        // Result status "6001" shows the cancelled message; every other status shows the generic
        // failure message.
        if("6001".equals(payResult.getResultStatus()))
            ToastUtils.showToast("支付已取消 ");
        else
            ToastUtils.showToast("支付失败");
    }
}
