/*
 * Runs the daily sign-in screen. It shows today's date and weekday, the user's points, a calendar
 * marking past sign-in days and a button to sign in today. initData sends two requests, one for
 * past sign-in records and one for the points a sign-in earns, and RequestData tells the replies
 * apart by bean class. A tap on the sign button posts the sign-in itself. Its reply marks today on
 * the calendar, disables the button, adds the earned points to the in-memory user and saves that
 * user through UserDBHelper.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.SignBean;
import com.melnefen.kqclientcar.bean.SignDataBean;
import com.melnefen.kqclientcar.bean.UgetConfig;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.view.SignCalendar;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.popupwindow_calendar)
    SignCalendar popupwindowCalendar;
    @Bind(R.id.tv_shop_center)
    TextView tvShopCenter;
    @Bind(R.id.bu_sign)
    Button buSign;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_current_intal)
    TextView tv_current_intal;
    @Bind(R.id.tv_qd_get)
    TextView tv_qd_get;

    @Override
    public int getResID() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Both replies are handled in RequestData by their type, so neither result depends on the
        // other.
        getSignDataFormServer();
        getUgetConfigFormServer();
        Calendar c = Calendar.getInstance();

        tv_current_intal.setText("当前积分:"+App.instance.user.resultData.integral);

        // Calendar.MONTH counts from 0, hence the +1, so a date in March shows month 3.
        tv_date.setText( c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月"+c.get(Calendar.DATE)+"日    "+getWeekOfDate(new Date()));

    }
    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
     * starting at Sunday: a Wednesday gives 4 - 1 = 3. The w < 0 guard clamps any lower value to
     * Sunday.
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 从服务器获取请求
     */
    private void getSignFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries only the url entry. Its reply is parsed as SignBean and handled in
        // RequestData.
        map.put("url", " https://service.example:9090//user/sign");
        HttpManager.post(map, SignBean.class, this);

        //签到
        MobclickAgent.onEvent(this, "签到功能发起");
    }

    /**
     * 从服务器获取请求
     */
    private void getSignDataFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://service.example:9090//user/signData");
        HttpManager.post(map, SignDataBean.class, this);
    }

    /**
     * 从服务器获取请求
     */
    private void getUgetConfigFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://service.example:9090//shop/ugetConfig");
        HttpManager.post(map, UgetConfig.class, this);
    }

    @Override
    public void initListenner() {

    }


    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof SignDataBean) {// 查询签到接口
                SignDataBean bean = (SignDataBean) in;
                List<String> dates = new ArrayList<String>();

                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

                Date date =new Date();
                // Today's date as yyyy-MM-dd, compared with the date part of each record.
                String format = dateFormater.format(date);

                for(int i = 0 ;i < bean.resultData.size() ; i++ ){
                    // createTime is cut at the first space and the part before it is kept. Every
                    // record adds its date for the calendar, and a record dated today puts the
                    // button into its disabled, signed state.
                    dates.add(bean.resultData.get(i).createTime.split(" ")[0]);

                    if(format.equals(bean.resultData.get(i).createTime.split(" ")[0])){
                        buSign.setText("已签到");
                        buSign.setEnabled(false);
                        buSign.setBackgroundColor(Color.parseColor("#ede1be"));
                    }
                }

                // Marks every collected day with the blue round background, including any day that
                // appears more than once.
                popupwindowCalendar.setCalendarDaysBgColor(dates,R.drawable.shape_round_blue) ;
            }else if(in instanceof UgetConfig){
                UgetConfig bean = (UgetConfig) in;
                tv_qd_get.setText("签到可获取"+bean.resultData.signInIntegral+"积分");
            }else if(in instanceof SignBean){
                SignBean bean = (SignBean) in;
                // Marks the calendar's own notion of today, not a date taken from the server
                // reply.
                Date thisday =  popupwindowCalendar.getThisday();

                popupwindowCalendar.setCalendarDayBgColor(thisday,R.drawable.shape_round_blue) ;

                buSign.setText("已签到");
                buSign.setEnabled(false);
                buSign.setBackgroundColor(Color.parseColor("#ede1be"));

                // Points are stored as text: both values are parsed as integers, added and turned
                // back into a string. For example, "120" plus "5" gives "125". A value that is not
                // a number throws NumberFormatException.
                App.instance.user.resultData.integral =Integer.parseInt(App.instance.user.resultData.integral)+Integer.parseInt(bean.resultData)+"";

                // Writes the updated user through UserDBHelper, so the stored copy carries the
                // same new points total as the in-memory user.
                new UserDBHelper(new UserDB(this)).saveOrUpdate(App.instance.user);

                tv_current_intal.setText("当前积分:"+App.instance.user.resultData.integral);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView fails unless every bound id is present in the window's content at this
        // point, which comes after super.onCreate has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ib_close, R.id.tv_shop_center,R.id.bu_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_shop_center:
                startActivity(new Intent(SignActivity.this, ShopCenterActivity.class));
                break;
            case R.id.bu_sign:
                // This only sends the request. The button is disabled only when a successful
                // SignBean reply reaches RequestData.
                getSignFormServer();
                break;
            default:
                break;
        }
    }
}
