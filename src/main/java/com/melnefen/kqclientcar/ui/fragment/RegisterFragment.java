/*
 * Runs a registration screen for the shop chosen earlier: it fills the shop card from
 * Select4sShopFragment's static bean, requests an SMS code, validates the form, posts a
 * registration, then logs in and opens the next activity. Every server reply arrives in
 * RequestData, which tells replies apart by bean class. A code reply starts a 60-second countdown,
 * a register reply signs up the IM user and calls login, and a login reply stores the user and
 * switches activity. The number and paw2 fields are written by getRegisterData and read in those
 * later callbacks.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetRegCodeBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.RegisterBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.activity.BootPageActivity;
import com.melnefen.kqclientcar.ui.activity.MainActivity;
import com.melnefen.kqclientcar.utils.JMessageUtils;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Implementing Requester is what lets HttpManager.post(map, cls, this) hand each parsed reply back
 * to RequestData.
 */
public class RegisterFragment extends BaseFragment implements HttpManager.Requester {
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
    @Bind(R.id.et_in_paw)
    EditText etInPaw;
    @Bind(R.id.et_postion_paw)
    EditText etPostionPaw;
    @Bind(R.id.et_shop_code)
    EditText etShopCode;
    @Bind(R.id.et_tjr)
    EditText et_tjr;
    @Bind(R.id.tv_get_shop_code)
    TextView tvGetShopCode;
    @Bind(R.id.bu_register_)
    Button buRegister;
    @Bind(R.id.iv_4s_head)
    ImageView iv4sHead;
    @Bind(R.id.tv_4s_name)
    TextView tv4sName;
    @Bind(R.id.tv_4s_number)
    TextView tv4sNumber;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_shop)
    RelativeLayout rlShop;
    @Bind(R.id.v_top)
    View v_top;
    /**
     * Holds "-1" until initData copies the selected shop's code. It is sent as shopId in the code
     * and register requests, and being static it is shared by every instance.
     */
    public static String shopCode = "-1";

    @Override
    public int getResID() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height, so the host activity must be a
        // BaseActivity or the cast fails.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
        tvTitle.setText("注 册");
    }

    @Override
    public void initData() {
        // Precondition: a shop must already be selected, since bean and resultData are read
        // without null checks. An empty pic skips loading, leaving the image without a picture.
        if (!TextUtils.isEmpty(Select4sShopFragment.bean.resultData.pic)) {
            // skipMemoryCache makes Picasso neither read nor write its memory cache for this
            // image, and bg1 shows until the load finishes.
            Picasso.with(getContext()).load(Select4sShopFragment.bean.resultData.pic).placeholder(R.mipmap.bg1).skipMemoryCache().into(iv4sHead);
        }
        iv4sHead.setScaleType(ImageView.ScaleType.FIT_XY);
        // Shows the shop as name followed by the brand in parentheses, for example a name "A" and
        // brand "B" give "A(B)".
        tv4sName.setText(Select4sShopFragment.bean.resultData.name + "(" + Select4sShopFragment.bean.resultData.brand + ")");
        tv4sNumber.setText(Select4sShopFragment.bean.resultData.phone);
        tvAddress.setText(Select4sShopFragment.bean.resultData.address);
        shopCode = Select4sShopFragment.shopCode;
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_get_code, R.id.tv_get_shop_code, R.id.bu_register_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                // isLodingCode turns true only after a successful code reply and false when the
                // countdown ends or the view is destroyed, so taps during the countdown do
                // nothing.
                if (!isLodingCode) {
                    getRegCodeFormServer();
                }
                break;
            case R.id.tv_get_shop_code:
                // Adds Car4sFragment to the back stack in fl_content, so pressing back returns to
                // this form.
                getBaseActivity().replaceAddToBackStack(new Car4sFragment(), R.id.fl_content);
                break;
            case R.id.bu_register_:
                getRegisterData();
                break;
        }
    }

    private void getRegCodeFormServer() {
        String number = etNumber.getText().toString();
        // The phone number only has to be non-empty and exactly 11 characters; digits are not
        // checked. A 10-character entry shows the toast and sends nothing.
        if (!TextUtils.isEmpty(number) && number.length() == 11) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carservice.example:9090/getRegCode.do");
            map.put("mobile", number);
            map.put("shopId", shopCode);
            HttpManager.post(map, GetRegCodeBean.class, this);
        } else {
            ToastUtils.showToast("请输入正确的手机号");
        }
    }

    /**
     * These fields keep the submitted phone number and confirmation password for RequestData,
     * which runs after the request returns.
     */
    String number;
    String paw2;

    private void getRegisterData() {
        number = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String paw1 = etInPaw.getText().toString();
        paw2 = etPostionPaw.getText().toString();
        // Checks run in order and only the first failure is shown. The 8–16 length rule is applied
        // to paw1; paw2 only needs to be non-empty and then equal to paw1, so "abcd1234" typed
        // twice passes.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
        } else if (TextUtils.isEmpty(paw1) || TextUtils.isEmpty(paw2) || paw1.length() < 8 || paw1.length() > 16) {
            ToastUtils.showToast("请输入8-16位密码");
        } else if (!paw1.equals(paw2)) {
            ToastUtils.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carservice.example:9090/register.do");
            map.put("loginName", number);
            // The password is MD5-hashed twice, matching login and the stored loginPwd, so the
            // server and the local preference see the same value.
            map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
            map.put("shopId", shopCode + "");
            map.put("code", code);
            map.put("clientId", "1");
            // The referee may be an empty string when that field is left blank.
            map.put("referee", et_tjr.getText().toString());
            HttpManager.post(map, RegisterBean.class, this);
        }
    }

    @Override
    public void RequestData(final BaseBean baseBean) {
        // Replies that HttpManager.isSuccee rejects get no handling in this method.
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof GetRegCodeBean) {
                ToastUtils.showTESTtoast("验证码获取成功");
                // Starting from 60, the first tick one second later shows "(59s)…". The ticks
                // count down to "(0s)…", and the tick after that restores "重新获取" and re-enables
                // requests.
                getCodeTime = 60;
                isLodingCode = true;
                hander.postDelayed(runnable, 1000);
            } else if (baseBean instanceof RegisterBean) {
                // The IM account uses the phone number as both username and password. Its result
                // is only logged, and login runs right away without waiting for it.
                JMessageClient.register(number, number, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String description) {
                        if (responseCode == 0) {
                            Log.e("test", "注册：极光注册成功" + description);
                        } else {
                            Log.e("test", "注册：极光注册失败" + description);
                        }
                    }
                });
                login();
            } else if (baseBean instanceof LoginBean) {
                // Reads the paw2 field set when the register request was built, not the current
                // text in the field.
                PreferenceUtils.setPrefString(getActivity(),"loginPwd",Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
                LoginBean user = (LoginBean) baseBean;
                App.instance.user = user;
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(user);//登录成功存储用户信息
                JMessageUtils.Login(App.instance.user.resultData.loginName);//登陆即时通讯
                // The flag defaults to false, so BootPageActivity opens until the flag is stored
                // as true. Finishing afterwards keeps back from returning to the form.
                boolean isShowBoot = PreferenceUtils.getPrefBoolean(getActivity(), "isShowBoot", false);
                if (isShowBoot) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), BootPageActivity.class));
                }
                getActivity().finish();
            }
        }
    }

    /**
     * Sets the push alias to the user's shopId and, if the IM profile fetch succeeds, copies
     * realName into the IM nickname. It needs App.instance.user to be set first.
     */
    public void upUserInfo() {
        JPushInterface.setAliasAndTags(getActivity(), App.instance.user.resultData.shopId, null, null);
        JMessageClient.getUserInfo(App.instance.user.resultData.loginName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String description, UserInfo userInfo) {
                if (responseCode == 0) {
                    userInfo.setNickname(App.instance.user.resultData.realName);
                    // The null callback means the result of the nickname update is not observed.
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, null);
                }
            }
        });
    }

    /**
     * The locals shadow the number and paw2 fields and are re-read from the views. shopId is sent
     * empty here, unlike in registration.
     */
    private void login() {
        String number = etNumber.getText().toString();
        String paw2 = etPostionPaw.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090/login.do");
        map.put("loginName", number);
        map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
        map.put("clientId", "1");
        map.put("shopId", "");
        HttpManager.post(map, LoginBean.class, this);
    }

    /**
     * Static, so all instances share it. onDestroyView removes only this instance's runnable.
     */
    public static Handler hander = new Handler();
    /**
     * -1 means idle; while counting, it holds the seconds left before the next decrement.
     */
    int getCodeTime = -1;
    boolean isLodingCode = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement means a value of 1 displays 0 and still reposts; the next tick, at
            // 0, takes the reset branch.
            if (getCodeTime > 0) {
                tvGetCode.setText("(" + (--getCodeTime) + "s)重新获取");
                hander.postDelayed(this, 1000);
            } else {
                getCodeTime = -1;
                isLodingCode = false;
                tvGetCode.setText("重新获取");
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag and removing pending ticks stops the runnable from writing to
        // tvGetCode after the view's fields are unbound. A new view can then request a code again.
        isLodingCode = false;
        hander.removeCallbacks(runnable);
        super.onDestroyView();
    }
}
