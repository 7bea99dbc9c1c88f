/*
 * Lets the user change their trade password. When the screen opens it asks the server for the
 * user's info, and if the reply's isTradePwd field is "2" it shows a dialog whose two choices
 * either close the screen or open SetTradePwdActivity. Submitting checks the old password, the new
 * one and its confirmation on the device, then sends double-MD5 hashes of the old and new values,
 * and a successful reply closes the screen. All server replies come back through RequestData,
 * sorted by bean type.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.bean.UpTradePwdBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.Md5;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

public class XgJyPasswordActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @Bind(R.id.bu_postion_)
    Button buPostion;
    @Bind(R.id.et_old_pas)
    EditText etOldPas;
    @Bind(R.id.et_news_pas)
    EditText etNewsPas;
    @Bind(R.id.et_postion_pas)
    EditText etPostionPas;


    @Override
    public int getResID() {
        return R.layout.activity_xgjy_password;
    }

    @Override
    public void initView() {
        tvTitle.setText("修改交易密码");
    }

    @Override
    public void initData() {
        // This is the only request sent without user action; its reply decides whether the dialog
        // appears.
        getUserInfoFormServer();

    }

    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.carapp.example:9090//user/getUserInfo");
        HttpManager.post(map,GetUserInfoBean.class,this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.bu_postion_, R.id.tv_forgetPwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion_:
                upTradePwdFormServer();

                break;
            case R.id.tv_forgetPwd:
                // Finishing first keeps this screen off the back stack, so Back from the opened
                // screen does not return here.
                finish();
                startActivity(new Intent(this,WjJyPawActivity.class));
                break;
        }
    }

    private void upTradePwdFormServer() {
        String pwsOld = etOldPas.getText().toString();
        String pwsNews = etNewsPas.getText().toString();
        String psNewsTwo = etPostionPas.getText().toString();

        if (TextUtils.isEmpty(pwsOld))
            ToastUtils.showToast("旧交易密码不能为空");
        else if (TextUtils.isEmpty(psNewsTwo) || psNewsTwo.length() != 6)
            ToastUtils.showToast("请输入合法的交易密码");
        else if (!psNewsTwo.equals(pwsNews))
            ToastUtils.showToast("两次密码不一致");
        else {
            HashMap<String, String> map = new HashMap<String, String>();
            // Old and new values are each hashed with MD5 twice before sending; the plain text
            // never goes into the map.
            map.put("otradePwd", Md5.GetMD5Code(Md5.GetMD5Code(pwsOld)));
            map.put("tradePwd", Md5.GetMD5Code(Md5.GetMD5Code(psNewsTwo)));
            map.put("url", " https://api.carapp.example:9090//user/upTradePwd");
            HttpManager.post(map,UpTradePwdBean.class,this);

        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed replies are ignored, so the screen stays open with no message from this method.
        if(HttpManager.isSuccee(in)){
            if(in instanceof UpTradePwdBean){
                ToastUtils.showToast("修改成功");
                finish();
            }else
                if(in instanceof GetUserInfoBean){
                    // Comparing from the literal side avoids a NullPointerException if isTradePwd
                    // is null, though resultData itself must be non-null.
                    if("2".equals(((GetUserInfoBean) in).resultData.isTradePwd)){
                        dialog=DialogUtils.showNoTwdDiaLog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                // The dialog field is read only when a button is clicked, after
                                // showNoTwdDiaLog has returned and the field is assigned.
                                dialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(XgJyPasswordActivity.this,SetTradePwdActivity.class));
                                dialog.cancel();
                                finish();
                            }
                        });
                    }
                }
        }
    }


    /**
     * Holds the dialog from the user-info check so its own button listeners can cancel it.
     */
    AlertDialog dialog;
}
