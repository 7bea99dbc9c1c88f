/*
 * Shows the seven days starting tomorrow as tabs, fetches appointment slots from the server, and
 * lets the user pick a slot for the chosen day. initView builds the tab labels and, through
 * getCurrentDay, the ordered list of MM-dd keys. RequestData groups the reply's slots by MM-dd and
 * then shows the first tab. A tab click calls updateUI to move the highlight and setLvData to copy
 * that day's slots into the list the adapter reads. Picking an open slot checks it against the
 * consultant's days off, writes the slot id and time into Base.arguments, and finishes.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetAppointMentBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SelectServerTimeActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_select_server)
    ListView lv_select_server;
    @Bind(R.id.tv_day1)
    TextView tv_day1;
    @Bind(R.id.tv_day2)
    TextView tv_day2;
    @Bind(R.id.tv_day3)
    TextView tv_day3;
    @Bind(R.id.tv_day4)
    TextView tv_day4;
    @Bind(R.id.tv_day5)
    TextView tv_day5;
    @Bind(R.id.tv_day6)
    TextView tv_day6;
    @Bind(R.id.tv_day7)
    TextView tv_day7;
    @Bind(R.id.tv_week1)
    TextView tv_week1;
    @Bind(R.id.tv_week2)
    TextView tv_week2;
    @Bind(R.id.tv_week3)
    TextView tv_week3;
    @Bind(R.id.tv_week4)
    TextView tv_week4;
    @Bind(R.id.tv_week5)
    TextView tv_week5;
    @Bind(R.id.tv_week6)
    TextView tv_week6;
    @Bind(R.id.tv_week7)
    TextView tv_week7;
    @Bind(R.id.fl_1)
    FrameLayout fl_1;
    @Bind(R.id.fl_2)
    FrameLayout fl_2;
    @Bind(R.id.fl_3)
    FrameLayout fl_3;
    @Bind(R.id.fl_4)
    FrameLayout fl_4;
    @Bind(R.id.fl_5)
    FrameLayout fl_5;
    @Bind(R.id.fl_6)
    FrameLayout fl_6;
    @Bind(R.id.fl_7)
    FrameLayout fl_7;
    @Bind(R.id.v_line_1)
    View vLine1;
    @Bind(R.id.v_line_2)
    View vLine2;
    @Bind(R.id.v_line_3)
    View vLine3;
    @Bind(R.id.v_line_4)
    View vLine4;
    @Bind(R.id.v_line_5)
    View vLine5;
    @Bind(R.id.v_line_6)
    View vLine6;
    @Bind(R.id.v_line_7)
    View vLine7;
    @Bind(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Groups slots by their MM-dd day; the keys must match the zero-padded MM-dd strings in key
     * for a day's slots to be found.
     */
    HashMap<String, ArrayList<GetAppointMentBean.ResultDataBean>> map = new HashMap<>();
    /**
     * MM-dd strings for the seven tabs in display order, so index 0 is tomorrow; getCurrentDay
     * appends to it, and setLvData reads it by tab index.
     */
    ArrayList<String> key = new ArrayList<>();
    /**
     * The rows the adapter currently displays; setLvData replaces its contents in place, and the
     * adapter reads this same field.
     */
    ArrayList<GetAppointMentBean.ResultDataBean> list = new ArrayList<>();
    /**
     * Created once on the first successful reply and reused afterward; setLvData does nothing
     * while it is still null.
     */
    BaseAdapter adapter;
    /**
     * Holds the tv_day views, which show MM-dd dates, in tab order so updateUI can recolor them by
     * index.
     */
    TextView[] tvDays;
    /**
     * Holds the tv_week views, which show weekday names, in the same tab order.
     */
    TextView[] tvMonths;
    View[] lines;
    /**
     * Comma-separated day numbers in dayForWeek's numbering (Monday 1 through Sunday 7); a slot on
     * any listed day is refused.
     */
    String offday;

    @Override
    public void initListenner() {
    }

    @Override
    public int getResID() {
        return R.layout.activity_select_server_time;
    }

    /**
     * Builds the three tab arrays that updateUI indexes, so updateUI must not run before this
     * method. Then fills the tab labels from getCurrentDay, which also fills key.
     */
    @Override
    public void initView() {
        tvDays = new TextView[]{tv_day1, tv_day2, tv_day3, tv_day4, tv_day5, tv_day6, tv_day7};
        tvMonths = new TextView[]{tv_week1, tv_week2, tv_week3, tv_week4, tv_week5, tv_week6, tv_week7};
        lines = new View[]{vLine1, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7};
        tvTitle.setText("选择服务时间");

        // Element 0 holds the MM-dd dates and element 1 holds the weekday names, each with seven
        // entries.
        List<String[]> currentDay = getCurrentDay();

        // Dates go to the tv_day views by position; an index past 6 would match no case and be
        // skipped.
        for (int i = 0; i < currentDay.get(0).length; i++) {
            switch (i) {
                case 0:
                    tv_day1.setText(currentDay.get(0)[i]);
                    break;
                case 1:
                    tv_day2.setText(currentDay.get(0)[i]);
                    break;
                case 2:
                    tv_day3.setText(currentDay.get(0)[i]);
                    break;
                case 3:
                    tv_day4.setText(currentDay.get(0)[i]);
                    break;
                case 4:
                    tv_day5.setText(currentDay.get(0)[i]);
                    break;
                case 5:
                    tv_day6.setText(currentDay.get(0)[i]);
                    break;
                case 6:
                    tv_day7.setText(currentDay.get(0)[i]);
                    break;
            }

        }
        // Weekday names go to the tv_week views in the same positions as the dates above.
        for (int i = 0; i < currentDay.get(1).length; i++) {
            switch (i) {
                case 0:
                    tv_week1.setText(currentDay.get(1)[i]);
                    break;
                case 1:
                    tv_week2.setText(currentDay.get(1)[i]);
                    break;
                case 2:
                    tv_week3.setText(currentDay.get(1)[i]);
                    break;
                case 3:
                    tv_week4.setText(currentDay.get(1)[i]);
                    break;
                case 4:
                    tv_week5.setText(currentDay.get(1)[i]);
                    break;
                case 5:
                    tv_week6.setText(currentDay.get(1)[i]);
                    break;
                case 6:
                    tv_week7.setText(currentDay.get(1)[i]);
                    break;
            }

        }
    }

    /**
     * Reads offday from the shared arguments before clearing them. The same arguments map is later
     * used to hand the chosen slot back, so stale entries from earlier screens must be removed
     * first.
     */
    @Override
    public void initData() {
        offday = arguments.get("offday");
        arguments.clear();
        getAppointMentFormServer();
    }

    /**
     * Posts the request and gives this activity as the Requester, so the reply arrives in
     * RequestData.
     */
    private void getAppointMentFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.appointment.example:9090//ment/getAppointMent");
        HttpManager.post(map, GetAppointMentBean.class, this);
    }

    /**
     * Bound to the close button; closes the screen without writing a selection.
     */
    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    /**
     * Handles the appointment reply. Only a successful GetAppointMentBean is processed. Its slots
     * are added to map, the adapter is created if needed, and the first tab is selected.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetAppointMentBean) {
                GetAppointMentBean bean = (GetAppointMentBean) in;
                if (bean != null && bean.resultData != null) {
                    for (int i = 0; i < bean.resultData.size(); i++) {
                        // The day field is taken as "YYYY-MM-DD" followed by a space and more
                        // text: the part before the space is split on "-" into year, month and
                        // day, and the key is month-day, e.g. "YYYY-MM-DD hh:mm" gives "MM-DD". A
                        // day with fewer than three dash-separated parts throws an
                        // ArrayIndexOutOfBoundsException.
                        String[] split = bean.resultData.get(i).day.split(" ")[0].split("-");

                        // Slots are appended to any existing bucket for the key, so a repeated
                        // reply adds its slots again rather than replacing them.
                        ArrayList<GetAppointMentBean.ResultDataBean> resultDataBeen = map.get(split[1] + "-" + split[2]);
                        if (resultDataBeen == null) {
                            // This local list is a new per-day bucket and shadows the adapter's
                            // list field, which is left untouched here.
                            ArrayList<GetAppointMentBean.ResultDataBean> list = new ArrayList<>();
                            list.add(bean.resultData.get(i));
                            map.put(split[1] + "-" + split[2], list);
                        } else {
                            resultDataBeen.add(bean.resultData.get(i));
                        }
                    }

                }
                Log.e("test", "");
                // The adapter reads the list field on each call, so one instance serves every tab;
                // setLvData only changes what that field holds.
                if (adapter == null) {
                    adapter = new BaseAdapter() {

                        @Override
                        public int getCount() {
                            return list.size();
                        }

                        @Override
                        public long getItemId(int i) {
                            return 0;
                        }

                        @Override
                        public Object getItem(int i) {
                            return null;
                        }

                        @Override
                        public View getView(final int i, View view, ViewGroup viewGroup) {
                            // A fresh row is inflated on every call, and convertView is not used.
                            view = View.inflate(SelectServerTimeActivity.this, R.layout.item_select_server_time, null);
                            TextView tv_server_time = (TextView) view.findViewById(R.id.tv_server_time);
                            TextView tv_zk = (TextView) view.findViewById(R.id.tv_zk);
                            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                            tv_server_time.setText(list.get(i).startTime + "-" + list.get(i).endTime);
                            // The discount badge is hidden when the discount string is exactly
                            // "0.0" or "10.0"; any other string, e.g. "8.5", shows "工时8.5折".
                            if (!"0.0".equals(list.get(i).discount) && !"10.0".equals(list.get(i).discount)) {
                                tv_zk.setVisibility(View.VISIBLE);
                                tv_zk.setText("工时" + list.get(i).discount + "折");
                                tv_zk.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                            } else {
                                tv_zk.setVisibility(View.GONE);
                            }
                            // A position of 0 marks the slot as full: the row turns gray and a tap
                            // only shows a toast. A non-numeric position throws
                            // NumberFormatException from parseInt.
                            if (Integer.parseInt(list.get(i).position) == 0) {
                                tv_zk.setBackgroundColor(getResources().getColor(R.color.font_gray));
                                tv_num.setText("名额已满");
                                tv_num.setTextColor(Color.parseColor("#999999"));
                                tv_server_time.setTextColor(Color.parseColor("#999999"));
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtils.showToast("预约已满，请选择其他时段预约");
                                    }
                                });
                            } else {
                                // Captures the row index in a final local so the click handler
                                // below reads the right slot.
                                tv_num.setText(list.get(i).position + "个名额");
                                final int temp = i;
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String id = list.get(temp).id;
                                        // Rebuilt as "YYYY-MM-DD start-end"; this string is both
                                        // returned to the caller and parsed by dayForWeek, which
                                        // reads only the leading date.
                                        String time = list.get(temp).day.split(" ")[0] + " " + list.get(temp).startTime + "-" + list.get(temp).endTime;
                                        // With no offday set, any open slot is accepted without a
                                        // weekday check.
                                        if (!TextUtils.isEmpty(offday)) {
                                            String mWay = "";
                                            try {
                                                // If parsing fails, mWay stays "" and so matches no
                                                // single day number, and the selection goes through.
                                                mWay = mWay + dayForWeek(time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Exact string match per entry, e.g. offday "6,7"
                                            // refuses slots on Saturday (6) and Sunday (7).
                                            String[] split = offday.split(",");
                                            for (int j = 0; j < split.length; j++) {
                                                if (mWay.equals(split[j])) {
                                                    ToastUtils.showToast("该服务顾问今天休息，请更换时间或服务顾问");
                                                    return;
                                                }
                                            }

                                        }
                                        // The chosen slot id and display time are returned through
                                        // the shared Base.arguments map before the screen closes.
                                        Base.arguments.put("time_id", "" + id);
                                        Base.arguments.put("time", time);

                                        finish();
                                    }
                                });
                            }

                            return view;
                        }
                    };
                }
                // setAdapter runs on every successful reply, including later ones that reuse the
                // existing adapter.
                lv_select_server.setAdapter(adapter);
                // After a reply the list always resets to the first day, and updateUI moves the
                // highlight there with it.
                updateUI(0);
                setLvData(0);
            }
        }
    }

    /**
     * Walks seven days ahead, starting tomorrow. For each day it records the MM-dd string and a
     * Chinese weekday name, and it appends each date to key. Returns the dates first and the names
     * second.
     */
    public List<String[]> getCurrentDay() {
        Calendar c = Calendar.getInstance();
        String[] months = new String[7];
        String[] days = new String[7];
        StringBuilder mDateTime = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Advancing before formatting makes index 0 tomorrow, and Calendar rolls over month
            // and year ends on its own.
            c.add(Calendar.DAY_OF_MONTH, 1);
            months[i] = new SimpleDateFormat("MM-dd").format(new Date(c.getTimeInMillis()));
            // Calendar numbers days from Sunday as 1 to Saturday as 7; the chain below maps each
            // number to its name.
            String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
            // Appends rather than replaces, so key holds seven entries in tab order only after one
            // call.
            key.add(months[i]);
            if ("1".equals(mWay)) {
                days[i] = "周日";
            } else if ("2".equals(mWay)) {
                days[i] = "周一";
            } else if ("3".equals(mWay)) {
                days[i] = "周二";
            } else if ("4".equals(mWay)) {
                days[i] = "周三";
            } else if ("5".equals(mWay)) {
                days[i] = "周四";
            } else if ("6".equals(mWay)) {
                days[i] = "周五";
            } else if ("7".equals(mWay)) {
                days[i] = "周六";
            }

        }
        List<String[]> list = new ArrayList<>();
        list.add(months);
        list.add(days);
        return list;

    }

    /**
     * Shows the slots of tab index, which must be 0 to 6. Clears the list, then looks up the
     * bucket by key and refills the list if one exists. A day with no bucket shows the no-data
     * view over an empty list. Before the first reply creates the adapter, this does nothing.
     */
    private void setLvData(int index) {
        if (adapter != null) {
            list.clear();
            // Notifying right after the clear makes the list show empty before any refill.
            adapter.notifyDataSetChanged();
            ArrayList<GetAppointMentBean.ResultDataBean> resultDataBeen = map.get(key.get(index));
            if (resultDataBeen == null) {
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
                list.addAll(resultDataBeen);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Maps each day frame to its tab index, then moves the highlight with updateUI and loads that
     * day's slots with setLvData.
     */
    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_1:
                updateUI(0);
                setLvData(0);
                break;
            case R.id.fl_2:
                updateUI(1);
                setLvData(1);
                break;
            case R.id.fl_3:
                updateUI(2);
                setLvData(2);
                break;
            case R.id.fl_4:
                updateUI(3);
                setLvData(3);
                break;
            case R.id.fl_5:
                updateUI(4);
                setLvData(4);
                break;
            case R.id.fl_6:
                updateUI(5);
                setLvData(5);
                break;
            case R.id.fl_7:
                updateUI(6);
                setLvData(6);
                break;
        }
    }

    /**
     * Parses the leading yyyy-MM-dd of pTime and returns the weekday with Monday as 1 and Sunday
     * as 7, the numbering offday uses. For example, Calendar's Wednesday (4) gives 3 and Sunday
     * (1) gives 7. A string that does not start with a date throws ParseException.
     */
    public int dayForWeek(String pTime) throws Exception {
        int mWay = 0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // DateFormat.parse(String) stops after the date pattern and ignores trailing text, so the
        // " start-end" suffix in the slot time is accepted.
        c.setTime(format.parse(pTime));
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            mWay = 7;
        } else {
            mWay = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return mWay;
    }

    /**
     * Colors the tab at index with the title color and underlines it, and grays the other six. It
     * needs the arrays built in initView.
     */
    public void updateUI(int index) {
        for (int i = 0; i < 7; i++) {
            if (i == index) {
                tvDays[i].setTextColor(getResources().getColor(R.color.title_state_clolor));
                tvMonths[i].setTextColor(getResources().getColor(R.color.title_state_clolor));
                lines[i].setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
            } else {
                tvDays[i].setTextColor(getResources().getColor(R.color.font_gray));
                tvMonths[i].setTextColor(getResources().getColor(R.color.font_gray));
                // The other tabs' underlines are made fully transparent instead of hidden, so
                // their views still keep their place in the layout.
                lines[i].setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }
}
