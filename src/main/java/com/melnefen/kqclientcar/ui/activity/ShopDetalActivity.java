/*
 * Shows one mall item: its images in an auto-rolling pager, its name and prices, an HTML
 * description in a WebView, and a buy or redeem button. initData reads the item id from the
 * arguments map and posts a request. RequestData receives the parsed MallItemInfoBean, keeps it in
 * bean and fills the views, choosing a cash or points display from buyType. A pay tap copies item
 * fields into arguments and starts OrderPostionActivity, but only once bean has arrived; before
 * that it shows a toast.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MallItemInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.viewpager.AutoRollLayout;
import com.melnefen.kqclientcar.view.viewpager.IRollItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetalActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.arl_viewpager)
    AutoRollLayout arlViewpager;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price1)
    TextView tvPrice1;
    @Bind(R.id.tv_price2)
    TextView tvPrice2;
    @Bind(R.id.tv_intal_temp)
    TextView tv_intal_temp;
    @Bind(R.id.ll_dh_lc)
    View ll_dh_lc;
    @Bind(R.id.wv_view)
    WebView wvView;
    @Bind(R.id.bu_pay)
    Button buPay;
    @Bind(R.id.tv_ky_int)
    TextView tv_ky_int;
    @Bind(R.id.ll_jc_temp)
    View ll_jc_temp;
    @Bind(R.id.rl_title)
    View rl_title;


    /**
     * Null until a successful item response arrives, which is why onClick checks it before reading
     * it.
     */
    MallItemInfoBean bean;

    /**
     * Item id read in initData and sent as the request's id parameter.
     */
    String id = "";

    /**
     * Formats the struck-through price with exactly two decimals. Because of the '#', the integer
     * part can be empty: 13.5 gives "13.50", while 0.5 gives ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    public int getResID() {
        // The flag is added before the layout id is returned, so the window draws under a
        // translucent status bar. initView then moves the title bar down by the status bar height
        // to make room.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_shop_detal;
    }

    @Override
    public void initView() {
        MarginUtils.setMargins(rl_title,0,getStatusBarHeight(),0,0);
        tvTitle.setText("商品详情");
        int screenWidth = screenSize[0];
        // The cast assumes the pager sits in a FrameLayout. The pager is sized roughly square: its
        // height is the screen width minus 10, so a width of 1080 gives a height of 1070.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) arlViewpager.getLayoutParams();
        params.height = screenWidth-10;
        arlViewpager.setLayoutParams(params);
    }

    @Override
    public void initData() {
        id = arguments.get("id");
        // The map is emptied right after the id is read, so afterwards it holds only what onClick
        // puts in for the order screen.
        arguments.clear();

        getItemInfoFormServer();
    }


    /**
     * 从服务器获取请求
     */
    private void getItemInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The address travels in the same map as the id, under the key url. The reply is parsed as
        // the given class and handed back to this requester through RequestData.
        map.put("url", " https://service.example:9090//mallItem/itemInfo");
        map.put("id", id);
        HttpManager.post(map, MallItemInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }


    @OnClick({R.id.ib_close, R.id.bu_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_pay:

                if(bean!=null){
                    arguments.put("pic",bean.resultData.pic);
                    arguments.put("shopName",bean.resultData.name);
                    arguments.put("buyType",bean.resultData.buyType);
                    arguments.put("integral",bean.resultData.integral);
                    arguments.put("marketPrice",bean.resultData.marketPrice);
                    arguments.put("type",bean.resultData.type);
                    arguments.put("price", bean.resultData.price);
                    arguments.put("isStore",bean.resultData.isStore);
                    arguments.put("num",bean.resultData.num);
                    // The item's own id is passed on under the key orderId.
                    arguments.put("orderId",bean.resultData.id);
                    startActivity(new Intent(ShopDetalActivity.this, OrderPostionActivity.class));
                }else{
                    ToastUtils.showToast("数据加载失败，请稍后再试");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // An unsuccessful reply changes nothing, so bean stays null and a pay tap still shows the
        // toast.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MallItemInfoBean){// 商品信息接口
                bean = (MallItemInfoBean) in;
                // An isStore value of "1" shows the ll_jc_temp block. Any other value, including
                // null, hides it.
                if("1".equals(bean.resultData.isStore)){
                    ll_jc_temp.setVisibility(View.VISIBLE);
                }else{
                    ll_jc_temp.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(bean.resultData.pic)){
                    // pic holds comma-separated image URLs, and each piece becomes one pager item:
                    // "a.jpg,b.jpg" yields two items. Each anonymous item captures split and its
                    // own index, which is why both are final.
                    final String[] split = bean.resultData.pic.split(",");
                    List<IRollItem> pics=new ArrayList<>();

                    for(int i = 0 ; i < split.length ; i++){
                        final int index = i;
                        pics.add(new IRollItem() {
                            @Override
                            public String getImageUrl() {
                                return split[index];
                            }

                            @Override
                            public String getTitle() {
                                return "";
                            }
                        });
                    }
                    arlViewpager.setItems(pics);
                }

                WebSettings settings =wvView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setAllowFileAccess(false);
                settings.setBuiltInZoomControls(false);//关闭缩放控件

                // details is loaded as HTML text with a null base URL, so any relative links
                // inside it have no page address to resolve against.
                wvView.loadDataWithBaseURL(null, bean.resultData.details.toString(), "text/html", "UTF-8", null);

                wvView.setWebViewClient(new webViewClient());

                tvName.setText(bean.resultData.name);
                // A buyType of "1" shows a cash price and the buy label. Any other value shows a
                // points price, the points label, the user's available points and the redeem
                // label.
                if("1".equals(bean.resultData.buyType)){
                    tvPrice1.setText("￥" + bean.resultData.price);
                    // The struck-through reference price is marketPrice times packageCount: 4.5
                    // and 3 give "￥13.50". If either string does not parse as a number, a
                    // NumberFormatException is thrown.
                    tvPrice2.setText("￥"+df.format(Double.parseDouble(bean.resultData.marketPrice)*Integer.parseInt(bean.resultData.packageCount)));
                    tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);//设置中划线中的方法
                    buPay.setText("立即购买");
                    tv_ky_int.setText("");
                }else{
                    tvPrice2.setText("￥"+df.format(Double.parseDouble(bean.resultData.marketPrice)*Integer.parseInt(bean.resultData.packageCount)));
                    tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);//设置中划线中的方法

                    // Reads the logged-in user's points from App.instance, so a user must already
                    // be loaded there.
                    tv_ky_int.setText("可用积分:  "+App.instance.user.resultData.integral);

                    tvPrice1.setText(bean.resultData.integral);
                    tv_intal_temp.setText("积分");
                    buPay.setText("立即兑换");
                }

            }

        }
    }

    /**
     * Loads every tapped link inside this same WebView and returns true, reporting the URL as
     * handled so it is not passed to another app.
     */
    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
