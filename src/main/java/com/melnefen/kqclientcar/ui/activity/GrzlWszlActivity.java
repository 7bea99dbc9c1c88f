/*
 * Profile completion screen: it collects the real name, car model, plate number and mileage and
 * posts them to the user-info endpoint. The car model and plate province come back from picker
 * screens through arguments, which onStart reads and then clears. On success, only the name is
 * written into the cached user and saved to the local database.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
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
import com.melnefen.kqclientcar.bean.UpUserInfoBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

//完善资料（新手任务）：真实姓名和车辆信息
public class GrzlWszlActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.et_car_number)
    EditText etCarNumber;
    @Bind(R.id.et_mileage)
    EditText etMileage;

    String name;

    @Override
    public int getResID() {
        return R.layout.activity_grzl_wszl;
    }

    @Override
    public void initView() {
        tvTitle.setText("完善资料");
        etName.setText(App.instance.user.resultData.realName);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    //选择车型、车牌省份后返回
    @Override
    protected void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(arguments.get("carType"))) {
            tvCarType.setText(arguments.get("carType"));
        }
        if (!TextUtils.isEmpty(arguments.get("carNumber"))) {
            // The carNumber key holds the plate prefix chosen on the picker, which is shown in
            // tvProvince.
            tvProvince.setText(arguments.get("carNumber"));
        }
        // Clearing stops a later onStart from applying the same values again.
        arguments.clear();
    }

    @OnClick({R.id.ib_close, R.id.tv_car_type, R.id.tv_province, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_car_type:
                startActivity(new Intent(this, SelectCarTypeActivity.class));
                break;
            case R.id.tv_province:
                startActivity(new Intent(this, SelectCarNumberActivity.class));
                break;
            case R.id.bu_save:
                upUserInfoFormServer();
                break;
        }
    }

    private void upUserInfoFormServer() {
        name = etName.getText().toString().trim();
        // The plate is the prefix followed by the typed part; prefix "A" and input "12345" give
        // "A12345".
        String number = tvProvince.getText().toString() + etCarNumber.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入真实姓名");
        } else if (TextUtils.isEmpty(tvCarType.getText().toString())) {
            ToastUtils.showToast("请选择车型");
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入车牌号");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.UP_USER_INFO);
            map.put("realName", name);
            map.put("carModel", tvCarType.getText().toString());
            map.put("carNumber", number);
            // Mileage is optional and sent as typed.
            map.put("carMileage", etMileage.getText().toString());
            HttpManager.post(map, UpUserInfoBean.class, this);
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in) && in instanceof UpUserInfoBean) {
            // The name cached is the one captured when save was tapped; the car details are not
            // stored locally.
            App.instance.user.resultData.realName = name;
            new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
            ToastUtils.showToast("保存成功");
            finish();
        }
    }
}
