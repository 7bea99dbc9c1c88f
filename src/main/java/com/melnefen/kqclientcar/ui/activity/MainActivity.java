/*
 * Runs the app's home screen: a banner carousel, a page of recommended goods, shop details,
 * account balance, a sign-in indicator, and a two-page pager of FindView lists with matching tab
 * rows. Data is requested through HttpManager.post with a target bean class, and every reply comes
 * back through RequestData, which branches on the bean type to update the matching views or shared
 * state. onStart sends a user with no stored login to UserActivity; otherwise it refreshes the
 * push registration id, the sign state and the balance, and re-logs into messaging when more than
 * 20 seconds have passed since the previous start. Fields such as phone, registrationID, findView
 * and exView are filled by replies or pager callbacks and read later by click handlers and
 * refresh.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BannerListBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.IsSignBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.RecommendListBean;
import com.melnefen.kqclientcar.bean.UpUserInfoBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.view.FindView;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;
import com.melnefen.kqclientcar.utils.JMessageUtils;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.MyViewPager;
import com.melnefen.kqclientcar.view.viewpager.AutoRollLayout;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the HttpManager reply callback, through RequestData, and the swipe-to-refresh
 * listener for shs_refresh, through onRefresh.
 */
public class MainActivity extends BaseActivity implements HttpManager.Requester, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read by onEvent. When true, a notification click does not open ChatActivity.
     */
    public static boolean isChatActivity;
    /**
     * Passed as the pic argument when onEvent opens ChatActivity. Nothing in this class assigns
     * it.
     */
    public static String saAvatar;

    /**
     * The bound fields are package-visible so that MainActivity$$ViewBinder, in the same package,
     * can assign them and null them again in unbind.
     */
    @Bind(R.id.nsv_main)
    ScrollView nsvMain;
    @Bind(R.id.tl_expand)
    View tl_expand;
    @Bind(R.id.shs_refresh)
    SwipeRefreshLayout shs_refresh;
    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.arl_viewpager)
    AutoRollLayout arlViewpager;
    @Bind(R.id.vp_shop)
    MyViewPager vpShop;
    @Bind(R.id.ib_bottom)
    ImageButton ib_bottom;
    @Bind(R.id.tv_hd)
    TextView tvHd;
    @Bind(R.id.tv_zx)
    TextView tvZx;
    @Bind(R.id.v_line_left)
    View vLineLeft;
    @Bind(R.id.v_line_center)
    View vLineCenter;
    @Bind(R.id.tv_hd1)
    TextView tvHd1;
    @Bind(R.id.tv_zx1)
    TextView tvZx1;
    @Bind(R.id.v_line_left1)
    View vLineLeft1;
    @Bind(R.id.v_line_center1)
    View vLineCenter1;
    @Bind(R.id.vp_pager)
    ViewPager vpPager;
    @Bind(R.id.ll_find)
    LinearLayout ll_find;
    @Bind(R.id.ll_find_top)
    LinearLayout ll_find_top;
    /**
     * v_top and ll_top are pushed down by the status-bar height in initView, because getResID lets
     * the content draw under a translucent status bar.
     */
    @Bind(R.id.v_top)
    View v_top;
    @Bind(R.id.ll_top)
    View ll_top;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tvYe)
    TextView tvYe;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.iv_shop_phone)
    ImageView iv_shop_phone;
    @Bind(R.id.v_isSign)
    View v_isSign;

    private int mMaskColor;

    /**
     * FindView shown on page 0 of vpPager. It is null until the pager instantiates that page, yet
     * fl_loadmore and onRefresh call it directly.
     */
    FindView findView;

    /**
     * FindView shown on page 1 of vpPager, with the same null-until-instantiated rule as findView.
     */
    FindView exView;

    /**
     * Holds six product slots, filled in order by initShopView. Indexes 0–2 come from inflate1 and
     * 3–5 from inflate2, and index i shows recommended item i in loadSpData.
     */
    List<View> views = new ArrayList<>();

    /**
     * inflate1 and inflate2 are the two pages that the vpShop adapter adds; inflate2 is shown only
     * when more than three items arrive.
     */
    View inflate1;
    View inflate2;

    /**
     * When 1, a tap on ib_bottom opens HomeActivity; any other value scrolls nsvMain back to the
     * top. Only the initial value is set in this class.
     */
    int ib_bottom_type = 1;

    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * The translucent status flag is added to the window before the layout id is returned, so the
     * content extends under the status bar.
     */
    @Override
    public int getResID() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_main_v1;
    }

    @Override
    public void initView() {
        //顶部留出状态栏高度
        MarginUtils.setMargins(v_top, 0, getStatusBarHeight(), 0, 0);
        MarginUtils.setMargins(ll_top, 0, getStatusBarHeight(), 0, 0);
        //下拉刷新颜色
        mMaskColor = getResources().getColor(R.color.title_state_clolor);
        // Sets the refresh spinner to the title colour. Refresh gestures call onRefresh on this
        // activity.
        shs_refresh.setColorSchemeColors(getResources().getColor(R.color.title_state_clolor));
        shs_refresh.setEnabled(true);
        shs_refresh.setOnRefreshListener(this);
        // With only two pages, a limit of 3 keeps both pages alive once they are created. The
        // FindView behind findView and exView then stays attached to the pager.
        vpPager.setOffscreenPageLimit(3);
        //初始化商品UI
        initShopView();
    }

    /**
     * Inflates view_shop_item twice and collects the slots ll_sp1..ll_sp3 from each copy. Both
     * copies share the same child ids, so slot 4, for example, is ll_sp2 of the second copy and
     * holds tv_sp_name2 and the other …2 views.
     */
    private void initShopView() {
        inflate1 = View.inflate(this, R.layout.view_shop_item, null);
        View ll_sp1 = inflate1.findViewById(R.id.ll_sp1);
        View ll_sp2 = inflate1.findViewById(R.id.ll_sp2);
        View ll_sp3 = inflate1.findViewById(R.id.ll_sp3);
        views.add(ll_sp1);
        views.add(ll_sp2);
        views.add(ll_sp3);
        inflate2 = View.inflate(this, R.layout.view_shop_item, null);
        View ll_sp4 = inflate2.findViewById(R.id.ll_sp1);
        View ll_sp5 = inflate2.findViewById(R.id.ll_sp2);
        View ll_sp6 = inflate2.findViewById(R.id.ll_sp3);
        views.add(ll_sp4);
        views.add(ll_sp5);
        views.add(ll_sp6);
    }

    /**
     * Returns false at the first permission that is not granted, and true when every one is
     * granted. It also returns true for an empty argument list.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initData() {
        //读写权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The three checks are chained with else-if, so each call asks for at most one
            // permission, in a fixed order: storage, then coarse location, then camera. All three
            // requests use request code 1.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // A two-page adapter: page 0 builds FindView with 1 and page 1 with 2. instantiateItem
        // records each new FindView in findView or exView, which later code calls directly.
        vpPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's root view as its key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate;
                if (position == 0) {
                    FindView findView = new FindView(MainActivity.this, 1);
                    inflate = findView.inflate;
                    MainActivity.this.findView = findView;
                    container.addView(inflate);
                } else {
                    FindView findView = new FindView(MainActivity.this, 2);
                    inflate = findView.inflate;
                    MainActivity.this.exView = findView;
                    container.addView(inflate);
                }
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes only the page view. findView and exView keep pointing at their FindView
                // objects.
                container.removeView((View) object);
            }
        });
        // None of these calls waits for a result. Each reply is handled later in RequestData
        // according to its bean class.
        getRecommendListBeanFormServer();
        getBannerBeanFormServer(2);
        // Logs in again only when a user is already stored. The LoginBean reply then replaces
        // App.instance.user.
        if (App.instance.user != null)
            login();
        getShopInfoFormServer();
        // The isNotiy preference defaults to true, so push starts unless the user has turned it
        // off, in which case push is stopped.
        boolean isNotiy = PreferenceUtils.getPrefBoolean(this, "isNotiy", true);
        if (isNotiy) {
            JPushInterface.init(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }
    }

    /**
     * Time of the previous onStart. It starts at 0, so the first start always logs into messaging.
     * It is reset on every start, so the 20 s gap counts from the last start, not the last login.
     * Example: a return after 15 s skips the login; a return after 25 s performs it.
     */
    public long jmLoginTime;

    @Override
    protected void onStart() {
        super.onStart();
        // The static flag from SwitchShopActivity is cleared before refreshing, so a single shop
        // switch causes one refresh.
        if (SwitchShopActivity.home) {
            SwitchShopActivity.home = false;
            onRefresh();
        }
        // Banner auto-scroll is restarted at onStart and onResume and stopped at onPause.
        if (arlViewpager != null)
            arlViewpager.setAutoRun(true);
        if (System.currentTimeMillis() - jmLoginTime > 20000) {
            if (App.instance.user != null && App.instance.user.resultData != null)
                JMessageUtils.Login(App.instance.user.resultData.loginName);
        }
        jmLoginTime = System.currentTimeMillis();
        // Without a stored user the screen is closed and UserActivity opens. A valid user is
        // therefore a precondition for the rest of the home screen.
        if (App.instance.user != null) {
            Log.e("test", "App.instance.user != null");
            registrationID = JPushInterface.getRegistrationID(this);
            // The device's current push registration id is compared with the one saved on the
            // user. Only a difference triggers UpdateUserDataFormServer, so an unchanged id costs
            // no request.
            if (!registrationID.equals(App.instance.user.resultData.jpushId)) {
                Log.e("test", "更新jpushID");
                UpdateUserDataFormServer();
            }
            // Both requests run on every start, so the sign indicator and the balance are fetched
            // again each time the screen becomes visible.
            isSign();
            getAccountInfoFormServer();
        } else {
            startActivity(new Intent(this, UserActivity.class));
            finish();
        }


    }

    /**
     * In every request map the url key carries the endpoint and the other keys are parameters. The
     * bean class passed to post decides which branch of RequestData handles the reply.
     */
    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    private void isSign() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//user/isSign");
        HttpManager.post(map, IsSignBean.class, this);
    }

    /**
     * Sends the registrationID field. The UpUserInfoBean reply reads that same field again, so it
     * must hold the same value until the reply arrives.
     */
    private void UpdateUserDataFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//user/upUserInfo");
        map.put("jpushId", registrationID);
        HttpManager.post(map, UpUserInfoBean.class, this);
    }

    String registrationID;

    /**
     * The location client exists only if GetLocationCarTimeUtils was created elsewhere, hence the
     * null checks. The messaging receiver registered in initListenner is removed before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (GetLocationCarTimeUtils.instance != null && GetLocationCarTimeUtils.instance.mlocationClient != null) {
            GetLocationCarTimeUtils.instance.mlocationClient.stopLocation();
            GetLocationCarTimeUtils.instance.mlocationClient.onDestroy();
        }
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * 获取我的店铺详情信息
     */
    private void getShopInfoFormServer() {
        // Its GetMyShopInfoBean reply fills the shop name and address and sets phone, which the
        // phone button needs.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    private void login() {
        HashMap<String, String> map = new HashMap<>();
        // Sends the stored login name together with the password saved under the loginPwd
        // preference, which is an empty string when nothing is saved. clientId is sent as 1 and
        // shopId as empty.
        map.put("url", " https://api.autoservice.example:9090/login.do");
        map.put("loginName", App.instance.user.resultData.loginName);
        map.put("passWord", PreferenceUtils.getPrefString(this, "loginPwd", ""));
        map.put("clientId", "1");
        map.put("shopId", "");
        HttpManager.post(map, LoginBean.class, this);
    }

    /**
     * 获取推荐商品
     */
    private void getRecommendListBeanFormServer() {
        // Page 1 with a page size of 6 matches the six product slots in views.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//mallItem/recommendList");
        map.put("pageNum", "1");
        map.put("pageSize", "6");
        HttpManager.post(map, RecommendListBean.class, this);
    }

    /**
     * 获取首页轮播图
     */
    private void getBannerBeanFormServer(int type) {
        // Banner type 2, page 1, five per page. onRefresh repeats the same request.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.autoservice.example:9090//banner/bannerList");
        map.put("type", type + "");
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("isRecommend", "2");
        HttpManager.post(map, BannerListBean.class, this);
    }

    @Override
    public void initListenner() {
        // Registering this activity makes JMessageClient deliver notification clicks to onEvent.
        // onDestroy removes the registration.
        JMessageClient.registerEventReceiver(this);
        vpPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps both tab rows, tvHd/tvZx and tvHd1/tvZx1, in step with the page shown
                // after a swipe. The selected tab gets the title colour and a coloured underline;
                // the other gets black text and a transparent underline.
                if (position == 0) {
                    tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvZx.setTextColor(getResources().getColor(R.color.font_black));
                    vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                    tvHd1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineLeft1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvZx1.setTextColor(getResources().getColor(R.color.font_black));
                    vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    tvHd.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                    tvHd1.setTextColor(getResources().getColor(R.color.font_black));
                    vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                    tvZx1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                    vLineCenter1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The ids listed here match the views the binder wires to onClick. The switch below picks the
     * action by view id.
     */
    @OnClick({R.id.tv_sign, R.id.ll_shop_, R.id.iv_shop_phone, R.id.fl_yy, R.id.fl_dljy, R.id.fl_shop, R.id.fl_qcwd, R.id.ll_shop_more, R.id.ib_bottom, R.id.tv_hd1, R.id.tv_zx1, R.id.bu_pay, R.id.bu_add, R.id.tv_hd, R.id.tv_zx, R.id.fl_loadmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help_zx:
                vpPager.setCurrentItem(2);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            // Load-more goes to the FindView of the page currently shown: findView for page 0 and
            // exView for page 1.
            case R.id.fl_loadmore:
                if (vpPager.getCurrentItem() == 0) {
                    findView.onLoadMore();
                } else {
                    exView.onLoadMore();
                }
                break;

            case R.id.tv_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.ll_shop_:
                startActivity(new Intent(this, SwitchShopActivity.class));
                break;
            case R.id.iv_shop_phone:
                // phone stays null until the shop-info reply arrives. Before then, or when the
                // shop has no phone, only a failure toast is shown.
                if (!TextUtils.isEmpty(phone))
                    alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.cancel();
                            //调用系统方法拨打电话
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            // Any exception from starting the call, for example one thrown when
                            // calling is not allowed, is caught and dropped, so the tap simply
                            // does nothing.
                            try {
                                startActivity(intent);
                            } catch (Exception ex) {
                            }
                        }
                    }, phone);
                else
                    ToastUtils.showToast("电话获取失败");
                break;
            case R.id.bu_pay:
                startActivity(new Intent(this, KjPayActivity.class));
                break;
            case R.id.bu_add:
                startActivity(new Intent(this, AddAccountActivity.class));
                break;
            case R.id.ll_shop_more:
                startActivity(new Intent(this, ShopCenterActivity.class));
                break;
            case R.id.ib_bottom:
                if (ib_bottom_type == 1) {
                    startActivity(new Intent(this, HomeActivity.class));
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    nsvMain.smoothScrollTo(0, 0);
                }
                break;
            // The tv_hd1 and tv_zx1 cases recolour both tab rows. When the page actually changes,
            // setCurrentItem also fires onPageSelected, which applies the same colours again.
            case R.id.tv_hd1:
                vpPager.setCurrentItem(0);
                tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                tvHd1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx1.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_zx1:
                vpPager.setCurrentItem(1);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvHd1.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                break;
            // Only the first tab row is recoloured here. If the page changes, onPageSelected
            // brings the second row into line.
            case R.id.tv_hd:
                vpPager.setCurrentItem(0);
                tvHd.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvZx.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter.setBackgroundColor(Color.parseColor("#00000000"));
                break;
            case R.id.tv_zx:
                vpPager.setCurrentItem(1);
                tvHd.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft.setBackgroundColor(Color.parseColor("#00000000"));
                tvZx.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                break;
            case R.id.fl_yy:
                startActivity(new Intent(this, AddBespeakActivity.class));
                break;
            case R.id.fl_dljy:
                startActivity(new Intent(this, AddOnlineActivity.class));
                break;
            case R.id.fl_shop:
                startActivity(new Intent(this, ShopCenterActivity.class));
                break;
            case R.id.fl_qcwd:
                startActivity(new Intent(this, TechnicalAnswerActivity.class));
                break;

        }
    }

    /**
     * 处理网络请求返回结果
     *
     * @param response
     */
    @Override
    public void RequestData(BaseBean response) {
        // Stops the refresh spinner on every reply, successful or not. The first reply of a
        // refresh batch therefore hides it even while the other requests are still running.
        shs_refresh.setRefreshing(false);
        // Replies that HttpManager does not count as successful are dropped without any UI change.
        if (HttpManager.isSuccee(response)) {
            if (response instanceof RecommendListBean) {
                RecommendListBean bean = (RecommendListBean) response;
                if (bean != null && bean.resultData != null
                        && bean.resultData.list != null) {
                    loadSpData(bean.resultData.list);
                }
            } else if (response instanceof BannerListBean) {//首页轮播图
                BannerListBean bean = (BannerListBean) response;
                // An empty or missing banner list clears the carousel and stops auto-scroll, so no
                // stale banners keep rotating.
                if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    final List<BannerListBean.ResultDataBean.ListBean> list = bean.resultData.list;
                    arlViewpager.setItems(list);
                    arlViewpager.setAutoRun(true);
                } else {
                    arlViewpager.setItems(new ArrayList<BannerListBean.ResultDataBean.ListBean>());
                    arlViewpager.setAutoRun(false);
                }
            } else if (response instanceof LoginBean) {
                LoginBean user = (LoginBean) response;
                // The new login replaces the in-memory user and is saved to the local database,
                // and its avatar goes into the headImg preference. The messaging login and push
                // resumption then run with this user.
                App.instance.user = user;
                new UserDBHelper(new UserDB(this)).saveOrUpdate(user);
                PreferenceUtils.setPrefString(this, "headImg", user.resultData.avatar);
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                JPushInterface.resumePush(this);
            } else if (response instanceof UpUserInfoBean) {
                // Copies the id that was just sent into the in-memory user and saves it. The
                // comparison in onStart then finds a match and sends no further update.
                App.instance.user.resultData.jpushId = registrationID;
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
            } else if (response instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) response;
                tv_shop_name.setText(bean.resultData.name);
                tv_shop_address.setText(bean.resultData.address);
                // phone is read later by the iv_shop_phone click handler.
                phone = bean.resultData.phone;
            } else if (response instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) response;
                // An empty balance leaves the previous text in tvYe unchanged.
                if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.balance)) {
                    tvYe.setText(bean.resultData.balance);
                }
            } else if (response instanceof IsSignBean) {
                // Only a resultData of exactly "2" shows v_isSign; every other value, null
                // included, hides it.
                if ("2".equals(((IsSignBean) response).resultData)) {
                    v_isSign.setVisibility(View.VISIBLE);
                } else {
                    v_isSign.setVisibility(View.GONE);
                }
            }
        }
    }

    AlertDialog alertDialog;
    String phone;

    /**
     * Clears all six slots, fills slots 0 to list.size()-1, then installs a new vpShop adapter.
     * Example: with four items, slots 0–3 are filled, getCount returns 2 and the second page shows
     * one item; with three items there is a single page.
     */
    private void loadSpData(final List<RecommendListBean.ResultDataBean.ListBean> list) {
        upShopUi();
        for (int i = 0; i < list.size(); i++) {
            View view = views.get(i);
            view.setVisibility(View.VISIBLE);
            final int temp = i;
            // temp is a final copy of i for the listener. On click, the item's id is put into
            // arguments under id before ShopDetalActivity starts.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    arguments.put("id", list.get(temp).id + "");
                    startActivity(new Intent(MainActivity.this, ShopDetalActivity.class));
                }
            });
            // Cases 3–5 look up the same child ids as cases 0–2, because their slots sit in the
            // second copy of the same layout.
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = ((TextView) view.findViewById(R.id.tv_sp_name1));
                    TextView tv_sp_now_pirce1 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce1));
                    TextView tv_sp_pirce1 = ((TextView) view.findViewById(R.id.tv_sp_pirce1));
                    ImageView iv_sp_img1 = ((ImageView) view.findViewById(R.id.iv_sp_img1));
                    loadImgSize(iv_sp_img1);
                    tv_sp_name1.setText(list.get(i).name);
                    // buyType "1" shows price with the 元 label; any other value, null included,
                    // shows integral with the 积分 label.
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce1.setText(list.get(i).price);
                        tv_sp_pirce1.setText("元");
                    } else {
                        tv_sp_now_pirce1.setText(list.get(i).integral);
                        tv_sp_pirce1.setText("积分");
                    }
                    // Items with no picture load nothing, so the image stays blank after upShopUi
                    // cleared it. Otherwise the image is fitted with the bg1 placeholder shown
                    // while it loads.
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img1);
                    break;
                case 1:
                    TextView tv_sp_name2 = ((TextView) view.findViewById(R.id.tv_sp_name2));
                    TextView tv_sp_now_pirce2 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce2));
                    TextView tv_sp_pirce2 = ((TextView) view.findViewById(R.id.tv_sp_pirce2));
                    ImageView iv_sp_img2 = ((ImageView) view.findViewById(R.id.iv_sp_img2));
                    loadImgSize(iv_sp_img2);
                    tv_sp_name2.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce2.setText(list.get(i).price);
                        tv_sp_pirce2.setText("元");
                    } else {
                        tv_sp_now_pirce2.setText(list.get(i).integral);
                        tv_sp_pirce2.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img2);
                    break;
                case 2:
                    TextView tv_sp_name3 = ((TextView) view.findViewById(R.id.tv_sp_name3));
                    TextView tv_sp_now_pirce3 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce3));
                    TextView tv_sp_pirce3 = ((TextView) view.findViewById(R.id.tv_sp_pirce3));
                    ImageView iv_sp_img3 = ((ImageView) view.findViewById(R.id.iv_sp_img3));
                    loadImgSize(iv_sp_img3);
                    tv_sp_name3.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce3.setText(list.get(i).price);
                        tv_sp_pirce3.setText("元");
                    } else {
                        tv_sp_now_pirce3.setText(list.get(i).integral);
                        tv_sp_pirce3.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img3);
                    break;
                case 3:
                    TextView tv_sp_name4 = ((TextView) view.findViewById(R.id.tv_sp_name1));
                    TextView tv_sp_now_pirce4 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce1));
                    TextView tv_sp_pirce4 = ((TextView) view.findViewById(R.id.tv_sp_pirce1));
                    ImageView iv_sp_img4 = ((ImageView) view.findViewById(R.id.iv_sp_img1));
                    loadImgSize(iv_sp_img4);
                    tv_sp_name4.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce4.setText(list.get(i).price);
                        tv_sp_pirce4.setText("元");
                    } else {
                        tv_sp_now_pirce4.setText(list.get(i).integral);
                        tv_sp_pirce4.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img4);
                    break;
                case 4:
                    TextView tv_sp_name5 = ((TextView) view.findViewById(R.id.tv_sp_name2));
                    TextView tv_sp_now_pirce5 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce2));
                    TextView tv_sp_pirce5 = ((TextView) view.findViewById(R.id.tv_sp_pirce2));
                    ImageView iv_sp_img5 = ((ImageView) view.findViewById(R.id.iv_sp_img2));
                    loadImgSize(iv_sp_img5);
                    tv_sp_name5.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce5.setText(list.get(i).price);
                        tv_sp_pirce5.setText("元");
                    } else {
                        tv_sp_now_pirce5.setText(list.get(i).integral);
                        tv_sp_pirce5.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img5);
                    break;
                case 5:
                    TextView tv_sp_name6 = ((TextView) view.findViewById(R.id.tv_sp_name3));
                    TextView tv_sp_now_pirce6 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce3));
                    TextView tv_sp_pirce6 = ((TextView) view.findViewById(R.id.tv_sp_pirce3));
                    ImageView iv_sp_img6 = ((ImageView) view.findViewById(R.id.iv_sp_img3));
                    loadImgSize(iv_sp_img6);
                    tv_sp_name6.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce6.setText(list.get(i).price);
                        tv_sp_pirce6.setText("元");
                    } else {
                        tv_sp_now_pirce6.setText(list.get(i).integral);
                        tv_sp_pirce6.setText("积分");
                    }
                    if (!TextUtils.isEmpty(list.get(i).pic))
                        Picasso.with(this).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img6);
                    break;
            }
        }
        vpShop.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // More than three items need the second page, inflate2. Otherwise only inflate1 is
                // shown.
                return list.size() > 3 ? 2 : 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate;
                if (position == 0) {
                    // The adapter adds the same two views that views points into, so the slots
                    // filled above are the ones that appear on screen.
                    container.addView(inflate1);
                    inflate = inflate1;
                } else {
                    container.addView(inflate2);
                    inflate = inflate2;
                }
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

    }

    /**
     * Removes every slot's click listener and blanks its texts and image. Slots beyond a shorter
     * new list therefore keep no old item's data or click target.
     */
    private void upShopUi() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setOnClickListener(null);
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = ((TextView) view.findViewById(R.id.tv_sp_name1));
                    TextView tv_sp_now_pirce1 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce1));
                    TextView tv_sp_pirce1 = ((TextView) view.findViewById(R.id.tv_sp_pirce1));
                    ImageView iv_sp_img1 = ((ImageView) view.findViewById(R.id.iv_sp_img1));
                    tv_sp_name1.setText("");
                    tv_sp_now_pirce1.setText("");
                    tv_sp_pirce1.setText("");
                    iv_sp_img1.setImageDrawable(null);
                    break;
                case 1:
                    TextView tv_sp_name2 = ((TextView) view.findViewById(R.id.tv_sp_name2));
                    TextView tv_sp_now_pirce2 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce2));
                    TextView tv_sp_pirce2 = ((TextView) view.findViewById(R.id.tv_sp_pirce2));
                    ImageView iv_sp_img2 = ((ImageView) view.findViewById(R.id.iv_sp_img2));
                    tv_sp_name2.setText("");
                    tv_sp_now_pirce2.setText("");
                    tv_sp_pirce2.setText("");
                    iv_sp_img2.setImageDrawable(null);
                    break;
                case 2:
                    TextView tv_sp_name3 = ((TextView) view.findViewById(R.id.tv_sp_name3));
                    TextView tv_sp_now_pirce3 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce3));
                    TextView tv_sp_pirce3 = ((TextView) view.findViewById(R.id.tv_sp_pirce3));
                    ImageView iv_sp_img3 = ((ImageView) view.findViewById(R.id.iv_sp_img3));
                    tv_sp_name3.setText("");
                    tv_sp_now_pirce3.setText("");
                    tv_sp_pirce3.setText("");
                    iv_sp_img3.setImageDrawable(null);
                    break;
                case 3:
                    TextView tv_sp_name4 = ((TextView) view.findViewById(R.id.tv_sp_name1));
                    TextView tv_sp_now_pirce4 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce1));
                    TextView tv_sp_pirce4 = ((TextView) view.findViewById(R.id.tv_sp_pirce1));
                    ImageView iv_sp_img4 = ((ImageView) view.findViewById(R.id.iv_sp_img1));
                    tv_sp_name4.setText("");
                    tv_sp_now_pirce4.setText("");
                    tv_sp_pirce4.setText("");
                    iv_sp_img4.setImageDrawable(null);
                    break;
                case 4:
                    TextView tv_sp_name5 = ((TextView) view.findViewById(R.id.tv_sp_name2));
                    TextView tv_sp_now_pirce5 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce2));
                    TextView tv_sp_pirce5 = ((TextView) view.findViewById(R.id.tv_sp_pirce2));
                    ImageView iv_sp_img5 = ((ImageView) view.findViewById(R.id.iv_sp_img2));
                    tv_sp_name5.setText("");
                    tv_sp_now_pirce5.setText("");
                    tv_sp_pirce5.setText("");
                    iv_sp_img5.setImageDrawable(null);
                    break;
                case 5:
                    TextView tv_sp_name6 = ((TextView) view.findViewById(R.id.tv_sp_name3));
                    TextView tv_sp_now_pirce6 = ((TextView) view.findViewById(R.id.tv_sp_now_pirce3));
                    TextView tv_sp_pirce6 = ((TextView) view.findViewById(R.id.tv_sp_pirce3));
                    ImageView iv_sp_img6 = ((ImageView) view.findViewById(R.id.iv_sp_img3));
                    tv_sp_name6.setText("");
                    tv_sp_now_pirce6.setText("");
                    tv_sp_pirce6.setText("");
                    iv_sp_img6.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Makes the image a square of (screenSize[0] - 138) / 3 pixels, using integer division. For
     * example, 1080 gives 942 / 3 = 314 px and 1079 gives 941 / 3 = 313 px. The image's parent
     * must be a LinearLayout, or the cast of its layout params fails.
     */
    private void loadImgSize(ImageView iv_sp_img1) {
        int size = (screenSize[0] - 138) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
        params.height = size;
        params.width = size;
        iv_sp_img1.setLayoutParams(params);
    }

    /**
     * Runs on a swipe and from onStart after a shop switch. It re-requests the recommended items,
     * banners and shop info and refreshes both FindViews, so both pager pages must already have
     * been created.
     */
    @Override
    public void onRefresh() {
        getRecommendListBeanFormServer();
        getBannerBeanFormServer(2);
        getShopInfoFormServer();
        findView.onRefresh();
        exView.onRefresh();
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press never
     * exits.
     */
    private long firstTime;

    //点击两次退出应用
    @Override
    public void onBackPressed() {
        // Exit needs a second press within 2000 ms. Example: a press at 10 000 ms shows the toast;
        // one at 11 500 ms (1 500 ms later) finishes; one at 12 500 ms shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - firstTime >= 2000) {
            ToastUtils.showToast("在按一次退出");
            firstTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (arlViewpager != null)
            arlViewpager.setAutoRun(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arlViewpager != null)
            arlViewpager.setAutoRun(true);
    }


    /**
     * Called through the JMessageClient registration for notification clicks. Unless
     * isChatActivity is set, the sender id and saAvatar are placed into arguments and ChatActivity
     * opens.
     */
    public void onEvent(NotificationClickEvent event) {
        Message msg = event.getMessage();
        msg.getContent();
        if (!isChatActivity) {
            arguments.put("loginName", msg.getFromID());
            arguments.put("pic", saAvatar);
            startActivity(new Intent(this, ChatActivity.class));
        }
    }
}
