/*
 * Profile screen that shows the cached login user and lets the user change name, gender and
 * avatar. initData fetches fresh user info. RequestData merges it into App.instance.user, saves it
 * to the user database and redraws. Saving posts the name and gender, and on success writes them
 * into the cached user and the database. For the avatar, a picked image is streamed to the server
 * on a background thread, and the result comes back through the static handler.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.UpUserInfoBean;
import com.melnefen.kqclientcar.bean.UploadBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ImageUpload;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.utils.WeiboDialogUtils;
import com.squareup.picasso.Picasso;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;

//个人资料
public class GrzlActivity extends BaseActivity implements HttpManager.Requester {

    //头像上传结果：arg1 1 成功（obj为服务器返回） 2 失败
    public static Handler handler;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_gender)
    TextView tvGender;

    String name, gender;//gender 1 男 2 女
    Dialog loadingDialog;

    @Override
    public int getResID() {
        return R.layout.activity_grzl;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人资料");
        showUser();
        // A Handler created without a looper uses the creating thread's looper. Built here on the
        // main thread, handleMessage can touch views.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The loading dialog is closed first, so it goes away on both success and failure.
                WeiboDialogUtils.closeDialog(loadingDialog);
                if (msg.arg1 == 1) {
                    UploadBean bean = HttpManager.gson.fromJson((String) msg.obj, UploadBean.class);
                    // errCode "0" means success; resultData holds the new avatar address, which is
                    // cached, saved and shown.
                    if (bean != null && "0".equals(bean.errCode)) {
                        App.instance.user.resultData.avatar = bean.resultData;
                        new UserDBHelper(new UserDB(GrzlActivity.this)).saveOrUpdate(App.instance.user);
                        showHead();
                        ToastUtils.showToast("头像上传成功");
                    } else {
                        ToastUtils.showToast(bean == null ? "头像上传失败" : bean.errMsg);
                    }
                } else {
                    ToastUtils.showToast("头像上传失败");
                }
            }
        };
    }

    private void showUser() {
        LoginBean.ResultDataBean user = App.instance.user.resultData;
        tvPhone.setText(user.loginName);
        etName.setText(user.realName);
        // The loaded gender is kept so that saving without opening the dialog sends the current
        // value.
        gender = user.gender;
        // "1" shows as male and "2" as female; any other value leaves the text empty.
        tvGender.setText("1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "");
        showHead();
    }

    private void showHead() {
        String avatar = App.instance.user.resultData.avatar;
        if (!TextUtils.isEmpty(avatar)) {
            // The placeholder is shown while the image loads.
            Picasso.with(this).load(avatar).placeholder(R.mipmap.bg3).into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.bg3);
        }
    }

    @Override
    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_USER_INFO);
        // When this response arrives, showUser runs again and overwrites name and gender edits
        // made in the meantime.
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.ll_head, R.id.tv_gender, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_head:
                // Request code 1 is the value onActivityResult matches.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.tv_gender:
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 becomes "1" and index 1 becomes "2", the same mapping showUser
                        // reads.
                        gender = (which + 1) + "";
                        tvGender.setText(which == 0 ? "男" : "女");
                    }
                }).show();
                break;
            case R.id.bu_save:
                name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入真实姓名");
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("url", ServerConstants.UP_USER_INFO);
                map.put("realName", name);
                // An unset gender is sent as an empty string.
                map.put("gender", gender == null ? "" : gender);
                HttpManager.post(map, UpUserInfoBean.class, this);
                break;
        }
    }

    //选择图片后上传头像
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored when the picker was cancelled or returned no URI.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The stream is opened before the dialog is created. If opening fails, no loading
                // dialog has been shown and only the toast appears.
                final InputStream in = getContentResolver().openInputStream(data.getData());
                loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "上传中");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload runs off the main thread; its outcome reaches the screen only
                        // through the handler.
                        new ImageUpload().uploadFile(ServerConstants.UPLOAD_AVATAR, in, handler);
                    }
                }).start();
            } catch (FileNotFoundException e) {
                ToastUtils.showToast("图片读取失败");
            }
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetUserInfoBean) {
                App.instance.user.updateUserInfo((GetUserInfoBean) in);
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
                showUser();
            } else if (in instanceof UpUserInfoBean) {
                // The name and gender stored are the values captured when save was tapped.
                App.instance.user.resultData.realName = name;
                App.instance.user.resultData.gender = gender;
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
                ToastUtils.showToast("保存成功");
                finish();
            }
        }
    }
}
