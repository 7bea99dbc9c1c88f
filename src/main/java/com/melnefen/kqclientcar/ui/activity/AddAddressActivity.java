/*
 * Collects a recipient name, phone, region and street address and posts them to a server, either
 * as a new address or as an edit of an existing one. initView reads the caller's arguments: type
 * "1" means a new address, and any other value fills the form with the passed values and keeps the
 * address id. onClick handles closing, the region picker and submitting. Submitting checks the
 * fields, then calls HttpManager.post with this activity as requester. RequestData closes the
 * screen once a successful add or edit response comes back.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MallAddressAdd;
import com.melnefen.kqclientcar.bean.MallAddressEdit;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.wheelview.ChangeAddressPopwindow;

import java.util.HashMap;

/**
 * 添加收货地址
 */

public class AddAddressActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_address_name)
    EditText etAddressName;
    @Bind(R.id.et_address_number)
    EditText etAddressNumber;
    @Bind(R.id.ll_select_xb)
    LinearLayout llSelectXb;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.bu_add_)
    Button bu_add_;
    @Bind(R.id.tv_desc_address)
    TextView tv_desc_address;
    /**
     * "1" chooses add mode; any other value, including null, chooses edit, both for the title here
     * and for the request sent on submit.
     */
    String type;
    /**
     * Read in initView and sent only with the edit request.
     */
    String id;//地址id

    @Override
    public int getResID() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        type = arguments.get("type");
        String name=arguments.get("name");
        String phone=arguments.get("phone");
        String location=arguments.get("location");
        String address=arguments.get("address");
        id = arguments.get("id");
        // Every needed value is copied into a local or field before arguments is cleared here.
        arguments.clear();
        // In add mode the inputs keep the contents the layout gives them; only edit mode fills
        // them.
        if("1".equals(type)){
            tvTitle.setText("新增地址");
        }else{
            tvTitle.setText("编辑地址");
            etAddressName.setText(name);
            etAddressNumber.setText(phone);
            tv_desc_address.setText(location);
            etAddress.setText(address);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.ll_select_xb,R.id.bu_add_})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_xb:
                // Hides the soft keyboard before the picker appears at the bottom of the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(
                        this);
                mChangeAddressPopwindow.setAddress("浙江", "杭州", "西湖区");
                mChangeAddressPopwindow.showAtLocation(llSelectXb, Gravity.BOTTOM, 0,
                        0);
                // When the picker reports a choice, the three parts are joined without separators.
                // For example, "浙江", "杭州" and "西湖区" become "浙江杭州西湖区", and that text is later sent
                // as location.
                mChangeAddressPopwindow
                        .setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

                            @Override
                            public void onClick(String province, String city,
                                                String area) {
                               tv_desc_address.setText(province+city+area);
                            }
                        });

                break;
            case R.id.bu_add_:
                // Uses the same type test as initView, so the request matches the title shown.
                if("1".equals(type)){
                    mallAddressddFormServer();
                }else{
                    mallAddressEditFormServer();
                }

                break;
        }
    }

    /**
     * Reads the four inputs and treats the region prompt text as empty. Checks name, phone, region
     * and address in that order; the first empty one shows a toast and nothing is sent. If all are
     * filled, it puts the endpoint under "url" beside the form values and posts, and the reply
     * comes to RequestData.
     */
    private void mallAddressddFormServer() {
        String name = etAddressName.getText().toString();
        String address=etAddress.getText().toString();
        String phone = etAddressNumber.getText().toString();
        String descAddress = tv_desc_address.getText().toString();
        if("请选择地区".equals(descAddress)){
            descAddress="";
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("收件人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系方式不能为空");
        } else if (TextUtils.isEmpty(descAddress)) {
            ToastUtils.showToast("请选择地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("详细地址不能为空");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url"," https://service.example:9090//mallAddress/add");
            map.put("name",name);
            map.put("phone",phone);
            map.put("location",descAddress);
            map.put("address",address);
            HttpManager.post(map, MallAddressAdd.class, this);
        }
    }

    /**
     * Uses the same checks as the add path. The map also carries id so the server knows which
     * address to change, and MallAddressEdit marks the reply for RequestData.
     */
    private void mallAddressEditFormServer() {
        String name = etAddressName.getText().toString();
        String address=etAddress.getText().toString();
        String phone = etAddressNumber.getText().toString();
        String descAddress = tv_desc_address.getText().toString();
        if("请选择地区".equals(descAddress)){
            descAddress="";
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("收件人不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("联系方式不能为空");
        } else if (TextUtils.isEmpty(descAddress)) {
            ToastUtils.showToast("请选择地区");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("详细地址不能为空");
        }else {
            HashMap<String, String> map = new HashMap<>();
            map.put("url"," https://service.example:9090//mallAddress/edit");
            map.put("id",id);
            map.put("name",name);
            map.put("phone",phone);
            map.put("location",descAddress);
            map.put("address",address);
            HttpManager.post(map, MallAddressEdit.class, this);
        }
    }


    /**
     * Called with HttpManager's response. The screen closes only when isSuccee accepts it and it
     * is an add or edit result. A failed response leaves the form open with its input, and any
     * other response type is ignored.
     */
    @Override
    public void RequestData(BaseBean in) {
        if(HttpManager.isSuccee(in)){
            if(in instanceof MallAddressAdd){
                finish();
            }else if(in instanceof MallAddressEdit){
                finish();
            }
        }
    }
}
