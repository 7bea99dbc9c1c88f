/*
 * Settings screen that shows the app version, opens sub-screens, keeps two notification toggles in
 * preferences and logs the user out. The switches are set from stored flags in initData and report
 * changes through the listeners set in initListenner. Both HTTP calls, for logout and for the
 * message list, post with this activity as requester, so their replies meet in RequestData, which
 * tells them apart by bean type. A successful logout clears local state in a fixed order and
 * closes the screen, and the message reply stores the returned ids and their count.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.LogOutBean;
import com.melnefen.kqclientcar.bean.MyMsgBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.view.ShSwitchView;

import java.util.HashMap;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.tv_switch_shop)
    TextView tv_switch_shop;

    @Bind(R.id.ll_ablout_me)
    LinearLayout llAbloutMe;

    @Bind(R.id.switch_view_messaage)
    ShSwitchView switch_view_messaage;

    @Bind(R.id.switch_view_notiy)
    ShSwitchView switch_view_notiy;

    AlertDialog alertDialog;
    /**
     * Held in a field so that the dialog's own button listeners can cancel it after it has been
     * created and shown.
     */
    AlertDialog loginOutDialog;


    @Override
    public int getResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity starts, so a screen brought back after the user was cleared
        // closes itself instead of showing settings with no account.
        if (App.instance.user == null) {
            finish();
        }
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        tvVersion.setText("V" + App.getVersionName());
    }

    @Override
    public void initData() {

        // Both flags default to true, so on first use, or after preferences are cleared, both
        // switches show as on.
        boolean isMessage = PreferenceUtils.getPrefBoolean(this, "isMessage", true);
        boolean isNotiy = PreferenceUtils.getPrefBoolean(this, "isNotiy", true);
        switch_view_messaage.setOn(isMessage);
        switch_view_notiy.setOn(isNotiy);

    }

    @Override
    public void initListenner() {

        // Turning the message switch on first requests the full message list and then stores the
        // flag; turning it off only stores false.
        switch_view_messaage.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn){
                    getMessageFormServer();
                }
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isMessage", isOn);
            }
        });

        switch_view_notiy.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                // The stored flag mirrors the switch, and push delivery is resumed or stopped to
                // match it.
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isNotiy", isOn);
                if (isOn){
                    JPushInterface.resumePush(SettingActivity.this);
                }else {
                    JPushInterface.stopPush(SettingActivity.this);
                }
            }
        });
    }

    private void loginOut() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The logout request carries only the endpoint; its reply is handled in RequestData as a
        // LogOutBean.
        map.put("url", " https://api.carapp.example:9090//logout.do");
        HttpManager.post(map, LogOutBean.class, this);
    }

    @OnClick({R.id.ll_yjfk, R.id.ll_address, R.id.ll_help, R.id.ll_upjy_password, R.id.ll_uplogin_password, R.id.ll_switch_shop, R.id.ll_ablout_me, R.id.ib_close, R.id.tv_login_out})
    public void onClick(View view) {
        // Each row opens its own screen on top of settings without finishing this one; only
        // ib_close closes it, and only tv_login_out leads to a network call.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.ll_address:
                startActivity(new Intent(this, MyAddressActivity.class));
                break;
            case R.id.ll_switch_shop:
                startActivity(new Intent(this, SwitchShopActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(this, CenterHelpActivity.class));
                break;
            case R.id.ll_upjy_password:
                startActivity(new Intent(this, XgJyPasswordActivity.class));
                break;
            case R.id.ll_uplogin_password:
                startActivity(new Intent(this, UpLoginPasswordActvity.class));
                break;
            case R.id.ll_yjfk:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.ll_ablout_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;

            case R.id.tv_login_out:
                // The first listener only dismisses the dialog. The second sends the logout
                // request and then dismisses it, so local data is cleared later, when the reply
                // comes back successful.
                loginOutDialog = DialogUtils.showLoginOutDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginOutDialog.cancel();

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginOut();
                        loginOutDialog.cancel();
                    }
                });
                break;

        }
    }

    //获取全部消息
    private void getMessageFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.carapp.example:9090//usermsg/myMsg");
        // pageNum 1 with pageSize 10000 asks for everything in one page, so the reply is treated
        // as the whole list.
        map.put("pageNum", "1");
        map.put("pageSize", "10000");
        HttpManager.post(map, MyMsgBean.class, this);
    }


    @Override
    public void RequestData(BaseBean in) {
        // Failed replies of either type are ignored: the user stays logged in and the stored read
        // ids are left unchanged.
        if (HttpManager.isSuccee(in)) {

            if (in instanceof LogOutBean) {
                //客户端逻辑
                PreferenceUtils.clearPreference(SettingActivity.this);
                // clearPreference wipes every stored flag, including isMessage and isNotiy, so the
                // values that must survive logout are written back right after it.
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isShowBoot", true);
                // The avatar is read from App.instance.user here, before user is set to null
                // below; moving this line after that assignment would throw a
                // NullPointerException.
                PreferenceUtils.setPrefString(this, "headImg", com.melnefen.kqclientcar.app.App.instance.user.resultData.avatar);
                PreferenceUtils.setPrefBoolean(SettingActivity.this, "isXsrw", true);
                UserDBHelper dbHelper = new UserDBHelper(new UserDB(this));
                // The user database is emptied through UserDBHelper before the in-memory user is
                // dropped and the chat and push services are shut down.
                dbHelper.clear();
                com.melnefen.kqclientcar.app.App.instance.user = null;
                JMessageClient.logout();
                JPushInterface.stopPush(this);
                finish();
            } else if (in instanceof MyMsgBean) {
                MyMsgBean bean = (MyMsgBean) in;
                // An empty or missing list skips storing entirely, so the previous read_item and
                // read_message_total stay in place.
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    // Ids are joined with commas and no trailing comma: ids 3, 7 and 9 give
                    // "3,7,9" and a stored total of 3.
                    for (int i = 0; i < bean.resultData.list.size(); i++) {
                        if (i == bean.resultData.list.size()-1){
                            sb.append(bean.resultData.list.get(i).id);
                        }else {
                            sb.append(bean.resultData.list.get(i).id + ",");
                        }

                    }
                    PreferenceUtils.setPrefInt(this,"read_message_total",bean.resultData.list.size());
                    PreferenceUtils.setPrefString(this, "read_item", sb.toString());
                }
            }
        }
    }

}
