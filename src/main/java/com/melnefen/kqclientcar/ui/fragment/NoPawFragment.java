/*
 * Runs the forgot-password screen. The user requests a verification code for an 11-character
 * number, then submits the code with a new password typed twice. Both requests go through
 * HttpManager.post and return to RequestData. A successful code reply starts a countdown on the
 * get-code text, driven by runnable reposting itself each second on the static handler. While the
 * countdown runs, isLodingCode blocks further code requests. A successful reset goes back, and
 * onDestroyView removes any pending countdown tick.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetForgetPwdCodeBean;
import com.melnefen.kqclientcar.bean.SetPasswordBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

public class NoPawFragment extends BaseFragment implements HttpManager.Requester {

    @Bind(R.id.ib_close) ImageButton ibClose;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.et_number) EditText etNumber;
    @Bind(R.id.et_code) EditText etCode;
    @Bind(R.id.tv_get_code) TextView tvGetCode;
    @Bind(R.id.et_new_pws) EditText etNewPws;
    @Bind(R.id.et_postion_paw) EditText etPostionPaw;
    @Bind(R.id.bu_ref_) Button buRef;
    @Bind(R.id.v_top) View v_top;
    /**
     * Static, so every NoPawFragment shares one Handler; removeCallbacks(runnable) removes only
     * this instance's ticks.
     */
    public static Handler hander = new Handler();
    /**
     * -1 means no countdown; it is set to 60 when a code is granted and lowered by one per tick.
     */
    int getCodeTime = -1;
    /**
     * Set only after a successful code reply and cleared when the countdown ends, so it blocks new
     * requests during the countdown.
     */
    boolean isLodingCode = false;

    @Override
    public int getResID() {
        return R.layout.fragment_no_paw;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseActivity)getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
        tvTitle.setText("忘记密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close,R.id.tv_get_code,R.id.bu_ref_})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                if (!isLodingCode){
                    getNoPawCodeFormServer();
                }
                break;
            case R.id.bu_ref_:
                setPawFormServer();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getNoPawCodeFormServer() {
        String number = etNumber.getText().toString();
        // The number must be exactly 11 characters long; its content is not checked, so a
        // 10-character entry is rejected but any 11 characters pass.
        if (TextUtils.isEmpty(number) || number.length() != 11){
            ToastUtils.showToast("请输入正确的手机号");
        }else {
            HashMap<String,String> map = new HashMap<>();
            map.put("url"," https://api.carservice.example:9090/user/getForgetPwdCode.do");
            map.put("mobile",number);
            HttpManager.post(map,GetForgetPwdCodeBean.class,this);
        }
    }

    /**
     * 保存密码
     */
    private void setPawFormServer() {
        String number = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String pws = etNewPws.getText().toString();
        String posstionPwa = etPostionPaw.getText().toString();
        // Checks run in order and the first failure shows a toast and stops, so a bad number is
        // reported before an empty code.
        if (TextUtils.isEmpty(number) || number.length() != 11){
            ToastUtils.showToast("请输入正确的手机号");
        }else if (TextUtils.isEmpty(code)){
            ToastUtils.showToast("验证码不能为空");
        }else if ( TextUtils.isEmpty(pws) ||pws.length() < 8 || pws.length() > 16){
            ToastUtils.showToast("请输入合法的密码");
        }else if (!pws.equals(posstionPwa)){
            ToastUtils.showToast("两次密码不一致");
        }else {
            HashMap<String,String> map = new HashMap<>();
            map.put("url"," https://api.carservice.example:9090//user/setPassword");
            map.put("loginName",number);
            map.put("clientId","1");
            // The confirmation value, already equal to pws here, is hashed twice with MD5, the
            // same derivation the login screen uses.
            map.put("newPassword",Md5.GetMD5Code(Md5.GetMD5Code(posstionPwa)));
            map.put("code",code);
            HttpManager.post(map,SetPasswordBean.class,this);
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Failed replies are dropped without any message on this screen.
        if (HttpManager.isSuccee(bean)){
            if (bean instanceof  GetForgetPwdCodeBean){
                ToastUtils.showToast("验证码获取成功");
                // Countdown trace: the first tick runs one second later and shows 59s; the tick at
                // 60 seconds shows 0s. The tick at 61 seconds finds 0, resets the state and
                // enables requests again.
                getCodeTime = 60;
                isLodingCode = true;
                hander.postDelayed(runnable,1000);
            }
            if (bean instanceof  SetPasswordBean){
                ToastUtils.showToast("密码重置成功");
                getActivity().onBackPressed();
            }
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The predecrement shows the value left after this tick, and the runnable reposts
            // itself until the count reaches zero.
            if (getCodeTime > 0){
                tvGetCode.setText("("+ (--getCodeTime) +"s)重新获取");
                hander.postDelayed(this,1000);
            }else {
                getCodeTime = -1;
                isLodingCode = false;
                tvGetCode.setText("重新获取");
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Removes pending ticks before the view goes away, so run never updates tvGetCode after
        // the view is destroyed.
        hander.removeCallbacks(runnable);
        super.onDestroyView();
    }
}
