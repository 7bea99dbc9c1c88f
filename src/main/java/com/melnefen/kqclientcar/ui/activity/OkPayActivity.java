/*
 * Shows a service-order payment receipt whose values all arrive in arguments. initView reads every
 * key, fills the views, then clears arguments so none of the values carry into later screens.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.squareup.picasso.Picasso;

//服务订单支付结果，数据由LinePayActivity、V1LinePayActivity放入arguments
public class OkPayActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order)
    TextView tvOrder;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_pay_time)
    TextView tvPayTime;

    @Override
    public int getResID() {
        return R.layout.activity_ok_pay;
    }

    @Override
    public void initView() {
        tvTitle.setText("支付结果");
        String payType = arguments.get("payType");
        // Only the exact string 现金支付 gives the pending-review state; any other pay type, including
        // none, reads as paid.
        tvState.setText("现金支付".equals(payType) ? "现金支付待审核" : "支付成功");
        tvMoney.setText("￥" + arguments.get("payMoney"));
        tvPayType.setText(payType);
        tvOrder.setText(arguments.get("id"));
        tvCreateTime.setText(arguments.get("createTime"));
        tvPayTime.setText(arguments.get("payTime"));
        tvShopName.setText(arguments.get("shopName"));
        tvName.setText("服务顾问：" + arguments.get("name"));
        // Picasso rejects an empty path, so an empty or missing pic goes straight to the default
        // avatar.
        if (!TextUtils.isEmpty(arguments.get("pic"))) {
            Picasso.with(this).load(arguments.get("pic")).placeholder(R.mipmap.sc_avatardefault).into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.sc_avatardefault);
        }
        // Must stay after the last arguments.get above; it also removes any other keys held in the
        // map.
        arguments.clear();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.bu_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_order:
                startActivity(new Intent(this, V1MyBespokeActivity.class));
                // Finishing after opening the appointment list keeps this receipt off the back
                // stack.
                finish();
                break;
        }
    }
}
