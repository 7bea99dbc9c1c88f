/*
 * Hosts the login screen under a translucent status bar, placing LoginFragment in fl_content. It
 * also reads results sent back from scan screens: it takes the scanned or photo-decoded text,
 * parses its query parameters and, when type is "1", stores shopId in the static
 * Select4sShopFragment.shopCode.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.fragment.LoginFragment;
import com.melnefen.kqclientcar.ui.fragment.Select4sShopFragment;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserActivity extends BaseActivity {
    static final public int REQUEST_QRCODE = 1;

    @Override
    public int getResID() {
        // 需要透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        setContent(new LoginFragment(), R.id.fl_content);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (data != null) {
                // The text from a live scan is tried first; if it is empty, the result decoded
                // from a local photo is used instead.
                String content = data.getStringExtra("SCAN_RESULT");
                if (TextUtils.isEmpty(content)) { // 识别图片
                    content = data.getStringExtra("LOCAL_PHOTO_RESULT");
                }
                // Both the substrings "type" and "shopId" must appear somewhere in the text.
                if (TextUtils.isEmpty(content) || !(content.contains("type") && content.contains("shopId"))) {
                    ToastUtils.showToast("没有找到该店铺");
                    return;
                }
                // For example, "x?type=1&shopId=42" gives params "type=1&shopId=42" and a map of
                // type→"1" and shopId→"42", which sets shopCode to "42".
                String params = content.split("\\?")[1];
                String[] param = params.split("&");
                Map<String, String> map = new HashMap<>();
                for (int i = 0; i < param.length; i++) {
                    map.put(param[i].split("=")[0], param[i].split("=")[1]);
                }
                // Any type other than "1" is ignored without a message.
                if ("1".equals(map.get("type"))) {
                    String shopId = map.get("shopId");
                    if (!TextUtils.isEmpty(shopId)) {
                        Select4sShopFragment.shopCode = shopId;
                    } else {
                        ToastUtils.showToast("没有找到该店铺");
                    }
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast("没有找到该店铺");
        }
    }
}
