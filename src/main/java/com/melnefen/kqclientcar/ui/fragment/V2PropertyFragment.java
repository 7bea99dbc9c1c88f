/*
 * Shows the signed-in user's profile screen and routes its taps to other screens. Each onStart
 * reads App.instance.user to fill the name, login and avatar, and when someone is logged in it
 * posts two requests through HttpManager with this fragment as the Requester. The replies come
 * back to RequestData, which tells them apart by bean class and fills the card count, points and
 * balance. onClick maps each bound view id to an activity, with the advisor entry gated on login
 * and saId. The views come from the companion binder, so they are only usable between bind and
 * unbind.
 */
package com.melnefen.kqclientcar.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.BaseFragment;
import com.melnefen.kqclientcar.ui.activity.AccountDetalActivity;
import com.melnefen.kqclientcar.ui.activity.FwGwDetalActivity;
import com.melnefen.kqclientcar.ui.activity.GrzlActivity;
import com.melnefen.kqclientcar.ui.activity.IntegralMxActivty;
import com.melnefen.kqclientcar.ui.activity.JyjlListActivity;
import com.melnefen.kqclientcar.ui.activity.MessageListActivity;
import com.melnefen.kqclientcar.ui.activity.SelectCarActivity;
import com.melnefen.kqclientcar.ui.activity.SettingActivity;
import com.melnefen.kqclientcar.ui.activity.UserActivity;
import com.melnefen.kqclientcar.ui.activity.V1MyBespokeActivity;
import com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity;
import com.melnefen.kqclientcar.ui.activity.XsRwActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.RoundImageView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class V2PropertyFragment extends BaseFragment  implements HttpManager.Requester{

    @Bind(R.id.iv_zoom)
     ImageView ivZoom;
    @Bind(R.id.rim)
    RoundImageView rim;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_number)
    TextView tvUserNumber;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.tv_intal)
    TextView tvIntal;
    @Bind(R.id.ll_my_yy)
    LinearLayout llMyYy;
    @Bind(R.id.ll_my_gw)
    LinearLayout llMyGw;
    @Bind(R.id.ll_my_jy_jl)
    LinearLayout llMyJyJl;
    @Bind(R.id.mySv)
    ScrollView mySv;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Spacer at the top of the layout whose height initView sets to the status bar height.
     */
    @Bind(R.id.v_top)
    View v_top;

    @Override
    public int getResID() {
        return R.layout.fragment_property_v2;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the host's status bar height so the content below starts under it;
        // the host must be a BaseActivity or this cast throws ClassCastException.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,((BaseActivity)getActivity()).getStatusBarHeight());
        v_top.setLayoutParams(lp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.tv_card, R.id.tv_intal, R.id.rl_user_info, R.id.tv_account,R.id.ll_my_message, R.id.tv_add_pay, R.id.tv_my_card, R.id.tv_my_intal, R.id.ll_my_yy, R.id.ll_my_gw, R.id.ll_my_jy_jl,R.id.ll_xs_rw,R.id.my_car,R.id.iv_setting})
    public void onClick(View view) {
        // Ids without a case fall through the switch and do nothing; several pairs of ids, such as
        // tv_account and tv_add_pay, open the same activity.
        switch (view.getId()) {
            case R.id.rl_user_info:
                startActivity(new Intent(getActivity(), GrzlActivity.class));
                break;
            case R.id.tv_account:
                startActivity(new Intent(getActivity(), AccountDetalActivity.class));//账户
                break;
            case R.id.tv_add_pay:
                startActivity(new Intent(getActivity(), AccountDetalActivity.class));//账户
                break;
            case R.id.tv_my_card:
                startActivity(new Intent(getActivity(), V2CardDiscountActivity.class));//卡券
                break;
            case R.id.tv_card:
                startActivity(new Intent(getActivity(), V2CardDiscountActivity.class));//卡券
                break;
            case R.id.tv_my_intal:
                startActivity(new Intent(getActivity(), IntegralMxActivty.class));//积分明细
                break;
            case R.id.tv_intal:
                startActivity(new Intent(getActivity(), IntegralMxActivty.class));//积分明细
                break;
            case R.id.ll_my_yy:
                arguments.put("orderType", "0");
                startActivity(new Intent(getActivity(), V1MyBespokeActivity.class));
                break;
            case R.id.ll_my_message:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.ll_my_gw:
                // Nobody logged in opens the login screen; a saId of "0" means no advisor is
                // assigned, so only a toast is shown.
                if(App.instance.user==null||App.instance.user.resultData==null){
                    startActivity(new Intent(getActivity(), UserActivity.class));
                }else if("0".equals(App.instance.user.resultData.saId)){
                    ToastUtils.showToast("你还没有顾问");
                }else {
                    startActivity(new Intent(getActivity(), FwGwDetalActivity.class));//服务顾问
                }
                break;
            case R.id.ll_my_jy_jl:
                startActivity(new Intent(getActivity(), JyjlListActivity.class));//交易记录
                break;
            case R.id.ll_xs_rw:
                startActivity(new Intent(getActivity(), XsRwActivity.class));//销售任务
                break;
            case R.id.my_car:
                startActivity(new Intent(getActivity(), SelectCarActivity.class));//我的车
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));//设置
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment is started again, for example on returning from the
        // login screen the advisor entry can open, so the header and both requests refresh here;
        // user and resultData must both be non-null to count as logged in.
        if (App.instance.user!=null&&App.instance.user.resultData != null) {
            getUserInfoFormServer();
            getAccountInfoFormServer();
            tvUserNumber.setVisibility(View.VISIBLE);
            tvUserName.setText(App.instance.user.resultData.realName);
            tvUserNumber.setText(App.instance.user.resultData.loginName);
            // Picasso loads the avatar URL asynchronously and shows bg3 until it arrives; an empty
            // or null avatar skips the load and sets bg3 directly.
            if(!TextUtils.isEmpty(App.instance.user.resultData.avatar)){
                Picasso.with(getContext()).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rim);
            }else {
                rim.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
            }
        } else {
            // Logged out: show the login prompt, hide the login number and reset the avatar; no
            // requests are sent.
            tvUserName.setText("请点击头像登录");
            tvUserNumber.setVisibility(View.GONE);
            rim.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
        }
    }

    /**
     * Posts with the endpoint carried under the "url" key and AccountInfoBean as the reply type;
     * the result is delivered later to RequestData, which matches on that type.
     */
    private void getAccountInfoFormServer() {
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("url"," https://api.carservice.example:9090//userAccount/accountInfo");//账户
        HttpManager.post(arguments, AccountInfoBean.class, this);
    }

    /**
     * 发送网络请求获取用户信息
     */
    private void getUserInfoFormServer() {
        // Same pattern as the account request, with GetUserInfoBean as the reply type so
        // RequestData routes it to the user-info branch.
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("url"," https://api.carservice.example:9090//user/getUserInfo");//用户信息
        HttpManager.post(arguments, GetUserInfoBean.class, this);
    }

    /**
     * Only forwards to super; showing a hidden fragment does not run onStart, so its values stay
     * as last loaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void RequestData(BaseBean in) {
        // Replies that HttpManager.isSuccee rejects are ignored, leaving the views with their
        // previous text.
        if (!HttpManager.isSuccee(in)) {
        } else {
            if (in instanceof GetUserInfoBean) {
                // Updates the shared user from the reply, passes it to UserDBHelper.saveOrUpdate,
                // then shows packerNum and integral from it; the two requests fill different
                // views, so their replies may arrive in either order.
                App.instance.user.updateUserInfo((GetUserInfoBean) in);
                new UserDBHelper(new UserDB(getActivity())).saveOrUpdate(App.instance.user);
                tvCard.setText(App.instance.user.resultData.packerNum);
                tvIntal.setText(App.instance.user.resultData.integral);
            }else if(in instanceof  AccountInfoBean){
                AccountInfoBean bean= (AccountInfoBean) in;
                // The balance is shown only when present and non-empty; otherwise tvAccount keeps
                // what it showed before.
                if(bean!=null&&bean.resultData!=null&&!TextUtils.isEmpty(bean.resultData.balance)){
                    tvAccount.setText(bean.resultData.balance);
                }
            }
        }
    }
}
