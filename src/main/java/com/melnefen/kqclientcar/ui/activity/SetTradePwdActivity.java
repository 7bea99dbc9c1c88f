/*
 * Screen for setting a six-character trade password that is typed twice. The generated binder
 * routes clicks to onClick, where the submit button runs local checks in setTradePwdFormServer
 * and, if they pass, posts the twice-hashed value through HttpManager with this activity as the
 * requester. RequestData then closes the screen once the server reports success for a
 * SetTradePwdBean reply.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.SetTradePwdBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

public class SetTradePwdActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_one_pas)
    EditText etOnePas;
    @Bind(R.id.et_two_pas)
    EditText etTwoPas;
    @Bind(R.id.bu_postion_)
    Button buPostion;

    @Override
    public int getResID() {
        return R.layout.activity_set_trade_pwd;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置交易密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * Both ids are wired by the generated binder; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.ib_close, R.id.bu_postion_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion_:
                setTradePwdFormServer();
                break;

        }
    }

    private void setTradePwdFormServer() {
        String once = etOnePas.getText().toString();
        String two = etTwoPas.getText().toString();

        // Checks stop at the first failure: empty input, then a length other than 6 (so "12345" or
        // "1234567" is rejected), then a mismatch with the second field; only the first field's
        // length is tested, and the equality check covers the second.
        if (TextUtils.isEmpty(once)) {
            ToastUtils.showToast("交易密码不能为空");
        } else if (once.length() != 6) {
            ToastUtils.showToast("请输入合法的交易密码");
        } else if (!once.equals(two)) {
            ToastUtils.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // MD5 is applied to the result of MD5, and the same map carries the endpoint under the
            // url key next to the form field.
            map.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(two)));
            map.put("url", " https://api.carapp.example:9090//user/setTradePwd");
            HttpManager.post(map, SetTradePwdBean.class, this);
        }
    }


    @Override
    public void RequestData(BaseBean in) {
        // Only a successful reply of type SetTradePwdBean closes the screen; a failed reply leaves
        // the user on the form with both fields unchanged.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof SetTradePwdBean) {
                ToastUtils.showToast("设置成功");
                finish();
            }

        }
    }
}
