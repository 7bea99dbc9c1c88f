/*
 * Keeps an inline edit panel and a server-backed car list in step. onStart applies any car type or
 * province waiting in arguments, clears them and reloads the list, and RequestData reloads it
 * again after each successful save or delete. editId decides whether bu_save adds or updates a
 * car. The adapter reads the list field on every call, so RequestData can swap in a whole new
 * list.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AddCarBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.DelCarBean;
import com.melnefen.kqclientcar.bean.GetUserCarListBean;
import com.melnefen.kqclientcar.bean.UpUsserCarBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的车辆：列表、添加、编辑、删除；type为select时点击条目把车辆返回给上一页面
public class SelectCarActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_car)
    ListView lvCar;
    @Bind(R.id.tv_no_car)
    TextView tvNoCar;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_province)
    TextView tvProvince;
    @Bind(R.id.et_car_number)
    EditText etCarNumber;
    @Bind(R.id.et_mileage)
    EditText etMileage;

    List<GetUserCarListBean.ResultDataBean> list = new ArrayList<>();
    String type;
    String editId;//正在编辑的车辆id，添加时为null

    /**
     * A new row is inflated on every call, and its edit and delete buttons capture that row's car,
     * so each button acts on the car shown in its own row.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            view = View.inflate(SelectCarActivity.this, R.layout.item_my_car, null);
            final GetUserCarListBean.ResultDataBean car = list.get(position);
            ((TextView) view.findViewById(R.id.tv_car_model)).setText(car.carBrand + car.carModel);
            ((TextView) view.findViewById(R.id.tv_car_number)).setText(car.carNumber + "  " + car.carMileage + "KM");
            view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills the edit panel with this car and sets editId, so the next save updates
                    // rather than adds.
                    showEdit(car.id, car.carModel, car.carNumber, car.carMileage);
                }
            });
            view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes at once with no confirmation; the DelCarBean reply reaches
                    // RequestData, which reloads the list.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", ServerConstants.DEL_CAR);
                    map.put("id", car.id);
                    HttpManager.post(map, DelCarBean.class, SelectCarActivity.this);
                }
            });
            return view;
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_select_car;
    }

    @Override
    public void initView() {
        // type is read before arguments is cleared; without a select value the page acts as a
        // plain list.
        type = arguments.get("type");
        arguments.clear();
        tvTitle.setText("select".equals(type) ? "选择车辆" : "我的车辆");
        // The empty view replaces the list while the adapter reports zero rows, including before
        // the first response.
        lvCar.setEmptyView(tvNoCar);
        lvCar.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
        // Item taps only return a car in select mode; otherwise rows react only through their edit
        // and delete buttons.
        if ("select".equals(type)) {
            lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen car travels back through arguments under carId, carModel,
                    // carNumber and carMileage, and finish() hands control to the previous page to
                    // read them.
                    arguments.put("carId", list.get(position).id);
                    arguments.put("carModel", list.get(position).carModel);
                    arguments.put("carNumber", list.get(position).carNumber);
                    arguments.put("carMileage", list.get(position).carMileage);
                    finish();
                }
            });
        }
    }

    //选择车型、车牌省份后返回
    @Override
    protected void onStart() {
        super.onStart();
        // Empty or missing values are skipped, so a return without a choice keeps what the panel
        // already shows.
        if (!TextUtils.isEmpty(arguments.get("carType"))) {
            tvCarType.setText(arguments.get("carType"));
        }
        if (!TextUtils.isEmpty(arguments.get("carNumber"))) {
            tvProvince.setText(arguments.get("carNumber"));
        }
        // Clearing stops the same choice from being applied again on the next onStart.
        arguments.clear();
        getUserCarListFormServer();
    }

    private void getUserCarListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.GETUSERCARLIST);
        HttpManager.post(map, GetUserCarListBean.class, this);
    }

    private void showEdit(String id, String model, String number, String mileage) {
        editId = id;
        tvCarType.setText(model);
        // The province field is blanked because the stored plate number goes whole into
        // etCarNumber. Saving joins the two fields, so an edited car keeps its number unless a
        // province is picked.
        tvProvince.setText("");
        etCarNumber.setText(number);
        etMileage.setText(mileage);
        llEdit.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ib_close, R.id.bu_add, R.id.tv_car_type, R.id.tv_province, R.id.bu_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_add:
                // A null id makes saveCarFormServer add a new car instead of updating one.
                showEdit(null, "", "", "");
                break;
            case R.id.tv_car_type:
                startActivity(new Intent(this, SelectCarTypeActivity.class));
                break;
            case R.id.tv_province:
                startActivity(new Intent(this, SelectCarNumberActivity.class));
                break;
            case R.id.bu_save:
                saveCarFormServer();
                break;
        }
    }

    private void saveCarFormServer() {
        String model = tvCarType.getText().toString();
        // The plate is the province text followed by the typed number; for example, province A and
        // 12345 give A12345.
        String number = tvProvince.getText().toString() + etCarNumber.getText().toString();
        if (TextUtils.isEmpty(model)) {
            ToastUtils.showToast("请选择车型");
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请输入车牌号");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("carModel", model);
            map.put("carNumber", number);
            map.put("carMileage", etMileage.getText().toString());
            // null means the panel was opened with bu_add; an id means it came from a row's edit
            // button.
            if (editId == null) {
                map.put("url", ServerConstants.ADD_CAR);
                HttpManager.post(map, AddCarBean.class, this);
            } else {
                map.put("url", ServerConstants.UP_USERCAR);
                map.put("id", editId);
                HttpManager.post(map, UpUsserCarBean.class, this);
            }
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetUserCarListBean) {
                GetUserCarListBean bean = (GetUserCarListBean) in;
                // A missing resultData becomes an empty list, which brings up the empty view.
                list = bean.resultData != null ? bean.resultData : new ArrayList<GetUserCarListBean.ResultDataBean>();
                adapter.notifyDataSetChanged();
            } else {
                //添加、修改或删除成功后刷新列表
                if (!(in instanceof DelCarBean)) {
                    // Add and update close the edit panel; a delete leaves the panel as it was,
                    // whatever car it is showing.
                    llEdit.setVisibility(View.GONE);
                }
                ToastUtils.showToast(in instanceof DelCarBean ? "删除成功" : "保存成功");
                getUserCarListFormServer();
            }
        }
    }
}
