/*
 * Shows the account page of the app. On each start it fills the header with the logged-in user's
 * real name, login name and avatar, or with a login prompt and a default image when nobody is
 * logged in. Taps on the page's entries arrive through the bound onClick, which opens the matching
 * screen. Most entries first check App.instance for a logged-in user and send the user to
 * UserActivity otherwise. The order-list entries also write an orderType code into arguments
 * before starting MyBespokeActivity. The view fields are filled by V1PropertyFragment$$ViewBinder
 * and cleared by its unbind.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.SignBean;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.activity.AddAccountActivity;
import com.melnefen.kqclientcar.ui.activity.ExerciseActivity;
import com.melnefen.kqclientcar.ui.activity.FeedBackActivity;
import com.melnefen.kqclientcar.ui.activity.FwGwDetalActivity;
import com.melnefen.kqclientcar.ui.activity.GrzlActivity;
import com.melnefen.kqclientcar.ui.activity.IntegralMxActivty;
import com.melnefen.kqclientcar.ui.activity.JyjlListActivity;
import com.melnefen.kqclientcar.ui.activity.MyAddressActivity;
import com.melnefen.kqclientcar.ui.activity.MyBespokeActivity;
import com.melnefen.kqclientcar.ui.activity.MessageListActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCarActivity;
import com.melnefen.kqclientcar.ui.activity.SettingActivity;
import com.melnefen.kqclientcar.ui.activity.UserActivity;
import com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.RoundImageView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Implements HttpManager.Requester so it can be passed to HttpManager.post, as getSignFormServer
 * does.
 */
public class V1PropertyFragment extends BaseFragment implements HttpManager.Requester {
    public static boolean isDisplay = false;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_number)
    TextView tvUserNumber;
    AlertDialog alertDialog;
    @Bind(R.id.rim)
    RoundImageView rim;
    @Bind(R.id.tv_kq)
    TextView tvKq;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_gw)
    TextView tvGw;
    @Bind(R.id.ll_all_yy)
    LinearLayout llAllYy;
    @Bind(R.id.tv_yy_ok)
    TextView tvYyOk;
    @Bind(R.id.tv_server)
    TextView tvServer;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ll_add_pay)
    LinearLayout llAddPay;
    @Bind(R.id.ll_hd)
    LinearLayout llHd;
    @Bind(R.id.ll_int)
    LinearLayout llInt;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.ll_feed)
    LinearLayout llFeed;
    @Bind(R.id.ll_set)
    LinearLayout llSet;

    /**
     * Returns the layout resource for this fragment. Every id the binder requires must be present
     * in whichever layout is bound, or binding fails.
     */
    @Override
    public int getResID() {
        return R.layout.fragment_property_v1;
    }

    @Override
    public void initView() {

    }

    /**
     * Refreshes the header in onStart rather than once at setup, so returning from the login or
     * profile screens shows the current user without recreating the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A user counts as logged in only when both App.instance.user and its resultData are
        // non-null; onClick repeats the same two-part test.
        if (App.instance.user != null && App.instance.user.resultData != null) {
            tvUserNumber.setVisibility(View.VISIBLE);
            tvUserName.setText(App.instance.user.resultData.realName);
            tvUserNumber.setText(App.instance.user.resultData.loginName);
            // An empty or null avatar URL falls back to the bundled bg3 image. Otherwise Picasso
            // loads the URL asynchronously and shows bg3 as a placeholder until it arrives.
            if (!TextUtils.isEmpty(App.instance.user.resultData.avatar))
                Picasso.with(getContext()).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rim);
            else
                rim.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
        } else {
            // GONE rather than INVISIBLE, so the login-name line takes no space while nobody is
            // logged in.
            tvUserNumber.setVisibility(View.GONE);
            tvUserName.setText("请点击头像登录");
            rim.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
    }

    /**
     * Builds a request map whose only entry is the target address under the key "url". It posts
     * the map through HttpManager, asking for the reply as a SignBean, with this fragment as the
     * Requester.
     */
    private void getSignFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.service.example:9090//user/sign");
        HttpManager.post(map, SignBean.class, this);
    }


    /**
     * Single handler for all 17 bound entries, dispatched on the clicked view's id. Entries
     * leading to GrzlActivity, V2CardDiscountActivity, FwGwDetalActivity, ExerciseActivity,
     * IntegralMxActivty, MessageListActivity, FeedBackActivity and MyBespokeActivity require a
     * login. SelectCarActivity, AddAccountActivity, JyjlListActivity, MyAddressActivity and
     * SettingActivity open without one.
     */
    @OnClick({R.id.tv_pay, R.id.tv_comment, R.id.ll_all_yy, R.id.tv_server, R.id.tv_kq, R.id.tv_gw, R.id.tv_yy_ok, R.id.rim, R.id.ll_add_pay, R.id.ll_hd, R.id.ll_int, R.id.tv_car, R.id.ll_my_address, R.id.ll_jy_jl, R.id.ll_message, R.id.ll_feed, R.id.ll_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car:
                startActivity(new Intent(getActivity(), SelectCarActivity.class));
                break;
            case R.id.tv_pay:

                // Five entries write an orderType code before MyBespokeActivity starts: 0 for
                // ll_all_yy, 1 for tv_yy_ok, 2 for tv_server, 3 for tv_pay and 4 for tv_comment.
                // The value goes into arguments, not into the Intent, which carries no extras.
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "3");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            case R.id.tv_comment:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "4");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }
                break;
            // The avatar opens GrzlActivity for a logged-in user and the login screen otherwise,
            // matching the prompt shown in onStart.
            case R.id.rim:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), GrzlActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_all_yy:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "0");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            case R.id.tv_server:
                if (App.instance.user != null && App.instance.user.resultData != null) {

                    arguments.put("orderType", "2");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            case R.id.tv_kq:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), V2CardDiscountActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            case R.id.tv_gw:
                // Checks login first, then saId. The string "0" means no adviser is assigned, so a
                // toast is shown instead of opening FwGwDetalActivity. Writing "0".equals also
                // avoids a NullPointerException when saId is null; in that case the detail screen
                // opens.
                if (App.instance.user == null || App.instance.user.resultData == null) {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                } else if ("0".equals(App.instance.user.resultData.saId)) {
                    ToastUtils.showToast("你还没有顾问");
                } else {
                    startActivity(new Intent(getActivity(), FwGwDetalActivity.class));
                }

                break;
            case R.id.tv_yy_ok:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    arguments.put("orderType", "1");
                    startActivity(new Intent(getActivity(), MyBespokeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }


                break;
            // Opens without a login check, unlike most neighbouring entries.
            case R.id.ll_add_pay:
                startActivity(new Intent(getActivity(), AddAccountActivity.class));

                break;
            case R.id.ll_hd:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), ExerciseActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_int:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), IntegralMxActivty.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_jy_jl:
                startActivity(new Intent(getActivity(), JyjlListActivity.class));
                break;
            case R.id.ll_message:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), MessageListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_my_address:
                startActivity(new Intent(getActivity(), MyAddressActivity.class));
                break;
            case R.id.ll_feed:
                if (App.instance.user != null && App.instance.user.resultData != null) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }

                break;
            case R.id.ll_set:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;

        }
    }

    /**
     * Response callback of HttpManager.Requester for requests posted with this fragment.
     * HttpManager.isSuccee splits the incoming BaseBean into the success and failure branches.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {

        } else {

        }
    }
}
