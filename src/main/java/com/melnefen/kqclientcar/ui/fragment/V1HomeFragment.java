/*
 * Runs the home screen. After the layout is bound, initView sets up the status-bar spacer, the
 * one-page shortcut pager, the two product pages and the pull-to-refresh header, and initData
 * sends six HTTP posts whose replies all come back to RequestData. RequestData chooses a branch by
 * the class of the reply and fills the car card, the notice marquee, the banner carousel, the
 * recommended products, the shop card or the order reminder. A pull to refresh, or becoming
 * visible again while SwitchShopActivity.home is set, repeats the same six requests. Clicks hand
 * values to the next activity through the shared map Base.arguments, and the car and shop names
 * are kept in public static fields.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BannerListBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.GetUserCarListBean;
import com.melnefen.kqclientcar.bean.OrderRemindBean;
import com.melnefen.kqclientcar.bean.RecommendListBean;
import com.melnefen.kqclientcar.bean.SignBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.activity.AddBespeakActivity;
import com.melnefen.kqclientcar.ui.activity.AddOnlineActivity;
import com.melnefen.kqclientcar.ui.activity.ExerciseDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.GrzlActivity;
import com.melnefen.kqclientcar.ui.activity.IntegralMxActivty;
import com.melnefen.kqclientcar.ui.activity.MessageListActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCarActivity;
import com.melnefen.kqclientcar.ui.activity.ShopCenterActivity;
import com.melnefen.kqclientcar.ui.activity.ShopDetalActivity;
import com.melnefen.kqclientcar.ui.activity.SignActivity;
import com.melnefen.kqclientcar.ui.activity.SwitchShopActivity;
import com.melnefen.kqclientcar.ui.activity.TechnicalAnswerActivity;
import com.melnefen.kqclientcar.ui.activity.V1BespokeDetalActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.view.MarqueeView;
import com.melnefen.kqclientcar.view.MyViewPager;
import com.melnefen.kqclientcar.view.viewpager.AutoRollLayout;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;
import com.scu.miomin.shswiperefresh.view.ShareScrollView;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @file V1HomeFragment.java
 * @brief 主页面
 */
public class V1HomeFragment extends BaseFragment implements HttpManager.Requester, SHSwipeRefreshLayout.SHSOnRefreshListener {
    /**
     * The bound fields are filled by the matching ViewBinder during bind and set to null again by
     * unbind, so code may only touch them in between.
     */
    @Bind(R.id.arl_viewpager)
    AutoRollLayout arlViewpager;
    @Bind(R.id.vp_item)
    ViewPager vp_item;

