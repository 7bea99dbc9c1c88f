/*
 * Screen where a logged-in user changes their login password. Taps on close, submit and
 * forgot-password all arrive in onClick. Submit checks the three fields, hashes the old and new
 * passwords, and posts them with the user's login name through HttpManager, with this activity as
 * the Requester. The reply comes back in RequestData. On success it wipes stored preferences and
 * the local user database, restores three preference keys, clears App.instance.user, logs out of
 * JMessageClient and closes the screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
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
import com.melnefen.kqclientcar.bean.UpdateUserPasswordBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 修改登录密码界面
 */

public class UpLoginPasswordActvity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_old_pas)
    EditText etOldPas;
    @Bind(R.id.et_news_pas)
    EditText etNewsPas;
    @Bind(R.id.tv_wj_paw)
    TextView tvWjPaw;
    @Bind(R.id.bu_postion_)
    Button buPostion;
    /**
     * The value sent as the new password comes from this field; etNewsPas only has to equal it.
     */
    @Bind(R.id.et_postion_pas)
    EditText et_postion_pas;

    @Override
    public int getResID() {
        return R.layout.activity_up_login_password;
    }

    @Override
    public void initView() {
        tvTitle.setText("修改登录密码");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.bu_postion_, R.id.tv_wj_paw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.bu_postion_:
                updateUserPasswordFroServer();
                break;

            case R.id.tv_wj_paw:
                // Closing this screen first means going back from the forgot-password screen does
                // not return here.
                finish();
                startActivity(new Intent(this, WjPasswordActivity.class));
                break;
        }
    }

    private void updateUserPasswordFroServer() {

        String oldPas = etOldPas.getText().toString();
        String newsPas = etNewsPas.getText().toString();
        String postionPas = et_postion_pas.getText().toString();

        // Checks run in order and stop at the first failure. An 8-character value such as
        // "abc12345" typed the same in both new fields passes, while 7 or 17 characters are
        // rejected; only this field's length is checked, and the other new field passes through
        // the equality test.
        if (TextUtils.isEmpty(oldPas)) {
            ToastUtils.showToast("旧密码不能为空");
        } else if (TextUtils.isEmpty(postionPas) || postionPas.length() < 8 || postionPas.length() > 16) {
            ToastUtils.showToast("请输入合法的密码");
        } else if (!postionPas.equals(newsPas)) {
            ToastUtils.showToast("两次密码不一致");
        } else {
            HashMap<String, String> map = new HashMap<>();
            // Each password goes through Md5.GetMD5Code twice, the outer call hashing the inner
            // call's result.
            map.put("oldPassword", Md5.GetMD5Code(Md5.GetMD5Code(oldPas)));
            map.put("newPassword", Md5.GetMD5Code(Md5.GetMD5Code(postionPas)));
            // This requires a logged-in user; with App.instance.user null this line throws.
            map.put("loginName", App.instance.user.resultData.loginName);
            map.put("url", " https://api.carservice.example:9090//user/updateUserPassword");
            HttpManager.post(map, UpdateUserPasswordBean.class, this);
        }

    }

    @Override
    public void RequestData(BaseBean in) {
        // A failed or mistyped reply does nothing here and shows no message.
        if (HttpManager.isSuccee(in) && in instanceof UpdateUserPasswordBean) {
            ToastUtils.showToast("修改成功");
            // Clearing the preferences first wipes everything, and the three keys set next are
            // written back afterwards. headImg is read from App.instance.user before that user is
            // set to null below, so this order must hold.
            PreferenceUtils.clearPreference(this);
            PreferenceUtils.setPrefBoolean(this, "isShowBoot", true);
            PreferenceUtils.setPrefString(this, "headImg", App.instance.user.resultData.avatar);
            PreferenceUtils.setPrefBoolean(this, "isXsrw", true);
            UserDBHelper helper = new UserDBHelper(new UserDB(this));
            helper.clear();
            App.instance.user = null;
            JMessageClient.logout();
            finish();
        }
    }
}
