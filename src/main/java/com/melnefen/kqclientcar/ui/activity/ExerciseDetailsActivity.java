/*
 * Shows a banner's news or event page in a WebView and lets the user sign up for events. initView
 * reads type, bannerId, url and isSignUp from the launch arguments and sets the title and action
 * button, and initData relies on those fields to load the page and request the banner info. Both
 * server calls post through HttpManager with this activity as requester. RequestData tells the
 * replies apart by class: a sign-up reply locks the button, and a banner-info reply reapplies the
 * title and button rules from the server's type and isSignUp.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.EnteredBean;
import com.melnefen.kqclientcar.bean.GetBanerInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情页
 * */
public class ExerciseDetailsActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wv)
    WebView wv;
    @Bind(R.id.tv_click)
    TextView tvClick;
    String type;
    String bannerId;
    String url;
    AlertDialog alertDialog;
    /**
     * initView overwrites this from arguments, and every check uses "1".equals(...), so a null
     * value simply fails to match.
     */
    String isSignUp = "";

    @Override
    public int getResID() {
        return R.layout.activity_exercise_details;
    }

    @Override
    public void initView() {
        type = arguments.get("type");
        bannerId = arguments.get("bannerId");
        url = arguments.get("url");
        isSignUp = arguments.get("isSignUp");
        // The values are copied into fields before the map is cleared, so later code must read the
        // fields rather than arguments.
        arguments.clear();
        // Type "1" hides the button, types "2" and "3" show it (disabled when isSignUp is "1"),
        // type "4" hides it, and any other value leaves the layout defaults.
        if ("1".equals(type)) {
            tvTitle.setText("资讯详情");
            tvClick.setVisibility(View.GONE);
        } else if ("2".equals(type) || "3".equals(type)) {
            tvClick.setVisibility(View.VISIBLE);
            tvTitle.setText("活动详情");
            if ("1".equals(isSignUp)) {
                tvClick.setText("已参与");
                tvClick.setBackgroundColor(Color.parseColor("#939393"));
                // A disabled view does not dispatch clicks, so onClick never sends a second
                // sign-up from this button.
                tvClick.setEnabled(false);
            }
        } else if ("4".equals(type)) {
            tvClick.setVisibility(View.GONE);
            tvTitle.setText("活动详情");
        }
    }

    @Override
    public void initData() {
        // The reply may change the title and button that initView set.
        getBannerInfoFormServer();
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setBuiltInZoomControls(true); //设置是否出现缩放工具
        wv.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        wv.getSettings().setDomStorageEnabled(true);
        // A non-empty url argument wins; otherwise bannerId is appended to the fixed page path,
        // e.g. bannerId "12" ends the address with "/p/12".
        if(!TextUtils.isEmpty(url)){
            wv.loadUrl(url);
        }else if("1".equals(type)){
            wv.loadUrl("http://m.carclient.example/p/" + bannerId);
        }else{
            wv.loadUrl("http://m.carclient.example/p/" + bannerId);
            Log.e("test","http://m.carclient.example/p/" + bannerId);
        }
        wv.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_click})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_close:
                //关闭
                finish();
                break;
            case R.id.tv_click:
                // Signing up needs a real name on the logged-in user; without one a dialog offers
                // to cancel or open GrzlActivity, and no request is sent.
                if (TextUtils.isEmpty(App.instance.user.resultData.realName)) {
                    alertDialog = DialogUtils.showNoNameDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent initent = new Intent(ExerciseDetailsActivity.this, GrzlActivity.class);
                            startActivity(initent);
                            alertDialog.cancel();
                        }
                    });
                    return;
                }
                //立即报名
                enteredFormServer();
                break;
        }
    }

    /**
     * The class passed, EnteredBean, is what RequestData checks with instanceof to recognise this
     * reply.
     */
    private void enteredFormServer() {
        Map<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//banner/entered");
        map.put("bannerId", bannerId);
        HttpManager.post(map, EnteredBean.class, this);
    }

    private void getBannerInfoFormServer() {
        Map<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//banner/info");
        // The info request sends bannerId under the key "id", unlike the sign-up request's
        // "bannerId".
        map.put("id", bannerId);
        HttpManager.post(map, GetBanerInfoBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // A reply that is not a success is ignored, so the screen keeps its current state.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof EnteredBean) {
                ToastUtils.showToast("报名成功");
                tvClick.setText("已参与");
                tvClick.setBackgroundColor(Color.parseColor("#939393"));
                tvClick.setEnabled(false);
            } else if (in instanceof GetBanerInfoBean) {
                GetBanerInfoBean bean = (GetBanerInfoBean) in;
                if(bean == null || bean.resultData == null){
                    return;
                }
                // Mirrors initView's rules with server values, e.g. a server type "4" hides the
                // button even if the launch argument was "2".
                if ("1".equals(bean.resultData.type)) {
                    tvTitle.setText("资讯详情");
                    tvClick.setVisibility(View.GONE);
                } else if ("2".equals(bean.resultData.type) || "3".equals(bean.resultData.type)) {
                    tvClick.setVisibility(View.VISIBLE);
                    tvTitle.setText("活动详情");
                    // This only ever disables the button; an isSignUp other than "1" does not
                    // re-enable a button locked earlier.
                    if ("1".equals(bean.resultData.isSignUp)) {
                        tvClick.setText("已参与");
                        tvClick.setBackgroundColor(Color.parseColor("#939393"));
                        tvClick.setEnabled(false);
                    }
                } else if ("4".equals(bean.resultData.type)) {
                    tvClick.setVisibility(View.GONE);
                    tvTitle.setText("活动详情");
                }
            }
        }

    }
}
