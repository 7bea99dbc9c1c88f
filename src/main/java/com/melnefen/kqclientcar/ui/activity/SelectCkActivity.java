/*
 * Lets the user pick quantities of usable store items for an order and passes the choice back
 * through arguments. initView takes orderId out of arguments. initData attaches the grid adapter
 * and posts a request for the items usable on that order, and RequestData appends them to the
 * grid. Each cell toggles a check mark and keeps its quantity between 1 and the item's num.
 * Checked cells are recorded in map and strs, and confirming turns those into summed prices and
 * joined ids. Confirming writes selectCK, ids, money and strNames and finishes; closing or going
 * back removes selectCK, ids and money instead.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.UsableStoreBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCkActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gv_p)
    GridView gvP;
    @Bind(R.id.tv_postion)
    TextView tvPostion;
    String orderId;
    /**
     * Grid position to quantity text, held only for checked cells; keys index list directly, and
     * list is only ever appended to, so a position keeps pointing at the same item.
     */
    HashMap<Integer,String> map = new HashMap<>();
    /**
     * Grid position to "quantity-price-name" for checked cells, with the price taken from the
     * first storeList entry; these strings are joined by commas into strNames on confirm.
     */
    HashMap<Integer,String> strs = new HashMap<>();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Every call builds a new cell, so a cell's checked state and quantity survive only
            // through map, which is restored a few lines below.
            View inflate = View.inflate(SelectCkActivity.this, R.layout.item_ck_select, null);
            ImageView iv_sp_img = (ImageView) inflate.findViewById(R.id.iv_sp_img);
            View fl_content = inflate.findViewById(R.id.fl_content);
            final ImageView iv_check = (ImageView) inflate.findViewById(R.id.iv_check);
            TextView tv_price = (TextView) inflate.findViewById(R.id.tv_price);
            TextView tv_sp_name = (TextView) inflate.findViewById(R.id.tv_sp_name);
            TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            Button btnDecrease = (Button) inflate.findViewById(R.id.btnDecrease);
            Button btnIncrease = (Button) inflate.findViewById(R.id.btnIncrease);
            final EditText etAmount = (EditText) inflate.findViewById(R.id.etAmount);

            if (!TextUtils.isEmpty(list.get(position).pic)) {
                Picasso.with(SelectCkActivity.this).load(list.get(position).pic).placeholder(R.mipmap.bg1).into(iv_sp_img);
            }
            tv_price.setText("￥"+list.get(position).marketPrice);
            tv_sp_name.setText(list.get(position).name);
            tv_num.setText("×("+list.get(position).num+")");
            // Restores the check mark and the chosen quantity when a row is rebuilt.
            if(map.containsKey(position)){
                iv_check.setVisibility(View.VISIBLE);
                etAmount.setText(map.get(position));
            }
            final int temp = position;
            btnDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = etAmount.getText().toString();
                    // An empty field counts as 0.
                    int i = TextUtils.isEmpty(string) ? 0 : Integer.parseInt(string);
                    if(i<=1){
                        etAmount.setText("1");
                    }else{
                        etAmount.setText(""+(--i));
                    }
                }
            });
            // The item's num string is parsed once per cell and caps the quantity: for example,
            // with num 3 and the field showing "3", pressing increase leaves it at "3".
            final int num = Integer.parseInt(list.get(position).num);
            btnIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String string = etAmount.getText().toString();
                    int i = TextUtils.isEmpty(string) ? 0 : Integer.parseInt(string);
                    if(i>=num){
                        etAmount.setText(""+num);
                    }else{
                        etAmount.setText(""+(++i));
                    }
                }
            });
            // Every quantity set here, typed or by the buttons, is kept within the stock and recorded
            // while the cell is checked; an unchecked cell's count records nothing.
            etAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(TextUtils.isEmpty(s)){
                        return;
                    }
                    // Setting the text to num runs afterTextChanged again, and that second pass
                    // records num if the cell is checked; for example, typing 5 when num is 3 ends
                    // with "3" stored in map.
                    if(Integer.parseInt(s.toString())>num){
                        etAmount.setText(""+num);
                    }else if(iv_check.getVisibility() == View.VISIBLE){
                        map.put(temp,s.toString());
                        strs.put(temp,s+"-"+list.get(temp).storeList.get(0).marketPrice
                                +"-"+list.get(temp).name);
                    }
                }
            });
            fl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking drops the position from both maps, so the confirm step ignores it
                    // even though the field keeps its number.
                    if(iv_check.getVisibility() == View.VISIBLE){
                        iv_check.setVisibility(View.GONE);
                        map.remove(temp);
                        strs.remove(temp);
                    }else{
                        iv_check.setVisibility(View.VISIBLE);
                        String s = map.get(temp);
                        // A checked cell always gets at least "1", so confirm never sees an empty
                        // quantity in map.
                        if(TextUtils.isEmpty(etAmount.getText())){
                            etAmount.setText("1");
                        }
                        map.put(temp,etAmount.getText().toString());
                        strs.put(temp,etAmount.getText().toString()+"-"+list.get(temp).storeList.get(0).marketPrice
                                +"-"+list.get(temp).name);
                    }
                }
            });

            return inflate;
        }
    };
    /**
     * Filled by RequestData; the adapter above reads it only when its methods run, so declaring it
     * after the adapter is fine.
     */
    List<UsableStoreBean.ResultDataBean> list = new ArrayList<>();
    @Override
    public int getResID() {
        return R.layout.activity_select_ck;
    }

    @Override
    public void initView() {
         // getMyStoreFormServer sends orderId with its request, so orderId must be read here
         // before that request is built.
         orderId = arguments.get("orderId");
        arguments.remove("orderId");
    }

    @Override
    public void initData() {
        // The adapter is attached before any data exists, so the grid stays empty until
        // RequestData appends items and notifies the adapter.
        gvP.setAdapter(adapter);
        getMyStoreFormServer();
    }

    @Override
    public void initListenner() {

    }

    public void getMyStoreFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//mallStore/usableStore");
        map.put("orderId", orderId);
        HttpManager.post(map, UsableStoreBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof UsableStoreBean) {
                UsableStoreBean bean = (UsableStoreBean) in;
                // Items are appended, not swapped in, so every successful response adds its
                // entries after the ones already shown.
                list.addAll(bean.resultData);
                adapter.notifyDataSetChanged();
            }
        }
    }



    @OnClick({R.id.ib_close, R.id.tv_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                arguments.remove("selectCK");
                arguments.remove("ids");
                arguments.remove("money");
                finish();
                break;
            case R.id.tv_postion:

                String ids = "";
                Double money = 0.0;
                // Each unit uses its own storeList entry, taking the first quantity entries of
                // that list. For example, a checked item with quantity 2 and entry prices "10" and
                // "12.5" adds 22.5 to money and two ids to ids.
                for(Integer i : map.keySet()){
                    int num = Integer.parseInt(map.get(i));
                    for(int a = 0;a<num;a++){
                        money = money + Double.parseDouble(list.get(i).storeList.get(a).marketPrice);
                        if(TextUtils.isEmpty(ids)){
                            ids = list.get(i).storeList.get(a).id;
                        }else{
                            ids = ids+","+list.get(i).storeList.get(a).id;
                        }
                    }
                }

                String strNames = "";
                // HashMap gives no set iteration order, so the names may not follow the order of
                // the grid.
                for(Integer i : strs.keySet()){
                    if(TextUtils.isEmpty(strNames)){
                        strNames = strs.get(i);
                    }else{
                        strNames = strNames+","+strs.get(i);
                    }
                }
                Log.e("test",ids+"--"+money);
                // selectCK set to "true" marks a confirmed choice; the close and back paths remove
                // this key together with ids and money.
                arguments.put("selectCK","true");
                arguments.put("ids",ids);
                arguments.put("money",""+money);
                arguments.put("strNames",strNames);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        arguments.remove("selectCK");
        arguments.remove("ids");
        arguments.remove("money");
        super.onBackPressed();
    }
}
