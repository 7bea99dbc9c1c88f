/*
 * Shows the user's shipping addresses from the server in a list, with set-default, edit and delete
 * actions on each row. In the select types, tapping a row hands the chosen address back to the
 * previous screen. Every request goes through HttpManager.post with this activity as the
 * requester, and every response arrives in RequestData, which branches on the response class. A
 * list response rebuilds the adapter, while a set-default or delete result starts a new list
 * fetch. Values pass between screens through the shared arguments map instead of intent extras.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AddressListBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MallAddressDel;
import com.melnefen.kqclientcar.bean.MallAddressSerDefault;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.WeiboDialogUtils;

import java.util.HashMap;

public class MyAddressActivity extends BaseActivity implements HttpManager.Requester{
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_address)
    ListView lvAddress;
    @Bind(R.id.bu_add_address)
    Button bu_add_address;

    /**
     * Holds the latest list response. The adapter and all row click handlers read rows from it by
     * position, so it must be set before the list has any rows.
     */
    AddressListBean bean;
    /**
     * Set only by the set-default and delete clicks. RequestData closes whatever is stored here
     * whenever any response arrives.
     */
    Dialog loadingDialog;
    @Override
    public int getResID() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initView() {
        tvTitle.setText("收货地址");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onStart() {
        // Fetching in onStart reloads the list each time the activity returns to view, for example
        // after the add or edit screen closes, so changes made there appear here.
        super.onStart();
        //去服务器获取数据
        getAddressListFormServer();
    }

    private void getAddressListFormServer() {
        // The endpoint travels in the map under "url" beside the parameters. The reply is parsed
        // as AddressListBean and handed to RequestData.
        HashMap<String,String> map = new HashMap<>();
        map.put("url"," https://api.carclient.example:9090//mallAddress/addressList");
        HttpManager.post(map, AddressListBean.class,this);
    }

    @Override
    public void initListenner() {
        // Reads the mode, then clears the map so that values left by the calling screen are not
        // mistaken for this screen's output later.
        String type = arguments.get("type");
        arguments.clear();
        //选择模式下，点击条目后把地址返回给上一页面
        if("slect".equals(type)||"slect1".equals(type)) {
            lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The chosen row is copied out with type "selct", and location and address are
                    // joined with no separator, e.g. location "X" and address "Y" give "XY".
                    // finish then returns to the caller.
                    Base.arguments.put("id", bean.resultData.get(position).id);
                    Base.arguments.put("type", "selct");
                    Base.arguments.put("name", bean.resultData.get(position).name);
                    Base.arguments.put("address", bean.resultData.get(position).location + bean.resultData.get(position).address);
                    Base.arguments.put("phone", bean.resultData.get(position).phone);
                    finish();
                }
            });

            // "slect1" also opens the add screen at once, using type "1", the same value the add
            // button passes. Because arguments was cleared just above, this is the only entry that
            // screen receives.
            if ("slect1".equals(type)) {
                //直接打开添加地址页面
                arguments.put("type", "1");
                startActivity(new Intent(this, AddAddressActivity.class));
            }

        }

    }

    @OnClick({R.id.ib_close, R.id.bu_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_add_address:
                arguments.put("type","1");
                startActivity(new Intent(this,AddAddressActivity.class));
                break;
        }
    }

    private void setDefaultFormServer(String id) {
        // The row's id is the only parameter. The reply class MallAddressSerDefault is what routes
        // it to the refresh branch in RequestData.
        HashMap<String,String> map = new HashMap<>();
        map.put("url"," https://api.carclient.example:9090//mallAddress/setDefault");
        map.put("id",id);
        HttpManager.post(map, MallAddressSerDefault.class,this);
    }

    private void setDelFormServer(String id) {
        // Same as the set-default request, but the MallAddressDel reply class selects the delete
        // branch.
        HashMap<String,String> map = new HashMap<>();
        map.put("url"," https://api.carclient.example:9090//mallAddress/del");
        map.put("id",id);
        HttpManager.post(map, MallAddressDel.class,this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // The dialog is closed before the success check, so a failed request still dismisses it.
        WeiboDialogUtils.closeDialog(loadingDialog);

        // Responses that fail this check are dropped after closing the dialog, and the list keeps
        // its previous contents.
        if(HttpManager.isSuccee(in)){
            if(in instanceof AddressListBean){
                bean = (AddressListBean) in;
                if(bean!=null&&bean.resultData!=null) {

                    // A new adapter is made for each list response rather than updating an
                    // existing one.
                    lvAddress.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return bean.resultData.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            // These placeholder values are never used for row data, because every
                            // row reads bean.resultData by position instead.
                            return null;
                        }

                        @Override
                        public long getItemId(int i) {
                            return 0;
                        }

                        @Override
                        public View getView(final int i, View view, ViewGroup viewGroup) {
                            // A fresh row is inflated on every call, and the recycled view passed
                            // in is ignored.
                            view = View.inflate(MyAddressActivity.this, R.layout.item_address,null);
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
                            TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
                            TextView tv_is_default = (TextView) view.findViewById(R.id.tv_is_default);
                            TextView tv_edit = (TextView) view.findViewById(R.id.tv_edit);
                            TextView tv_delte = (TextView) view.findViewById(R.id.tv_delte);

                            tv_name.setText(bean.resultData.get(i).name);
                            tv_number.setText(bean.resultData.get(i).phone);
                            tv_address.setText(bean.resultData.get(i).location+bean.resultData.get(i).address);

                            //根据是否为默认地址设置文字和图标
                            if("1".equals(bean.resultData.get(i).isDefault)){
                                tv_is_default.setText("默认地址");
                                Drawable drawable = getResources().getDrawable(R.mipmap.address_selected);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                tv_is_default.setCompoundDrawables(drawable,null,null,null);

                            }else{
                                tv_is_default.setText("设为默认");
                                Drawable drawable = getResources().getDrawable(R.mipmap.address_checkbox);
                                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                                tv_is_default.setCompoundDrawables(drawable,null,null,null);
                            }

                            // Captures the position so the click listeners below look up the same
                            // row they were created for.
                            final int temp = i;
                            //将设为默认地址设计点击
                            tv_is_default.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Only rows marked "2" send a request. Tapping the row already
                                    // marked "1" does nothing, and so does tapping a row with any
                                    // other value.
                                    if("2".equals(bean.resultData.get(temp).isDefault)){
                                        loadingDialog = WeiboDialogUtils.createLoadingDialog(MyAddressActivity.this, "处理中");
                                        setDefaultFormServer(bean.resultData.get(temp).id);

                                    }
                                }
                            });

                            //编辑
                            tv_edit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Type "2" opens the add screen in edit mode, with every field
                                    // of the row, including its id, copied into the shared map.
                                    Base.arguments.put("type","2");
                                    Base.arguments.put("name",bean.resultData.get(temp).name);
                                    Base.arguments.put("phone",bean.resultData.get(temp).phone);
                                    Base.arguments.put("location",bean.resultData.get(temp).location);
                                    Base.arguments.put("address",bean.resultData.get(temp).address);
                                    Base.arguments.put("id",bean.resultData.get(temp).id);

                                    startActivity(new Intent(MyAddressActivity.this,AddAddressActivity.class));
                                }
                            });

                            //删除
                            tv_delte.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The delete request is sent at once, with no confirmation
                                    // step.
                                    loadingDialog = WeiboDialogUtils.createLoadingDialog(MyAddressActivity.this, "处理中");
                                    setDelFormServer(bean.resultData.get(temp).id);
                                }
                            });




                            return view;
                        }
                    });
                }
            }else if(in instanceof MallAddressSerDefault){
                //如果是设置默认地址，则再次刷新页面
                getAddressListFormServer();

            }else if(in instanceof  MallAddressDel){
                //如果是删除地址，则再次刷新页面
                getAddressListFormServer();
            }
        }
    }
}
