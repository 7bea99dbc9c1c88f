/*
 * Picks a rescue address. An AMap location client takes one high-accuracy fix, fills tvLocation
 * and prefills etAddress, and the user may edit the address before confirming. Confirming stores
 * the address and the last coordinate in arguments and finishes. Tapping tvLocation asks the same
 * client for a fresh fix.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

/**
 * 选择救援地址：当前定位加手动输入，经 arguments 回传 address、coordinate（"lat,lng"）
 */
public class MapLocationActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.et_address)
    EditText etAddress;
    /**
     * Created in initData and used afterwards by onClick and onDestroy, which rely on
     * startLocation having run.
     */
    AMapLocationClient mlocationClient;
    /**
     * Holds "lat,lng" from the latest successful fix; it stays empty until one arrives and keeps
     * its old value when a later fix fails.
     */
    String coordinate = "";

    @Override
    public int getResID() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地址");
    }

    @Override
    public void initData() {
        startLocation();
    }

    private void startLocation() {
        mlocationClient = new AMapLocationClient(App.instance);
        mlocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(option);
        mlocationClient.startLocation();
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Stopping on the first callback makes each request a single fix; tapping tvLocation
            // starts another.
            mlocationClient.stopLocation();
            if (aMapLocation.getErrorCode() == 0) {
                // For latitude 30.0 and longitude 120.0 this gives "30.0,120.0".
                coordinate = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                // An empty address falls back to the coordinate text, while etAddress still
                // receives the possibly empty address.
                tvLocation.setText(TextUtils.isEmpty(aMapLocation.getAddress()) ? coordinate : aMapLocation.getAddress());
                etAddress.setText(aMapLocation.getAddress());
            } else {
                // AMap reports success with error code 0; any other code lands here, and
                // coordinate is left unchanged.
                tvLocation.setText("定位失败");
                ToastUtils.showToast("获取定位信息失败，请稍后再试");
            }
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_location, R.id.bu_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_location:
                tvLocation.setText("正在定位...");
                mlocationClient.startLocation();
                break;
            case R.id.bu_ok:
                // Trimmed, so an address of only spaces is rejected; coordinate may still be empty
                // if no fix succeeded, and it is stored as is.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请输入救援地址");
                } else {
                    arguments.put("address", address);
                    arguments.put("coordinate", coordinate);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client before the activity's own teardown.
        mlocationClient.onDestroy();
        super.onDestroy();
    }
}
