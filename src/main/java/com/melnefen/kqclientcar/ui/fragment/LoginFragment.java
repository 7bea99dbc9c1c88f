/*
 * Runs the login screen: it reads the phone number and password, validates them, and posts the
 * double-MD5 hashed password through HttpManager.post. The server reply comes back through
 * RequestData. On a successful LoginBean it stores the user in App.instance, the local user
 * database and preferences, logs in to JMessage, resumes JPush, opens the next activity and
 * finishes the host. The binder routes clicks to onClick, which also swaps in the register or
 * forgot-password fragment in R.id.fl_content and toggles password visibility. initView needs the
 * host activity to be a BaseActivity.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.LoginBean;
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

import java.util.HashMap;

public class LoginFragment
        extends BaseFragment implements HttpManager.Requester {

    @Bind(R.id.et_number) EditText etNumber;
    @Bind(R.id.et_paw) EditText etPaw;
    @Bind(R.id.bu_login_) Button buLogin;
    @Bind(R.id.tv_no_paw) TextView tvNoPaw;
    @Bind(R.id.tv_regter) TextView tvRegter;
    @Bind(R.id.tv_error_info) TextView tv_error_info;
    @Bind(R.id.v_top) View v_top;
    @Bind(R.id.rb_show_pws) RadioButton rb_show_pws;
    /**
     * number and paw2 keep the values last read by login; RequestData reads etPaw again rather
     * than using paw2.
     */
    String number;
    String paw2;
    /**
     * True while the password is masked. It flips on every show-password click, and the radio
     * button's checked state is set from it by hand, since a RadioButton cannot uncheck itself by
     * a click.
     */
    private boolean isHidden = true;

    @Override
    public int getResID() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {
        // Gives the spacer view the status bar's height so the layout content starts below the
        // status bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseActivity)getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.bu_login_, R.id.tv_regter,R.id.rb_show_pws,R.id.tv_no_paw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_login_:
                login();
                break;
            case R.id.tv_regter:
                getBaseActivity().replaceAddToBackStack(new Select4sShopFragment(),R.id.fl_content);
                break;
            case R.id.rb_show_pws:
                // Example: on the first click isHidden is true, so the text is shown in plain form
                // and the button is checked; isHidden then becomes false, and the next click masks
                // the text again.
                if (isHidden) {
                    rb_show_pws.setChecked(true);
                    etPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    rb_show_pws.setChecked(false);
                    etPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isHidden=!isHidden;
                etPaw.postInvalidate();
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etPaw.getText();
                // The selection is only moved when the text is a Spannable, which avoids a cast
                // failure for any other CharSequence.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.tv_no_paw:
                getBaseActivity().replaceAddToBackStack(new NoPawFragment(),R.id.fl_content);
                break;
        }
    }

    private void login() {
        number = etNumber.getText().toString();
        paw2 = etPaw.getText().toString();
        // Checks run in order and only the first failure shows a toast; unlike the reset screen,
        // the number's length is not checked here.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入手机号");
        } else if (TextUtils.isEmpty(paw2)) {
            ToastUtils.showToast("请输入密码");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " https://api.carservice.example:9090/login.do");
            map.put("loginName", number);
            // The password is hashed twice, MD5 of the MD5 hex string, the same derivation used
            // when a new password is set and when loginPwd is saved.
            map.put("passWord", Md5.GetMD5Code(Md5.GetMD5Code(paw2)));
            map.put("clientId", "1");
            map.put("shopId", "");
            HttpManager.post(map, LoginBean.class, this);
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // A failed reply shows the server's errMsg under the form; success clears it, and only a
        // LoginBean goes on to the session setup.
        if (!HttpManager.isSuccee(bean)) {
            tv_error_info.setText(bean.errMsg);
        } else {
            tv_error_info.setText("");

            if (bean instanceof LoginBean) {
                // Hashes the current field contents, which matches what was sent as long as the
                // field was not edited while the request ran.
                PreferenceUtils.setPrefString(getActivity(), "loginPwd", Md5.GetMD5Code(Md5.GetMD5Code(etPaw.getText().toString())));
                LoginBean user = (LoginBean) bean;
                App.instance.user = user;
                UserDBHelper userDBHelper = new UserDBHelper(new UserDB(getActivity()));
                userDBHelper.saveOrUpdate(user);
                // Assumes a successful reply carries resultData; avatar and loginName are both
                // read from it.
                PreferenceUtils.setPrefString(getActivity(), "headImg", user.resultData.avatar);
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                JPushInterface.resumePush(getActivity());
                // The flag defaults to false when unset, so a login without a stored true value
                // goes to BootPageActivity.
                boolean isShowBoot = PreferenceUtils.getPrefBoolean(getActivity(), "isShowBoot", false);
                if (isShowBoot) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), BootPageActivity.class));
                }
                // Finishing the host activity removes the login screen, so back from the next
                // screen does not return to it.
                getActivity().finish();
            }
        }
    }
}
