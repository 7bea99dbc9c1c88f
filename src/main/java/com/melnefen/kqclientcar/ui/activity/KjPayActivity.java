/*
 * Runs a pay-to-shop screen: it loads the account balance and the shop's name and picture, takes
 * an amount, asks for a six-digit trade password and then sends the payment. Every server call
 * goes through HttpManager.post with this activity as the Requester, and each reply comes back to
 * RequestData, which branches on the reply's bean class. The steps run in a fixed order. The pay
 * button opens the password overlay, the sixth typed character triggers password verification, and
 * only a successful verification sends the pay request; a successful payment opens
 * AddPayOkActivity. The user-info check in onStart interrupts the flow with a dialog when no trade
 * password is set.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.bean.UserAccountPayBean;
import com.melnefen.kqclientcar.bean.YzTradePwdBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description :    支付页面
 */

public class KjPayActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_account_ye)
    TextView tvAccountYe;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.bu_postion_pay)
    Button buPostionPay;
    @Bind(R.id.img_cancel)
    ImageView imgCancel;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_pass1)
    TextView tvPass1;
    @Bind(R.id.tv_pass2)
    TextView tvPass2;
    @Bind(R.id.tv_pass3)
    TextView tvPass3;
    @Bind(R.id.tv_pass4)
    TextView tvPass4;
    @Bind(R.id.tv_pass5)
    TextView tvPass5;
    @Bind(R.id.tv_pass6)
    TextView tvPass6;
    @Bind(R.id.et_pas)
    EditText etPas;
    @Bind(R.id.linear_pass)
    LinearLayout linearPass;
    @Bind(R.id.fl_yz_pws)
    View fl_yz_pws;
    @Bind(R.id.rv_phont)
    RoundImageView rv_phont;
    /**
     * Both dialogs are held in fields so the button listeners passed into DialogUtils can reach
     * the dialog that the call returns and cancel it when clicked.
     */
    AlertDialog alertDialog;
    AlertDialog dialog;

    @Override
    public int getResID() {
        return R.layout.activity_kj_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付");
    }

    /**
     * 支付接口调用
     */
    private void getUserAccountFormServer() {
        // Reached only from RequestData after the trade password has been verified. The amount is
        // read again from etMoney at this point rather than carried over from the pay click.
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("请输入支付金额");
        } else {

            // The pay button stays disabled until RequestData re-enables it, which happens on any
            // reply, not just the pay reply.
            buPostionPay.setEnabled(false);
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carpay.example:9090//userAccount/pay");
            // The amount is sent as typed, e.g. "50" or "12.5"; the only check here is that it is
            // not empty.
            map.put("amount", money);
            HttpManager.post(map, UserAccountPayBean.class, this);
        }
    }

    /**
     * 网络请求账户余额
     */
    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carpay.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    /**
     * 网络请求获取用户信息
     */
    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carpay.example:9090//user/getUserInfo");
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    /**
     * 网络请求获取商家个人信息
     */
    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carpay.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the screen returns to the foreground. Coming back from
        // SetTradePwdActivity therefore re-queries the user and shows the no-password dialog only
        // if isTradePwd is still "2".
        getUserInfoFormServer();
    }

    @Override
    public void initData() {
        // Balance and shop info are requested once here; each reply fills its own views in
        // RequestData.
        getAccountInfoFormServer();
        getShopInfoFormServer();
    }

    @Override
    public void initListenner() {
        etPas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All six cells are cleared first and then refilled from the full text, so
                // deletions shrink the display too: text "123" fills cells 1 to 3 and leaves 4 to
                // 6 blank.
                tvPass1.setText("");
                tvPass2.setText("");
                tvPass3.setText("");
                tvPass4.setText("");
                tvPass5.setText("");
                tvPass6.setText("");
                String string = etPas.getText().toString();
                for (int i = 0; i < string.length(); i++) {
                    switch (i) {
                        case 0:
                            tvPass1.setText(string.charAt(i) + "");
                            break;
                        case 1:
                            tvPass2.setText(string.charAt(i) + "");
                            break;
                        case 2:
                            tvPass3.setText(string.charAt(i) + "");
                            break;
                        case 3:
                            tvPass4.setText(string.charAt(i) + "");
                            break;
                        case 4:
                            tvPass5.setText(string.charAt(i) + "");
                            break;
                        // Reaching index 5 means six characters are present: the overlay is
                        // hidden, verification is sent and the keyboard is hidden. Characters past
                        // the sixth fall to default and are not shown. Any change that leaves six
                        // or more characters passes through this case again and sends another
                        // verification.
                        case 5:
                            tvPass6.setText(string.charAt(i) + "");
                            fl_yz_pws.setVisibility(View.GONE);
                            yzTradePwdForServer();
                            showKeyboard(false);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 交易密码校验接口
     */
    private void yzTradePwdForServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carpay.example:9090//userAccount/yzTradePwd");
        // The password is MD5-hashed twice before it goes into the request map; the plain digits
        // are not sent.
        map.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(etPas.getText().toString())));
        HttpManager.post(map, YzTradePwdBean.class, this);
    }

    /**
     * Bound to three views; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.ib_close, R.id.bu_postion_pay, R.id.img_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion_pay:
                // The amount is checked before the password step, so an empty amount is rejected
                // without asking for a password.
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入支付金额");
                } else {
                    tvPass1.setText("");
                    tvPass2.setText("");
                    tvPass3.setText("");
                    tvPass4.setText("");
                    tvPass5.setText("");
                    tvPass6.setText("");
                    // Resets the hidden input so characters from an earlier attempt do not count
                    // toward the six.
                    etPas.setText("");
                    fl_yz_pws.setVisibility(View.VISIBLE);
                    // Shows the amount with a currency sign, e.g. "50" becomes "￥50".
                    tvPayMoney.setText("￥" + money);
                    showKeyboard(true);
                }
                break;
            case R.id.img_cancel:
                // Cancel only hides the overlay; the typed characters stay in etPas until the next
                // pay click clears them.
                fl_yz_pws.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * true focuses etPas and shows the keyboard after a 300 ms delay; false hides the keyboard at
     * once using etPas's window token.
     */
    private void showKeyboard(final boolean falg) {
        if (falg) {
            etPas.requestFocus();
            Timer timer = new Timer();
            // A new Timer is created on each call, and its single task runs once after 300 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etPas, InputMethodManager.SHOW_FORCED);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 300);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etPas.getWindowToken(), 0); //隐藏键盘
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // This runs before any branching, so every reply, success or failure and of any bean type,
        // unlocks the pay button.
        buPostionPay.setEnabled(true);
        if (HttpManager.isSuccee(in)) {
            // The balance is shown twice: with the 元 suffix in tvAccountYe and bare in tvAccount.
            // An empty or missing balance leaves both unchanged.
            if (in instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) in;
                if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.balance)) {
                    tvAccountYe.setText(bean.resultData.balance + "元");
                    tvAccount.setText(bean.resultData.balance);
                }
            } else if (in instanceof UserAccountPayBean) {
                // Writes type "2" and the paid amount into the inherited arguments map, then opens
                // the success page and closes this one.
                arguments.put("type", "2");
                arguments.put("money", etMoney.getText().toString());
                startActivity(new Intent(this, AddPayOkActivity.class));
                finish();
            } else if (in instanceof GetUserInfoBean) {
                String isTrade = ((GetUserInfoBean) in).resultData.isTradePwd;
                // Only the value "2" shows the dialog. Its first button closes this screen; its
                // second opens SetTradePwdActivity and leaves this one open.
                if ("2".equals(isTrade)) {
                    dialog = DialogUtils.showNoTwdDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                            dialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(KjPayActivity.this, SetTradePwdActivity.class));
                            dialog.cancel();
                        }
                    });
                }
            } else if (in instanceof YzTradePwdBean) {
                // Only a successful password check starts the actual payment.
                getUserAccountFormServer();
                MobclickAgent.onEvent(this, "支付功能发起");    //统计支付发起
            } else if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;
                if (bean.resultData != null) {
                    tv_shop_name.setText(bean.resultData.name);
                    // The shop picture loads only when a URL is present; Picasso shows the default
                    // avatar until the image arrives.
                    if (!TextUtils.isEmpty(bean.resultData.pic)) {
                        Picasso.with(this).load(bean.resultData.pic).placeholder(R.mipmap.sc_avatardefault).into(rv_phont);
                    }
                }
            }
        } else {
            // Only a failed password check gets a reaction here. Failed balance, shop, user-info
            // or pay requests cause no UI change besides the re-enabled button.
            if (in instanceof YzTradePwdBean) {
                // The first button opens WjJyPawActivity. The second resets the six cells and the
                // hidden input, then reopens the overlay with the keyboard so the password can be
                // typed again.
                alertDialog = DialogUtils.showPaydDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(KjPayActivity.this, WjJyPawActivity.class));
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvPass1.setText("");
                        tvPass2.setText("");
                        tvPass3.setText("");
                        tvPass4.setText("");
                        tvPass5.setText("");
                        tvPass6.setText("");
                        etPas.setText("");
                        fl_yz_pws.setVisibility(View.VISIBLE);
                        showKeyboard(true);
                        alertDialog.cancel();
                    }
                });
            }
        }
    }
}
