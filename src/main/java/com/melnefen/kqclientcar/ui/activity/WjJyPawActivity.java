/*
 * Resets the trade password with an SMS code sent to the logged-in account's name. tv_get_code
 * asks the server for a code and, on success, starts a 60-step countdown that blocks further
 * requests. bu_postion_ validates the inputs and posts the hashed new password. RequestData
 * handles both replies, and the Handler-driven runnable shares getCodeTime and isLodingCode with
 * onClick.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetForgetTfwdCodeBean;
import com.melnefen.kqclientcar.bean.ResetTradePwdBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 忘记交易密码：短信验证码重置
 */
public class WjJyPawActivity extends BaseActivity implements HttpManager.Requester {
    /**
     * Created with the activity, so the countdown runs on the main thread and can update
     * tvGetCode.
     */
    Handler hander = new Handler();
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_one_pas)
    EditText etOnePas;
    @Bind(R.id.et_two_pas)
    EditText etTwoPas;
    String mobile;

    @Override
    public int getResID() {
        return R.layout.activity_wjjy_paw;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记交易密码");
        // The login name is used as the mobile number for the code request.
        mobile = App.instance.user.resultData.loginName;
        tvNumber.setText(mobile);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.tv_get_code, R.id.bu_postion_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_get_code:
                // Taps are ignored while the countdown runs; the flag is set only once the server
                // confirms the code was sent.
                if (!isLodingCode) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", ServerConstants.GET_FORGET_TPWD_CODE);
                    map.put("mobile", mobile);
                    HttpManager.post(map, GetForgetTfwdCodeBean.class, this);
                }
                break;
            case R.id.bu_postion_:
                resetTradePwdFormServer();
                break;
        }
    }

    private void resetTradePwdFormServer() {
        String code = etCode.getText().toString();
        String once = etOnePas.getText().toString();
        String two = etTwoPas.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
        } else if (once.length() != 6) {
            ToastUtils.showToast("请输入合法的交易密码");
        } else if (!once.equals(two)) {
            ToastUtils.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.RESET_TRADE_PWD);
            map.put("code", code);
            // Md5.GetMD5Code is applied twice to the password before it is sent.
            map.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(two)));
            HttpManager.post(map, ResetTradePwdBean.class, this);
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetForgetTfwdCodeBean) {
                ToastUtils.showToast("验证码获取成功");
                getCodeTime = 60;
                isLodingCode = true;
                // The first tick comes one second later and shows 59.
                hander.postDelayed(runnable, 1000);
            } else if (in instanceof ResetTradePwdBean) {
                ToastUtils.showToast("重置成功");
                finish();
            }
        }
    }

    int getCodeTime = -1;
    boolean isLodingCode = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getCodeTime > 0) {
                // Pre-decrement: starting from 60, the ticks show 59 down to 0, and the tick after
                // 0 re-enables the button, about 61 seconds in all.
                tvGetCode.setText("(" + --getCodeTime + "s)重新获取");
                hander.postDelayed(this, 1000);
            } else {
                isLodingCode = false;
                tvGetCode.setText("重新获取");
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps it from touching tvGetCode after the activity is
        // gone.
        hander.removeCallbacks(runnable);
        super.onDestroy();
    }
}
