/*
 * Booking screen that gathers a service type, car, time slot and advisor, then submits a service
 * order. initData requests the service types and the user's cars. onStart picks up choices left in
 * arguments after the car, time and advisor screens return. Every server response comes back
 * through RequestData, which branches on the bean type. After a successful order it passes the new
 * order id on in arguments and moves to the confirmation screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AddServiceOrderBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetServiceTypeBean;
import com.melnefen.kqclientcar.bean.GetUserCarListBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

//预约服务
public class AddBespeakActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_sa)
    TextView tvSa;
    @Bind(R.id.et_mileage)
    EditText etMileage;
    @Bind(R.id.et_remark)
    EditText etRemark;

    /**
     * The service types returned by the server; the type dialog's item index maps directly into
     * this list.
     */
    List<GetServiceTypeBean.ResultDataBean> types;
    /**
     * The selection state checked before submitting; each value stays null until it is chosen.
     */
    String serviceTypeId, carId, timeId, time, saId, offday;

    @Override
    public int getResID() {
        return R.layout.activity_add_bespeak;
    }

    @Override
    public void initView() {
        tvTitle.setText("预约服务");
    }

    @Override
    public void initData() {
        getServiceTypeFormServer();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GETUSERCARLIST);
        HttpManager.post(map, GetUserCarListBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    //选择时间、顾问、车辆后返回的数据
    @Override
    protected void onStart() {
        super.onStart();
        // Values for a pair are read only when the leading key is present. For example, saId and
        // offday are taken only if realname is non-empty.
        if (!TextUtils.isEmpty(arguments.get("time_id"))) {
            timeId = arguments.get("time_id");
            time = arguments.get("time");
            tvTime.setText(time);
        }
        if (!TextUtils.isEmpty(arguments.get("realname"))) {
            saId = arguments.get("saId");
            offday = arguments.get("offday");
            tvSa.setText(arguments.get("realname"));
        }
        if (!TextUtils.isEmpty(arguments.get("carId"))) {
            setCar(arguments.get("carId"), arguments.get("carModel"), arguments.get("carNumber"));
        }
        // Clearing stops a later onStart from applying the same choice again. It also drops the
        // keys onClick put in before launching a screen.
        arguments.clear();
    }

    private void setCar(String id, String model, String number) {
        carId = id;
        tvCar.setText(model + "(" + number + ")");
    }

    private void getServiceTypeFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GET_SERVICE_TYPE);
        HttpManager.post(map, GetServiceTypeBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_type, R.id.tv_car, R.id.tv_time, R.id.tv_sa, R.id.bu_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_type:
                // If the types have not arrived yet, the tap only requests them again and no
                // dialog appears; the user has to tap once more.
                if (types == null || types.size() == 0) {
                    getServiceTypeFormServer();
                    break;
                }
                String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = types.get(i).name;
                }
                new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        serviceTypeId = types.get(which).id;
                        tvType.setText(types.get(which).name);
                    }
                }).show();
                break;
            case R.id.tv_car:
                arguments.put("type", "select");
                startActivity(new Intent(this, SelectCarActivity.class));
                break;
            case R.id.tv_time:
                // The chosen advisor's offday is handed to the time screen.
                arguments.put("offday", offday);
                startActivity(new Intent(this, SelectServerTimeActivity.class));
                break;
            case R.id.tv_sa:
                // The chosen time and advisor are handed to the advisor screen.
                arguments.put("time", time);
                arguments.put("saId", saId);
                startActivity(new Intent(this, SelectSaListActivity.class));
                break;
            case R.id.bu_sub:
                addServiceOrderFormServer();
                break;
        }
    }

    private void addServiceOrderFormServer() {
        String mileage = etMileage.getText().toString();
        // Only the first missing item is reported. Mileage is checked for emptiness but sent
        // untrimmed, and the remark is optional.
        if (TextUtils.isEmpty(serviceTypeId)) {
            ToastUtils.showToast("请选择服务类型");
        } else if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToast("请选择车辆");
        } else if (TextUtils.isEmpty(timeId)) {
            ToastUtils.showToast("请选择服务时间");
        } else if (TextUtils.isEmpty(saId)) {
            ToastUtils.showToast("请选择服务顾问");
        } else if (TextUtils.isEmpty(mileage)) {
            ToastUtils.showToast("请输入行驶里程");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", ServerConstants.ADD_SERVICE_ORDER);
            map.put("serviceTypeId", serviceTypeId);
            map.put("carId", carId);
            map.put("appointmentId", timeId);
            map.put("appointmentTime", time);
            map.put("saId", saId);
            map.put("carMileage", mileage);
            map.put("remark", etRemark.getText().toString());
            HttpManager.post(map, AddServiceOrderBean.class, this);
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // An unsuccessful response is ignored here.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetServiceTypeBean) {
                types = ((GetServiceTypeBean) in).resultData;
            } else if (in instanceof GetUserCarListBean) {
                //默认选中第一辆车
                List<GetUserCarListBean.ResultDataBean> cars = ((GetUserCarListBean) in).resultData;
                // The first car is filled in only when no car has been chosen yet, so a car
                // returned from the selection screen is not replaced.
                if (carId == null && cars != null && cars.size() > 0) {
                    setCar(cars.get(0).id, cars.get(0).carModel, cars.get(0).carNumber);
                }
            } else if (in instanceof AddServiceOrderBean) {
                // The order id goes into arguments before the next screen starts. Finishing
                // removes the booking screen from the back stack.
                arguments.put("orderId", ((AddServiceOrderBean) in).resultData.id);
                startActivity(new Intent(this, BespokeOkActivity.class));
                finish();
            }
        }
    }
}
