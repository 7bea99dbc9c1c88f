/*
 * Displays the user's account balance and links to the payment, balance detail and top-up screens.
 * initData posts an account-info request, and RequestData writes the returned balance into tvYe.
 * Each button click only opens another activity or closes this one.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import java.util.HashMap;

public class YeDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ye_jl)
    TextView tvYeJl;
    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.bu_add)
    Button buAdd;
    @Bind(R.id.bu_pay)
    Button buPay;

    @Override
    public int getResID() {
        return R.layout.activity_ye_detal;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getAccountInfoFormServer();//获取账户余额
    }

    /**
     * 获取账户余额
     */
    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint address is passed in the parameter map under the key url, with no other
        // parameters. AccountInfoBean is the type that RequestData later checks for.
        map.put("url", " https://api.carclient.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    @Override
    public void initListenner() {


    }


    @OnClick({R.id.ib_close, R.id.bu_pay, R.id.tv_ye_jl, R.id.bu_add})
    public void onClick(View view) {
        // Each case except ib_close starts a new activity on top of this one, and ib_close
        // finishes this activity. The balance is not reloaded on return, because the fetch is
        // called only from initData.
        switch (view.getId()) {
            case R.id.ib_close://关闭页面
                finish();
                break;
            case R.id.bu_pay://快捷支付
                startActivity(new Intent(YeDetalActivity.this, KjPayActivity.class));
                break;
            case R.id.tv_ye_jl://明细
                startActivity(new Intent(YeDetalActivity.this, AccountDetalActivity.class));
                break;
            case R.id.bu_add://充值
                startActivity(new Intent(YeDetalActivity.this, AddAccountActivity.class));
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed responses leave the balance text unchanged.
        if (!HttpManager.isSuccee(in)) {
            return;
        }
        if (in instanceof AccountInfoBean) {
            AccountInfoBean bean = (AccountInfoBean) in;
            if (bean != null) {
                if (bean.resultData != null) {
                    String balance = bean.resultData.balance;
                    // A null or empty balance also leaves the previous text in place, so the view
                    // is never blanked by an empty server value.
                    if (!TextUtils.isEmpty(balance)) {
                        tvYe.setText(balance);
                    }
                }
            }

        }
    }
}
