/*
 * Shows a list of car models fetched from the server and hands the tapped one back to the caller.
 * initData posts a request for the first page of up to 80 models with an empty model filter.
 * RequestData replaces the list with the result and only then attaches the adapter to the
 * ListView, so the list shows nothing until data arrives. Tapping a row stores its model text
 * under "carType" in Base.arguments and closes the screen. The close button closes without storing
 * anything.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.ModelListBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCarTypeActivity extends BaseActivity implements HttpManager.Requester{

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Replaced wholesale by RequestData rather than filled in place; the adapter below reads this
     * field on every call, so it always sees the current list.
     */
    List<ModelListBean.ResultDataBean> list =  new ArrayList<>();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused; each row
            // shows only the model text of its entry.
            View inflate = View.inflate(SelectCarTypeActivity.this, R.layout.item_car_type, null);
            TextView viewById = (TextView) inflate.findViewById(R.id.tv_type);
            viewById.setText(list.get(position).model);
            return inflate;
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择车型");
    }

    @Override
    public void initData() {
        getModelListFormServer();
    }

    private void getModelListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels in the same map as the form parameters, under the "url" key, and
        // HttpManager.post receives it that way.
        map.put("url"," https://api.carservice.example:9090//model/allModel");
        map.put("pageNum","1");
        map.put("pageSize","80");
        map.put("model","");
        HttpManager.post(map, ModelListBean.class, this);
    }

    @Override
    public void initListenner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes list directly, because getItem of the adapter returns
                // null instead of the entry.
                Base.arguments.put("carType",list.get(position).model);
                finish();
            }
        });
    }


    @Override
    public void RequestData(BaseBean in) {
        // A failed response, or a bean of another type, is ignored with no message; only a
        // successful but empty result shows the toast.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof ModelListBean) {
                ModelListBean bean = (ModelListBean) in;
                if (bean != null && bean.resultData != null && bean.resultData != null && bean.resultData.size() != 0) {
                    list = bean.resultData;
                    // The adapter is attached only here, after list has been replaced, so getCount
                    // reports the new size from its first call.
                    lv.setAdapter(adapter);
                } else {
                    ToastUtils.showToast("获取失败");
                }
            }
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
