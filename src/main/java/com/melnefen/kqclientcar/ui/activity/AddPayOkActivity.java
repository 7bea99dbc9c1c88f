/*
 * Shows the result screen after a top-up or payment. initView reads type and money from the launch
 * arguments, prefixes the amount with a yuan sign and picks the title and status text. Both
 * buttons simply close the screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

public class AddPayOkActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    @Override
    public int getResID() {
        return R.layout.activity_add_pay_ok;
    }

    @Override
    public void initView() {
        String type = arguments.get("type");
        String money = arguments.get("money");
        // For example, money "50" is shown as "￥50"; a null value would show as the text null
        // after the sign.
        tvMoney.setText("￥" + money);

        // Only type "1" counts as a top-up; any other value, including none, is shown as a
        // payment.
        if ("1".equals(type)) {
            tvTitle.setText("充值结果");
            tvState.setText("充值成功");
        } else {
            tvTitle.setText("支付结果");
            tvState.setText("支付成功");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.bu_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close://返回
                finish();
                break;
            case R.id.bu_postion://确认
                finish();
                break;
        }
    }
}
