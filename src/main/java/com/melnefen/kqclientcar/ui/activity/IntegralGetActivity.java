/*
 * Shows a screen with a fixed title, a close button that finishes it, and five rows that each open
 * a different activity. The layout comes from getResID, initView sets the title, and initData and
 * initListenner do nothing. Clicks arrive through the binder: ib_close calls the no-argument
 * onClick, while the rows call onClick(View), which switches on the view id.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

public class IntegralGetActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getResID() {
        return R.layout.activity_integreal_get;
    }

    @Override
    public void initView() {
        tvTitle.setText("积分赚取");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.ll_shop, R.id.ll_sign, R.id.ll_wd, R.id.ll_yy, R.id.ll_xs})
    public void onClick(View view) {
        // An id outside the five cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_shop:
                startActivity(new Intent(this,ShopCenterActivity.class));
                break;
            case R.id.ll_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.ll_wd:
                startActivity(new Intent(this,TechnicalAnswerActivity.class));
                break;
            case R.id.ll_yy:
                startActivity(new Intent(this,AddBespeakActivity.class));
                break;
            case R.id.ll_xs:
                startActivity(new Intent(this,XsRwActivity.class));
                break;
        }
    }
}
