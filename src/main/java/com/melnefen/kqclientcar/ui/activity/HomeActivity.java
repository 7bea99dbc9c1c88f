/*
 * Shows the signed-in user's home screen: masked login name, avatar, card number, integral,
 * balance and an unread-message badge, plus entries that open other screens. Each time the
 * activity starts, it finishes at once if App.instance.user is null; otherwise it posts three
 * requests (account, user info, messages) through HttpManager, and initData posts a fourth for the
 * shop phone. Every reply comes back through RequestData, which branches on the bean class and
 * updates views, the shared App.instance.user, the local user database or the shopPhone field.
 * Clicks from the bound views all land in onClick, and the call entry uses the stored shopPhone in
 * a confirm dialog.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.AccountInfoBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetShopInfoBean;
import com.melnefen.kqclientcar.bean.GetUserInfoBean;
import com.melnefen.kqclientcar.bean.MyMsgBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.RoundImageView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Passes itself as the HttpManager.Requester in all four requests, and RequestData tells the
 * replies apart by bean class.
 */
public class HomeActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.rv_phont)
    RoundImageView rvPhont;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @Bind(R.id.tv_ye)
    TextView tvYe;
    @Bind(R.id.ll_ye)
    LinearLayout llYe;
    @Bind(R.id.ll_b)
    LinearLayout ll_b;

    @Bind(R.id.tv_cq_temp)
    TextView tvCqTemp;
    @Bind(R.id.tv_intal_temp)
    TextView tvIntalTemp;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_intal)
    TextView tvIntal;

    @Bind(R.id.tv_sign)
    TextView tvSign;
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;
    @Bind(R.id.tv_news_rw)
    TextView tvNewsRw;
    @Bind(R.id.tv_my_yy)
    TextView tvMyYy;
    @Bind(R.id.tv_jy_jl)
    TextView tvJyJl;
    @Bind(R.id.tv_message_center)
    TextView tvMessageCenter;
    @Bind(R.id.tv_my_gw)
    TextView tvMyGw;
    @Bind(R.id.tv_call_kf)
    TextView tvCallKf;
    @Bind(R.id.tv_mes_tx)
    TextView tv_mes_tx;
    /**
     * Filled from a successful GetShopInfoBean reply and null until then; the call dialog dials
     * whatever it holds.
     */
    String shopPhone;
    /**
     * Holds the dialog built in call so that its button listeners can cancel it; each call
     * replaces it.
     */
    AlertDialog alertDialog;
    @Bind(R.id.bu_close)
    ImageButton buClose;

    @Override
    protected void onStart() {
        super.onStart();
        // This is checked on every start, not only on creation, so returning here after the user
        // has been cleared closes the screen. Otherwise the three requests refresh the balance,
        // profile and badge each time the screen comes back to the front.
        if (App.instance.user == null) {
            finish();
        } else {
            getAccountInfoFormServer();
            getUserInfoFormServer();
            getMessageFormServer();
        }
    }

    private void getUserInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//user/getUserInfo");
        HttpManager.post(map, GetUserInfoBean.class, this);
    }

    /**
     * Overriding finish makes every exit path play the same closing animation, including the close
     * button and the missing-user check in onStart.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close, R.anim.activity_end);
    }

    @Override
    public int getResID() {
        Window window = getWindow();
        // Sets the translucent status bar flag as a side effect of supplying the layout; initView
        // then pushes llUserInfo down by getStatusBarHeight so the header isn't drawn under the
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        MarginUtils.setMargins(llUserInfo, 0, getStatusBarHeight(), 0, 0);
        // Keeps the first three and last four characters of the login name, so an 11-character
        // name "abcdefghijk" becomes "abc****hijk"; the login name must have at least four
        // characters for the tail substring.
        tvNumber.setText(App.instance.user.resultData.loginName.substring(0, 3) + "****" + App.instance.user.resultData.loginName.substring(App.instance.user.resultData.loginName.length() - 4, App.instance.user.resultData.loginName.length()));
        // Picasso shows bg3 while the avatar loads, and with no avatar the same bg3 image is set
        // directly, so both paths share one fallback image.
        if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
            Picasso.with(this).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rvPhont);
        } else {
            rvPhont.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg3));
        }
        tvCardNum.setText(App.instance.user.resultData.packerNum);
        tvIntal.setText(App.instance.user.resultData.integral);
    }

    @Override
    public void initData() {
        // Only the shop phone is fetched here; the other three requests are sent from onStart.
        getShopPhone();
    }

    private void getMessageFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//usermsg/myMsg");
        // Page 1 with a page size of 1 is enough, because the list only has to be non-empty; the
        // badge count comes from the reply's total field, not from the list.
        map.put("pageNum", "1");
        map.put("pageSize", "1");
        HttpManager.post(map, MyMsgBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    private void getAccountInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//userAccount/accountInfo");
        HttpManager.post(map, AccountInfoBean.class, this);
    }

    private void getShopPhone() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carclient.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetShopInfoBean.class, this);
    }

    /**
     * Handles every bound click by id. tv_intal and tv_intal_temp open the same screen, as do
     * tv_cq_temp and tv_card_num, so either view of a pair leads there.
     */
    @OnClick({R.id.ll_ye, R.id.tv_intal, R.id.ll_user_info, R.id.tv_intal_temp, R.id.tv_cq_temp, R.id.tv_card_num, R.id.tv_sign, R.id.tv_car_info, R.id.tv_news_rw, R.id.tv_my_yy, R.id.tv_jy_jl, R.id.tv_message_center, R.id.tv_my_gw, R.id.tv_call_kf, R.id.tv_setting, R.id.bu_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ye:
                startActivity(new Intent(this, YeDetalActivity.class));
                break;
            case R.id.tv_intal:
                startActivity(new Intent(this, IntegralMxActivty.class));
                break;
            case R.id.ll_user_info:
                //跳转到个人信息 界面
                startActivity(new Intent(this, GrzlActivity.class));
                break;
            case R.id.tv_intal_temp:
                startActivity(new Intent(this, IntegralMxActivty.class));
                break;
            case R.id.tv_cq_temp:
                startActivity(new Intent(this, V2CardDiscountActivity.class));
                break;
            case R.id.tv_card_num:
                startActivity(new Intent(this, V2CardDiscountActivity.class));
                break;
            case R.id.tv_sign:
                startActivity(new Intent(this, SignActivity.class));
                break;
            case R.id.tv_car_info:
                //跳转到车车信息界面
                startActivity(new Intent(this, SelectCarActivity.class));
                break;
            case R.id.tv_news_rw:
                //跳转到新手任务
                startActivity(new Intent(this, XsRwActivity.class));
                break;
            case R.id.tv_my_yy:
                //跳转到我的预约
                startActivity(new Intent(this, V1MyBespokeActivity.class));
                break;
            case R.id.tv_jy_jl:
                //跳转到交易记录
                startActivity(new Intent(this, JyjlListActivity.class));
                break;
            case R.id.tv_message_center:
                //消息中心
                startActivity(new Intent(this, MessageListActivity.class));
                break;
            case R.id.tv_my_gw:
                //我的顾问
                if ("0".equals(App.instance.user.resultData.saId)) {
                    ToastUtils.showToast("你还没有顾问");
                } else {
                    startActivity(new Intent(this, FwGwDetalActivity.class));
                }

                break;
            case R.id.tv_call_kf:
                // Uses whatever shopPhone holds at tap time, which is null if the shop info reply
                // has not arrived.
                call(shopPhone);
                break;
            case R.id.tv_setting:
                //设置
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.bu_close:
                finish();
                break;
        }
    }

    private void call(final String shopPhone) {
        // The first listener only closes the dialog; the second dials shopPhone with ACTION_CALL
        // and then closes it. Both read the alertDialog field, which is assigned from
        // showCallDiaLog's return value, so they rely on clicks arriving after that call returns.
        alertDialog = DialogUtils.
                showCallDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopPhone));
                        // ACTION_CALL needs call permission and an app to handle it; any exception
                        // from startActivity is caught, so the dialog is still cancelled below.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        alertDialog.cancel();
                    }
                }, shopPhone);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Replies that fail HttpManager.isSuccee cause no view change, so the views keep whatever
        // they showed before.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AccountInfoBean) {
                AccountInfoBean bean = (AccountInfoBean) in;
                // An empty balance leaves tvYe unchanged rather than blanking it.
                if (bean != null && bean.resultData != null && !TextUtils.isEmpty(bean.resultData.balance)) {
                    tvYe.setText(bean.resultData.balance);
                }
            } else if (in instanceof GetUserInfoBean) {
                // Merges the reply into the shared user and saves it to the local database, then
                // repeats initView's avatar, card and integral updates; the masked login name is
                // not redrawn.
                App.instance.user.updateUserInfo((GetUserInfoBean) in);
                //更新数据库中的用户数据
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);
                //跟新 头像等信息
                if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
                    Picasso.with(this).load(App.instance.user.resultData.avatar).placeholder(R.mipmap.bg3).into(rvPhont);
                } else {
                    rvPhont.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.bg3));
                }
                tvCardNum.setText(App.instance.user.resultData.packerNum);
                tvIntal.setText(App.instance.user.resultData.integral);
            } else if (in instanceof GetShopInfoBean) {
                GetShopInfoBean bean = (GetShopInfoBean) in;
                // Only a non-null resultData overwrites shopPhone; a reply without it keeps the
                // earlier value.
                if (bean != null && bean.resultData != null) {
                    shopPhone = bean.resultData.phone;
                }
            } else if (in instanceof MyMsgBean) {
                MyMsgBean bean = (MyMsgBean) in;
                // The badge is hidden first, so it appears only when every check below passes: a
                // non-empty list, the isMessage preference (default true), and a total above the
                // read_message_total preference (default 0).
                tv_mes_tx.setVisibility(View.GONE);
                if (bean != null && bean.resultData != null) {
                    if (bean.resultData.list != null && bean.resultData.list.size() > 0) {
                        boolean isMessage = PreferenceUtils.getPrefBoolean(this, "isMessage", true);
                        if (isMessage) {
                            int read_message_total = PreferenceUtils.getPrefInt(this, "read_message_total", 0);
                            int total = Integer.parseInt(bean.resultData.total);
                            // The unread count is total minus read. For example, total 20 and read
                            // 15 show "5", while total 120 and read 15 give 105 and show "99+". A
                            // zero or negative difference keeps the badge hidden.
                            if (total - read_message_total > 0) {
                                //显示消息
                                tv_mes_tx.setVisibility(View.VISIBLE);
                                if ((total - read_message_total) <= 99) {
                                    tv_mes_tx.setText("" + (total - read_message_total));
                                } else {
                                    tv_mes_tx.setText("99+");
                                }
                            }
                        }

                    }

                }

            }
        }

    }
}