    @Bind(R.id.rim_car_logo)
    ImageView rim_car_logo;
    @Bind(R.id.tv_car_model)
    TextView tv_car_model;
    @Bind(R.id.tv_lc)
    TextView tv_lc;
    @Bind(R.id.ll_my_car_info)
    LinearLayout ll_my_car_info;
    @Bind(R.id.ll_no_car)
    LinearLayout ll_no_car;
    @Bind(R.id.tv_add_car)
    TextView tv_add_car;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.vp_shop)
    MyViewPager vp_shop;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_shop_number)
    TextView tv_shop_number;
    @Bind(R.id.tv_shop_location)
    TextView tv_shop_location;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.iv_4s_pic)
    ImageView iv_4s_pic;
    @Bind(R.id.ll_order)
    View ll_order;
    @Bind(R.id.v_top)
    View v_top;
    @Bind(R.id.ll_content)
    View ll_content;
    @Bind(R.id.shs_refresh)
    SHSwipeRefreshLayout shs_refresh;
    /**
     * This view is not bound from the fragment layout. initView takes it from the inflated refresh
     * header, and onRefreshPulStateChange writes the hint into it, so that callback depends on
     * initView having run first.
     */
    TextView xlistview_header_hint_textview;
    @Bind(R.id.sv_view)
    ShareScrollView sv_view;


    /**
     * Holds the six product slots in display order. Indices 0 to 2 come from inflate1 and 3 to 5
     * from inflate2, which is why loadSpData and upShopUi look up slot 3 with the same ids as slot
     * 0.
     */
    List<View> views = new ArrayList<View>();
    /**
     * These are the two pages of vp_shop. Its adapter adds these same instances every time instead
     * of inflating new ones.
     */
    View inflate1;
    View inflate2;
    /**
     * Holds whichever dialog was shown last, so the button listeners created with it can cancel
     * it. The real-name prompt and the sign result share this one field.
     */
    AlertDialog alertDialog;
    private GetMyShopInfoBean.ResultDataBean shopInfo;
    /**
     * Always gives two decimals and drops the leading zero: 25 formats as "25.00" and 0.5 as
     * ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * These are set from the first car of the car-list reply and from the shop reply. As public
     * statics they can be read without this fragment instance; they start empty and keep their
     * last value across refreshes.
     */
    public static String carBrand = "";
    public static String carModel = "";
    public static String shopName = "";

    /**
     * The layout must contain every id that the binder requires, or binding throws.
     */
    @Override
    public int getResID() {
        return R.layout.fragment_home_v1;
    }

    @Override
    public void initView() {

        // Makes v_top exactly as tall as the status bar. The cast requires the host activity to be
        // a BaseActivity.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((BaseActivity) getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);

        inflate1 = View.inflate(getActivity(), R.layout.view_shop_item, null);
        View ll_sp1 = inflate1.findViewById(R.id.ll_sp1);
        View ll_sp2 = inflate1.findViewById(R.id.ll_sp2);
        View ll_sp3 = inflate1.findViewById(R.id.ll_sp3);
        views.add(ll_sp1);
        views.add(ll_sp2);
        views.add(ll_sp3);

        inflate2 = View.inflate(getActivity(), R.layout.view_shop_item, null);
        View ll_sp4 = inflate2.findViewById(R.id.ll_sp1);
        View ll_sp5 = inflate2.findViewById(R.id.ll_sp2);
        View ll_sp6 = inflate2.findViewById(R.id.ll_sp3);
        views.add(ll_sp4);
        views.add(ll_sp5);
        views.add(ll_sp6);

        // The shortcut strip has a single page. Because getCount is 1, instantiateItem only
        // receives position 0, and its four tiles all share the listener cls.
        vp_item.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View inflate = null;
                switch (position) {
                    case 0:
                        inflate = View.inflate(getActivity(), R.layout.item_vp_view_left, null);
                        View tv_item_yy = inflate.findViewById(R.id.tv_item_yy);
                        View tv_item_wd = inflate.findViewById(R.id.tv_item_wd);
                        View tv_item_jy = inflate.findViewById(R.id.tv_item_jy);
                        View tv_item_sc = inflate.findViewById(R.id.tv_item_sc);


                        tv_item_yy.setOnClickListener(cls);
                        tv_item_wd.setOnClickListener(cls);
                        tv_item_jy.setOnClickListener(cls);
                        tv_item_sc.setOnClickListener(cls);
                        break;
                }
                // The page is added to the container and also returned as the key object.
                // isViewFromObject compares the two by identity, and destroyItem removes by that
                // same object.
                container.addView(inflate);
                return inflate;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        //自定义HeaderView
        View xlistview_header = View.inflate(getActivity(), R.layout.xlistview_header, null);
        // The cast to AnimationDrawable requires car_animation to be a frame-animation drawable.
        // The animation is started once here and keeps running with the header whether or not a
        // refresh is in progress.
        ImageView iv_animation = (ImageView) xlistview_header.findViewById(R.id.iv_animation);
        iv_animation.setImageResource(R.drawable.car_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv_animation.getDrawable();
        animationDrawable.start();
        xlistview_header_hint_textview = (TextView) xlistview_header.findViewById(R.id.xlistview_header_hint_textview);
        //header View
        shs_refresh.setHeaderView(xlistview_header);
        // Only pull-down refresh is enabled. The load-more callbacks further down still update the
        // loader text if the layout reports those states.
        shs_refresh.setLoadmoreEnable(false);
        shs_refresh.setRefreshEnable(true);


    }

    @Override
    public void initData() {
        // Each request posts to its own endpoint. RequestData tells the replies apart by bean
        // class alone, apart from the two banner replies.
        getUserCarListFormServer();
        // Type 1 fills the marquee and type 2 fills the banner. Both replies arrive as
        // BannerListBean, so RequestData separates them by the type of the first item, or by
        // bannerType when the list is empty.
        getBannerBeanFormServer(1);//公告
        getBannerBeanFormServer(2);//banner
        getRecommendListBeanFormServer();
        getShopInfoFormServer();
        getOrderRemindFormServer();
    }

    private void getOrderRemindFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/orderRemind");
        HttpManager.post(map, OrderRemindBean.class, this);
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    private void getRecommendListBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//mallItem/recommendList");
        map.put("pageNum", "1");
        // Asks for the first page of six items, one for each of the six slots in views.
        map.put("pageSize", "6");
        HttpManager.post(map, RecommendListBean.class, this);
    }


    @Override
    public void initListenner() {
        // Registers this fragment, so a pull calls onRefresh and the pull-state callbacks below.
        shs_refresh.setOnRefreshListener(this);
        //当item变化的时候
        vp_shop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getUserCarListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//usercar/getUserCarList");
        HttpManager.post(map, GetUserCarListBean.class, this);
    }


    /**
     * The type of the banner request whose reply RequestData is handling.
     */
    int bannerType;

    /**
     * The anonymous Requester captures type and copies it into bannerType just before delegating.
     * The shared field therefore holds the matching type for the whole of that RequestData call.
     */
    private void getBannerBeanFormServer(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//banner/bannerList");
        map.put("type", type + "");//1 最新公告 2 头部轮播图
        map.put("pageNum", "1");
        // Asks for at most five items of the given type.
        map.put("pageSize", "5");
        map.put("isRecommend", "2");
        HttpManager.post(map, BannerListBean.class, new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean bean) {
                bannerType = type;
                V1HomeFragment.this.RequestData(bean);
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

        // Hiding stops the carousel. Showing starts it again and, if another screen has set the
        // static SwitchShopActivity.home flag, reloads everything once. The flag is then cleared
        // so the next show does not reload.
        if (hidden) {
            if (arlViewpager != null) {
                arlViewpager.setAutoRun(false);
            }
        } else {
            arlViewpager.setAutoRun(true);
            if (SwitchShopActivity.home) {
                onRefresh();
                SwitchShopActivity.home = false;
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Called by the binder's listeners for these five ids. Both car views open the same car
     * selection screen.
     */
    @OnClick({R.id.iv_message, R.id.iv_sign, R.id.tv_add_car, R.id.ll_my_car_info, R.id.ll_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message://消息
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.iv_sign://签到
                startActivity(new Intent(getActivity(), SignActivity.class));
                break;
            case R.id.ll_my_car_info:
                startActivity(new Intent(getActivity(), SelectCarActivity.class));
                break;
            case R.id.tv_add_car:
                startActivity(new Intent(getActivity(), SelectCarActivity.class));
                break;
            case R.id.ll_order:
                // orderId comes from the last order-reminder reply that had data, and it is null
                // until one arrives. It has to be in Base.arguments before the detail screen
                // starts.
                Base.arguments.put("orderId", orderId);
                startActivity(new Intent(getActivity(), V1BespokeDetalActivity.class));
                break;

        }
    }

    String orderId;

    /**
     * Handles the four tiles of the shortcut page created by vp_item's adapter.
     */
    View.OnClickListener cls = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_item_yy: //预约
                    // Booking requires a real name on the logged-in user. If there is none, a
                    // dialog offers to cancel or to open GrzlActivity, and the booking screen is
                    // not opened. The check reads App.instance.user, so that user must already be
                    // loaded.
                    if (TextUtils.isEmpty(App.instance.user.resultData.realName)) {
                        alertDialog = DialogUtils.showNoNameDiaLog(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent initent = new Intent(getActivity(), GrzlActivity.class);
                                startActivity(initent);
                                alertDialog.cancel();
                            }
                        });
                        return;
                    }

                    Intent initent = new Intent(getActivity(), AddBespeakActivity.class);
                    startActivity(initent);
                    break;
                case R.id.tv_item_wd: //问答
                    Intent initent2 = new Intent(getActivity(), TechnicalAnswerActivity.class);
                    startActivity(initent2);
                    break;
                case R.id.tv_item_jy:
                    startActivity(new Intent(getActivity(), AddOnlineActivity.class));
                    break;
                case R.id.tv_item_sc: //积分商城
                    startActivity(new Intent(getActivity(), ShopCenterActivity.class));
                    break;
            }


        }
    };

    /**
     * Posts to the sign endpoint. Its SignBean reply is handled by RequestData like the other
     * replies.
     */
    private void getSignFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//user/sign");
        HttpManager.post(map, SignBean.class, this);
    }

    /**
     * Switches the car card from the empty state to the car view and fills it. An empty picture
     * URL leaves whatever image the logo view already had. Brand and mode are joined with no
     * separator, and a mileage of "1200" shows as "当前里程1200KM".
     */
    public void upDateCarInfo(String carBrandPic, String carBrand, String carMode, String carNumber, String carMileage) {
        ll_my_car_info.setVisibility(View.VISIBLE);
        ll_no_car.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(carBrandPic)) {
            Picasso.with(getActivity()).load(carBrandPic).fit()
                    .placeholder(R.mipmap.bg3).into(rim_car_logo);
            rim_car_logo.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        tv_car_model.setText(carBrand + carMode);
        tv_lc.setText("当前里程" + carMileage + "KM");
    }


    @Override
    public void RequestData(final BaseBean in) {
        // Runs first for every reply, successful or not, so the first of the six replies to arrive
        // stops the pull-to-refresh animation.
        shs_refresh.finishRefresh();

        // A reply that fails isSuccee changes nothing on screen apart from stopping the refresh.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof BannerListBean) {
                final BannerListBean bean = (BannerListBean) in;

                // An empty or missing list carries no type, so bannerType tells whether it clears
                // the banner or the marquee.
                if (bean.resultData == null || bean.resultData.list == null || bean.resultData.list.size() <= 0) {
                    if (bannerType == 2) {
                        //轮播图初始化
                        arlViewpager.setItems(new ArrayList<BannerListBean.ResultDataBean.ListBean>());
                        arlViewpager.setAutoRun(false);
                    } else {
                        marqueeView.removeAllViews();
                        marqueeView.startWithList(new ArrayList<String>());
                    }
                    return;
                }

                // The first item's type decides where the list goes: "1" feeds the marquee, and
                // any other value goes to the carousel.
                if ("1".equals(bean.resultData.list.get(0).type)) {
                    List<String> info = new ArrayList<String>();
                    for (int i = 0; i < bean.resultData.list.size(); i++) {
                        info.add(bean.resultData.list.get(i).title);
                    }
                    // A single title is listed twice so the marquee has two entries, for example
                    // ["A"] becomes ["A","A"]. For that case the click handler below maps any
                    // position back to item 0, because the bean holds only one real item.
                    if (info.size() == 1) {
                        info.add(info.get(0));
                    }
                    marqueeView.startWithList(info);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            BannerListBean.ResultDataBean.ListBean listBean;
                            if (bean.resultData.list.size() == 1) {
                                listBean = bean.resultData.list.get(0);
                            } else {
                                listBean = bean.resultData.list.get(position);
                            }
                            // Hands type, url and bannerId to ExerciseDetailsActivity through the
                            // shared Base.arguments map, which has to be filled before
                            // startActivity.
                            Base.arguments.put("type", "1");
                            Base.arguments.put("url", listBean.url);
                            Base.arguments.put("bannerId", "" + listBean.id);
                            getActivity().startActivity(new Intent(getActivity(), ExerciseDetailsActivity.class));
                        }
                    });
                } else {
                    List<BannerListBean.ResultDataBean.ListBean> list = bean.resultData.list;
                    //轮播图初始化
                    arlViewpager.setItems(list);
                    arlViewpager.setAutoRun(true);
                }
            } else if (in instanceof GetUserCarListBean) {
                //获取车辆列表
                GetUserCarListBean bean = (GetUserCarListBean) in;
                // With no cars, the add-car prompt is shown and the car card is hidden.
                if (bean.resultData == null || bean.resultData.size() <= 0) {
                    ll_no_car.setVisibility(View.VISIBLE);
                    ll_my_car_info.setVisibility(View.GONE);
                    return;
                }
                List<GetUserCarListBean.ResultDataBean> resultData = bean.resultData;
                // Only the first car in the list is shown and stored in the static fields.
                carBrand = bean.resultData.get(0).carBrand;
                carModel = bean.resultData.get(0).carModel;
                upDateCarInfo(resultData.get(0).carBrandPic, resultData.get(0).carBrand, resultData.get(0).carModel, resultData.get(0).carNumber, resultData.get(0).carMileage);
            } else if (in instanceof SignBean) {
                SignBean bean = (SignBean) in;
                // The dialog displays the points in bean.resultData. Its second button opens the
                // points detail screen, and both buttons cancel the dialog.
                alertDialog = DialogUtils.showDiaLog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), IntegralMxActivty.class));
                        alertDialog.cancel();

                    }
                }, bean.resultData);
                // Both values must be decimal integer strings: a stored integral of "100" and a
                // reply of "5" give "105", and a non-numeric value throws NumberFormatException.
                // The updated user is then written through UserDBHelper.
                App.instance.user.resultData.integral = (Integer.parseInt(App.instance.user.resultData.integral) + Integer.parseInt(bean.resultData)) + "";
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(App.instance.user);
            } else if (in instanceof RecommendListBean) {
                RecommendListBean bean = (RecommendListBean) in;
                // An empty list still passes this check. loadSpData then clears every slot and
                // fills none.
                if (bean != null && bean.resultData != null && bean.resultData.list != null) {
                    loadSpData(bean.resultData.list);
                }
            } else if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;

                // A null resultData leaves the previous shop text and image in place.
                if (bean.resultData != null) {

                    shopInfo = bean.resultData;
                    shopName = shopInfo.name;

                    tv_shop_name.setText(shopInfo.name);
                    tv_shop_number.setText(shopInfo.phone);
                    tv_shop_location.setText(shopInfo.address);

                    // Without a picture URL, the placeholder is set directly so the image of an
                    // earlier shop does not remain.
                    if (!TextUtils.isEmpty(shopInfo.pic)) {
                        Picasso.with(getActivity()).load(shopInfo.pic).placeholder(R.mipmap.bg1).into(iv_4s_pic);
                    } else {
                        iv_4s_pic.setImageResource(R.mipmap.bg1);
                    }

                }
            } else if (in instanceof OrderRemindBean) {
                OrderRemindBean bean = (OrderRemindBean) in;
                // With no pending order, the reminder is hidden. Otherwise the order id is kept
                // for the ll_order click.
                if (bean.resultData == null) {
                    ll_order.setVisibility(View.GONE);
                } else {
                    ll_order.setVisibility(View.VISIBLE);
                    orderId = bean.resultData.id;
                    // Shows the piece of appointmentTime after its first space, so "D 09:30" gives
                    // "09:30". The value is expected to contain a space.
                    tv_time.setText("今天  " + bean.resultData.appointmentTime.split(" ")[1]);
                    tv_type.setText(bean.resultData.serviceTypeName);
                    // state must parse as an integer. Codes 1 and 7 share a label, as do 10 and
                    // 11, and a code outside 1 to 12 leaves the previous label on screen.
                    switch (Integer.parseInt(bean.resultData.state)) {
                        case 1:
                            tv_state.setText("已预约");
                            break;
                        case 2:
                            tv_state.setText("已到店");
                            break;
                        case 3:
                            tv_state.setText("保养中");
                            break;
                        case 4:
                            tv_state.setText("待支付");
                            break;
                        case 5:
                            tv_state.setText("待评价");
                            break;
                        case 6:
                            tv_state.setText("已完成");
                            break;
                        case 7:
                            tv_state.setText("已预约");
                            break;
                        case 8:
                            tv_state.setText("已取消");
                            break;
                        case 9:
                            tv_state.setText("已失效");
                            break;
                        case 10:
                            tv_state.setText("待审核");
                            break;
                        case 11:
                            tv_state.setText("待审核");
                            break;
                        case 12:
                            tv_state.setText("现金支付待审核");
                            break;
                    }

                }
            }
        }
    }

    /**
     * Fills the product slots from the reply, then sets a fresh adapter on vp_shop. It first
     * clears all slots through upShopUi. Then, for each index i, it fills views[i], makes it
     * visible and sets a click that puts the item id into Base.arguments and opens the product
     * detail screen. Slots with no matching item stay cleared but keep any visibility an earlier
     * reply gave them. The list is expected to hold at most six items, one for each slot.
     */
    private void loadSpData(final List<RecommendListBean.ResultDataBean.ListBean> list) {
        upShopUi();
        for (int i = 0; i < list.size(); i++) {
            View view = views.get(i);
            view.setVisibility(View.VISIBLE);
            // temp is a final copy of i for the listener, which reads list.get(temp) from this
            // call's list when it is clicked.
            final int temp = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Base.arguments.put("id", list.get(temp).id + "");
                    startActivity(new Intent(getActivity(), ShopDetalActivity.class));
                }
            });
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce1 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce1 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img1 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    loadImgSize(iv_sp_img1);
                    tv_sp_name1.setText(list.get(i).name);
                    // buyType "1" shows a cash price, and any other value shows the integral cost.
                    // In both cases the crossed-out price is marketPrice times packageCount, so
                    // "12.5" and "2" give "￥25.00".
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce1.setText("￥" + list.get(i).price);
                        tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce1.setText(list.get(i).integral + "积分");
                        tv_sp_pirce1.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }

                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing;
                    // it does not add to the flags already there.
                    tv_sp_pirce1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic)
                                .placeholder(R.mipmap.bg1).fit().into(iv_sp_img1);
                    }
                    break;
                case 1:
                    TextView tv_sp_name2 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce2 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce2 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img2 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    loadImgSize(iv_sp_img2);
                    tv_sp_name2.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce2.setText("￥" + list.get(i).price);
                        tv_sp_pirce2.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce2.setText(list.get(i).integral + "积分");
                        tv_sp_pirce2.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }
                    tv_sp_pirce2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img2);
                    }
                    break;
                case 2:
                    TextView tv_sp_name3 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce3 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce3 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img3 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    loadImgSize(iv_sp_img3);
                    tv_sp_name3.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce3.setText("￥" + list.get(i).price);
                        tv_sp_pirce3.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce3.setText(list.get(i).integral + "积分");
                        tv_sp_pirce3.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }
                    tv_sp_pirce3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img3);
                    }
                    break;
                // Slots 3 to 5 sit on inflate2, which is inflated from the same layout as
                // inflate1, so they use the ids of slots 0 to 2.
                case 3:
                    TextView tv_sp_name4 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce4 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce4 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img4 = (ImageView) view.findViewById(R.id.iv_sp_img1);
                    loadImgSize(iv_sp_img4);
                    tv_sp_name4.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce4.setText("￥" + list.get(i).price);
                        tv_sp_pirce4.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce4.setText(list.get(i).integral + "积分");
                        tv_sp_pirce4.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }
                    tv_sp_pirce4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img4);
                    }
                    break;
                case 4:
                    TextView tv_sp_name5 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce5 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce5 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img5 = (ImageView) view.findViewById(R.id.iv_sp_img2);
                    loadImgSize(iv_sp_img5);
                    tv_sp_name5.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce5.setText("￥" + list.get(i).price);
                        tv_sp_pirce5.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce5.setText(list.get(i).integral + "积分");
                        tv_sp_pirce5.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }
                    tv_sp_pirce5.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img5);
                    }
                    break;
                case 5:
                    TextView tv_sp_name6 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce6 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce6 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img6 = (ImageView) view.findViewById(R.id.iv_sp_img3);
                    loadImgSize(iv_sp_img6);
                    tv_sp_name6.setText(list.get(i).name);
                    if ("1".equals(list.get(i).buyType)) {
                        tv_sp_now_pirce6.setText("￥" + list.get(i).price);
                        tv_sp_pirce6.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    } else {
                        tv_sp_now_pirce6.setText(list.get(i).integral + "积分");
                        tv_sp_pirce6.setText("￥" + df.format(Double.parseDouble(list.get(i).marketPrice) * Integer.parseInt(list.get(i).packageCount)));
                    }
                    tv_sp_pirce6.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    if (!TextUtils.isEmpty(list.get(i).pic)) {
                        Picasso.with(getActivity()).load(list.get(i).pic).placeholder(R.mipmap.bg1).fit().into(iv_sp_img6);
                    }
                    break;
            }
        }

        vp_shop.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is 2 when more than three items came back, and 1 otherwise. A
                // list of four to six items shows the second page, and three or fewer leave it
                // out.
                return list.size() > 3 ? 2 : 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View inflate = null;
                if (position == 0) {
                    // The same inflate1 or inflate2 instance is added each time. destroyItem
                    // removes it from the container, which is what lets it be added again later.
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
     * Resets all six slots to blank text, no image and no click listener, without changing their
     * visibility.
     */
    private void upShopUi() {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setOnClickListener(null);
            switch (i) {
                case 0:
                    TextView tv_sp_name1 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce1 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce1 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img1 = (ImageView) view.findViewById(R.id.iv_sp_img1);

                    tv_sp_name1.setText("");
                    tv_sp_now_pirce1.setText("");
                    tv_sp_pirce1.setText("");
                    iv_sp_img1.setImageDrawable(null);
                    break;
                case 1:
                    TextView tv_sp_name2 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce2 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce2 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img2 = (ImageView) view.findViewById(R.id.iv_sp_img2);

                    tv_sp_name2.setText("");
                    tv_sp_now_pirce2.setText("");
                    tv_sp_pirce2.setText("");
                    iv_sp_img2.setImageDrawable(null);
                    break;
                case 2:
                    TextView tv_sp_name3 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce3 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce3 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img3 = (ImageView) view.findViewById(R.id.iv_sp_img3);

                    tv_sp_name3.setText("");
                    tv_sp_now_pirce3.setText("");
                    tv_sp_pirce3.setText("");
                    iv_sp_img3.setImageDrawable(null);
                    break;
                case 3:
                    TextView tv_sp_name4 = (TextView) view.findViewById(R.id.tv_sp_name1);
                    TextView tv_sp_now_pirce4 = (TextView) view.findViewById(R.id.tv_sp_now_pirce1);
                    TextView tv_sp_pirce4 = (TextView) view.findViewById(R.id.tv_sp_pirce1);
                    ImageView iv_sp_img4 = (ImageView) view.findViewById(R.id.iv_sp_img1);

                    tv_sp_name4.setText("");
                    tv_sp_now_pirce4.setText("");
                    tv_sp_pirce4.setText("");
                    iv_sp_img4.setImageDrawable(null);
                    break;
                case 4:
                    TextView tv_sp_name5 = (TextView) view.findViewById(R.id.tv_sp_name2);
                    TextView tv_sp_now_pirce5 = (TextView) view.findViewById(R.id.tv_sp_now_pirce2);
                    TextView tv_sp_pirce5 = (TextView) view.findViewById(R.id.tv_sp_pirce2);
                    ImageView iv_sp_img5 = (ImageView) view.findViewById(R.id.iv_sp_img2);

                    tv_sp_name5.setText("");
                    tv_sp_now_pirce5.setText("");
                    tv_sp_pirce5.setText("");
                    iv_sp_img5.setImageDrawable(null);
                    break;
                case 5:
                    TextView tv_sp_name6 = (TextView) view.findViewById(R.id.tv_sp_name3);
                    TextView tv_sp_now_pirce6 = (TextView) view.findViewById(R.id.tv_sp_now_pirce3);
                    TextView tv_sp_pirce6 = (TextView) view.findViewById(R.id.tv_sp_pirce3);
                    ImageView iv_sp_img6 = (ImageView) view.findViewById(R.id.iv_sp_img3);

                    tv_sp_name6.setText("");
                    tv_sp_now_pirce6.setText("");
                    tv_sp_pirce6.setText("");
                    iv_sp_img6.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Makes the image a square of (screenSize[0] - 138) / 3 pixels using integer division, so 1080
     * gives 314 and 1000 gives 287. The cast requires the image's parent to be a LinearLayout.
     */
    private void loadImgSize(ImageView iv_sp_img1) {
        int size = (screenSize[0] - 138) / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_sp_img1.getLayoutParams();
        params.height = size;
        params.width = size;
        iv_sp_img1.setLayoutParams(params);
    }


    @Override
    public void onRefresh() {
        getUserCarListFormServer();
        getBannerBeanFormServer(1);//公告
        getBannerBeanFormServer(2);//banner
        getRecommendListBeanFormServer();
        getShopInfoFormServer();
        getOrderRemindFormServer();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefreshPulStateChange(float v, int pullAction) {
        // pullAction 1, 2 and 3 set the pull, release and refreshing hints. Any other value leaves
        // the hint as it was.
        switch (pullAction) {
            case 1:
                xlistview_header_hint_textview.setText("下拉更新...");
                break;
            case 2:
                xlistview_header_hint_textview.setText("松开即可刷新...");
                break;
            case 3:
                xlistview_header_hint_textview.setText("刷新中...");
                break;

        }
    }

    @Override
    public void onLoadmorePullStateChange(float v, int pullAction) {
        // Maps the same three states onto the bottom loader through setLoaderViewText. Any other
        // value leaves its text unchanged.
        switch (pullAction) {
            case 1:
                shs_refresh.setLoaderViewText("上拉加载");
                break;
            case 2:
                shs_refresh.setLoaderViewText("松开加载");
                break;
            case 3:
                shs_refresh.setLoaderViewText("正在加载...");
                break;

        }
    }


}
