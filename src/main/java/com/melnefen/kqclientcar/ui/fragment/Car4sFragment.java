/*
 * Searches a paged list of 4S shops on the server and shows them in a pull-up-to-load list. Three
 * fields carry state across callbacks: pageNum, name and resultData. The keyword box resets
 * pageNum to 1, empties the rows already loaded and asks again. Load-more raises pageNum and asks
 * for the next page. Each reply arrives in RequestData, which appends to resultData.list; the
 * adapter reads its rows from that list. Tapping a row stores the shop's id in
 * Select4sShopFragment.shopCode and goes back.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.ShopLIstBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 4S店查询界面
 */

public class Car4sFragment extends BaseFragment implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.lv_4s)
    XListView lv4s;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    @Bind(R.id.v_top)
    View v_top;
    //分页加载的页数
    public int pageNum = 1;
    //查询关键字（输入框的值）
    public String name = "";

    /**
     * Holds every shop loaded for the current keyword across pages. It stays null until the first
     * non-empty reply, and after that it is only emptied, never set back to null.
     */
    private ShopLIstBean.ResultDataBean resultData;

    @Override
    public int getResID() {
        return R.layout.fragment_4scheckd;
    }

    @Override
    public void initView() {
        // The top spacer gets the height that BaseActivity.getStatusBarHeight returns.
        // LinearLayout params are used, so its parent must be a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
        lv4s.setPullLoadEnable(true);//上拉加载
        // Pull-down refresh is off, which is why the listener's onRefresh does nothing.
        lv4s.setPullRefreshEnable(false);//下拉刷新
    }

    @Override
    public void initData() {
        //获取4S店的数据
        get4sShopListFormServer();
    }

    /**
     * 获取4S店的数据
     */
    private void get4sShopListFormServer() {
        // All values are sent as strings, so numbers are concatenated with an empty string; for
        // example pageNum 3 is sent as "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//shop/shopList");
        map.put("pageNum", pageNum + "");
        // Each request asks for 8 rows. A reply with no rows leaves what is shown unchanged,
        // unless nothing has been loaded yet.
        map.put("pageSize", 8 + "");
        map.put("name", name);
        map.put("clientId", 1 + "");
        HttpManager.post(map, ShopLIstBean.class, this);
    }

    @Override
    public void initListenner() {
        //监听上拉加载方法
        lv4s.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // initData loads page 1, so the first pull-up asks for page 2 and the next one for
                // page 3.
                pageNum++;
                get4sShopListFormServer();
            }
        });
        //监听输入框输入的值
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //在输入框中输入的值改变时候 每次关键字均不同 需要重新获取数据 所以分页永远从第一页开始加载、
                // pageNum = 1后 加载更多重新计算页码
                //将上次的关键字替换为本次的关键字
                name = etInput.getText().toString();
                pageNum = 1;
                // The list is cleared in place rather than dropping resultData. Replies for the
                // new keyword then take the append branch, and the adapter already on the list
                // stays attached.
                if (resultData != null) {
                    if (resultData.list != null) {
                        resultData.list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                HttpManager.cancel();
                get4sShopListFormServer();
            }
        });
        //给单个item设置监听
        lv4s.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //因为在XListView 是header 占一个item  所以下标从 1 开始
                //记录所选店的id
                Select4sShopFragment.shopCode = Integer.parseInt(resultData.list.get(position - 1).id) + "";
                //返回到上一个选择界面
                getActivity().onBackPressed();
            }
        });
    }

    @OnClick({R.id.ib_close})
    public void onClick() {
        //点击X关闭当前界面 返回上一界面
        getActivity().onBackPressed();
    }


    @Override
    public void RequestData(BaseBean in) {
        // Runs before the success check, so the loading footer stops even when the request fails.
        lv4s.stopLoadMore();//停止加载
        if (HttpManager.isSuccee(in)) {
            if (in instanceof ShopLIstBean) {
                ShopLIstBean shopListBean = (ShopLIstBean) in;
                //有数据 隐藏空页面显示listview
                if (shopListBean.resultData != null && shopListBean.resultData.list != null && shopListBean.resultData.list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    // The first non-empty reply becomes resultData and attaches the adapter. Later
                    // replies go through the else branch and only notify the adapter.
                    if (resultData == null) {
                        //第一次进来时 数据赋值
                        resultData = shopListBean.resultData;
                        setXlvAdapter();
                    } else {
                        //第一次进来以后的数据赋值（添加数据到记录该关键字之前所有数据的集合）
                        if (resultData.list != null) {
                            //集合不为空 直接添加
                            resultData.list.addAll(shopListBean.resultData.list);
                        } else {
                            //集合为空 直接赋值
                            resultData.list = shopListBean.resultData.list;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    //集合数据为空 显示暂无数据的页面
                    if (resultData == null || resultData.list == null || resultData.list.size() <= 0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private void setXlvAdapter() {
        // The adapter's getCount reads resultData.list, so it must not be attached while that list
        // is null.
        if (resultData != null && resultData.list != null) {
            lv4s.setAdapter(adapter);
        } else {
            ToastUtils.showToast("请求数据为空");
        }
    }

    /**
     * Rows are read straight from resultData.list by position. getItem and getItemId are not used
     * for that.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return resultData.list.size();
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
            View v = null;
            ViewHodler hodler = null;
            // A new row is inflated and its holder is stored in the tag. A recycled row reuses its
            // tag's holder, and both paths rebind the row to the current position.
            if (convertView == null) {
                v = View.inflate(getActivity(), R.layout.item_4scar, null);
                hodler = new ViewHodler(v);
                hodler.initData(position);
                v.setTag(hodler);

            } else {
                v = convertView;
                hodler = (ViewHodler) v.getTag();
                hodler.initData(position);
            }
            return v;
        }
    };


    /**
     * Caches a row's child views, so binding a recycled row needs no new findViewById lookups.
     */
    public class ViewHodler {
        public View view;
        ImageView iv4sHead;
        TextView tv4Sname;
        TextView tv4sNumber;
        TextView address;

        public ViewHodler(View view) {
            this.view = view;
            initView();
        }

        public void initView() {
            //4S头像
            iv4sHead = (ImageView) view.findViewById(R.id.iv_4s_head);
            //4S名字
            tv4Sname = (TextView) view.findViewById(R.id.tv_4s_name);
            //4S电话
            tv4sNumber = (TextView) view.findViewById(R.id.tv_4s_number);
            //4S店地址
            address = (TextView) view.findViewById(R.id.tv_address);
        }

        public void initData(int position) {
            // The default background is reset and a shop without a picture clears the image, so a
            // recycled row never keeps the previous shop's picture.
            iv4sHead.setBackgroundResource(R.mipmap.bg1);
            //4S头像
            if (!TextUtils.isEmpty(resultData.list.get(position).pic)) {
                // Picasso shows bg1 while loading, and it replaces an earlier request still
                // pending on the same ImageView.
                Picasso.with(getContext())
                        .load(resultData.list.get(position).pic)
                        .placeholder(R.mipmap.bg1)
                        .into(iv4sHead);
            } else {
                Picasso.with(getContext()).cancelRequest(iv4sHead);
                iv4sHead.setImageDrawable(null);
            }
            // FIT_XY stretches the picture to fill the view and ignores its aspect ratio.
            iv4sHead.setScaleType(ImageView.ScaleType.FIT_XY);
            //4S店名:品牌
            tv4Sname.setText(resultData.list.get(position).name + "(" + resultData.list.get(position).brand + ")");
            //4S店电话
            tv4sNumber.setText(resultData.list.get(position).phone);
            //4S店地址
            address.setText(resultData.list.get(position).address);
        }
    }
}
