/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password typed twice. Both requests go through HttpManager.post with
 * this activity as the Requester, and RequestData tells the replies apart by their bean type. A
 * successful code reply starts a once-a-second countdown on the shared static handler, which
 * blocks new code requests until it ends. A successful reset wipes the stored session and closes
 * the screen, and onDestroy cancels any pending countdown tick.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetForgetPwdCodeBean;
import com.melnefen.kqclientcar.bean.SetPasswordBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

public class WjPasswordActivity extends BaseActivity implements HttpManager.Requester {
    /**
     * Static, so it is shared by all instances; the countdown runnable is posted here, which is
     * why onDestroy must remove it.
     */
    public static Handler hander = new Handler();

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_new_pws)
    EditText etNewPws;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.bu_ref_)
    Button buRef;

    @Override
    public int getResID() {
        return R.layout.fragment_no_paw;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_get_code, R.id.bu_ref_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_get_code:
                // The guard is only raised once the server confirms a code was sent, so taps made
                // while the first request is still pending are not blocked here.
                if (!isLodingCode) {
                    getNoPawCodeFormServer();
                }

                break;
            case R.id.bu_ref_:
                setPawFormServer();
                break;
        }
    }


    private void getNoPawCodeFormServer() {
        String mumber = etNumber.getText().toString();
        // Only the length is checked, so any 11-character text passes, digits or not.
        if (TextUtils.isEmpty(mumber) || mumber.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carapp.example:9090/user/getForgetPwdCode.do");
            map.put("clientId", "1");
            map.put("mobile", mumber);
            HttpManager.post(map, GetForgetPwdCodeBean.class, this);

        }
    }

    private void setPawFormServer() {
        String mumber = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String newPws = etNewPws.getText().toString();
        String newPwsTwo = etPostionPaw.getText().toString();
        if (TextUtils.isEmpty(mumber) || mumber.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(newPws) || newPws.length() < 8 || newPws.length() > 16) {
            ToastUtils.showToast("请输入合法的密码");
        } else if (!newPws.equals(newPwsTwo)) {
            ToastUtils.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carapp.example:9090//user/setPassword");
            map.put("loginName", mumber);
            map.put("clientId", "1");
            // The confirmation text is used because it equals newPws by this point; it is hashed
            // with MD5 and that hash is hashed again before it goes into the map.
            map.put("newPassword", Md5.GetMD5Code(Md5.GetMD5Code(newPwsTwo)));
            map.put("code", code);
            HttpManager.post(map, SetPasswordBean.class, this);
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Replies that HttpManager.isSuccee rejects fall through with no message from this method.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetForgetPwdCodeBean) {
                ToastUtils.showToast("验证码获取成功");
                getCodeTime = 60;
                isLodingCode = true;
                hander.postDelayed(runnable, 1000);
            }
            if (in instanceof SetPasswordBean) {
                ToastUtils.showToast("密码重置成功");
                // Clearing wipes all preferences, so the few values that must survive are written
                // back right after it.
                PreferenceUtils.clearPreference(this);
                PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);
                // The avatar must be read here, before App.instance.user is set to null below;
                // this line needs a user object with resultData to exist.
                PreferenceUtils.setPrefString(this, "headImg", App.instance.user.resultData.avatar);
                PreferenceUtils.setPrefBoolean(this, "isXsrw", true);
                new UserDBHelper(new UserDB(this)).clear();
                App.instance.user = null;
                JMessageClient.logout();
                finish();

            }
        }
    }

    /**
     * 1 输入手机号 点击获取按钮
     * 2 按钮变成倒计时
     * 3 60秒后可重新获取
     */
    int getCodeTime = -1;
    /**
     * True from a successful code reply until the countdown ends; onClick checks it before sending
     * another code request.
     */
    boolean isLodingCode = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: 60 is stored, the first tick runs a second later and shows 59, and so on; the
            // tick that shows 0 schedules one more, which finds 0, resets to -1 and re-enables
            // requests, about 61 seconds after the reply.
            if (getCodeTime > 0) {
                tvGetCode.setText("(" + --getCodeTime + "s)重新获取");
                hander.postDelayed(this, 1000);
            } else {
                getCodeTime = -1;
                isLodingCode = false;
                tvGetCode.setText("重新获取");
            }


        }
    };

    @Override
    protected void onDestroy() {
        // Without this, a queued tick on the static handler would keep running and rescheduling
        // itself after the activity is gone.
        hander.removeCallbacks(runnable);
        super.onDestroy();
    }
}
