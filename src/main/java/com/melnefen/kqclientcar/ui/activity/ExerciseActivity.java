/*
 * Lists the user's activities page by page in a pull-to-refresh list, each row showing a banner
 * image, a title and the days left until the end time. getMyBannerBeanFormServer posts pageNum and
 * pageSize, and RequestData appends each page to list. Refresh resets to page 1 with an emptied
 * list, while load-more advances pageNum. Tapping a row puts that row's url and id into the
 * inherited arguments map and opens ExerciseDetailsActivity.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyBannerBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.view.myxlistview.XListView;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ExerciseActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_exercise_center)
    XListView lvExerciseCenter;
    @Bind(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Paging state sent with each request; onRefresh sets it back to 1 and 8, and onLoadMore
     * raises pageNum by one.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    List<MyBannerBean.ResultDataBean.ListBean> list = new ArrayList<>();
    /**
     * convertView is reused only if its tag is a FindHolder; otherwise a row is inflated and a new
     * holder is stored in its tag. Either way setData refills every holder widget, so no stale
     * content from a recycled row survives.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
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

            View inflate;
            FindHolder findHolder;
            if (convertView != null && convertView.getTag() instanceof FindHolder) {
                findHolder = (FindHolder) convertView.getTag();
                findHolder.setData(list.get(position));
                inflate = findHolder.inflate;
            } else {
                inflate = View.inflate(ExerciseActivity.this, R.layout.item_find, null);
                findHolder = new FindHolder(inflate);
                findHolder.setData(list.get(position));
                inflate.setTag(findHolder);
            }
            return inflate;
        }
    };


    @Override
    public int getResID() {
        return R.layout.activity_exercise;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的活动");
        // Both pull gestures are enabled; their callbacks are set in initListenner.
        lvExerciseCenter.setPullLoadEnable(true);
        lvExerciseCenter.setPullRefreshEnable(true);

    }

    @Override
    public void initData() {
        // The adapter is attached before the first request and reads list directly, so RequestData
        // only has to append and notify.
        lvExerciseCenter.setAdapter(adapter);
        getMyBannerBeanFormServer();
    }

    private void getMyBannerBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.shop.example:9090//banner/myBanner");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, MyBannerBean.class, this);
    }

    @Override
    public void initListenner() {
        lvExerciseCenter.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request means RequestData sees an empty list,
                // so it hides or shows the placeholder for the new first page.
                pageNum = 1;
                pageSize = 8;
                list.clear();
                adapter.notifyDataSetChanged();
                getMyBannerBeanFormServer();
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; its results are appended, not replaced.
                pageNum++;
                getMyBannerBeanFormServer();
            }
        });
        lvExerciseCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is looked up at position - 1 in list, one lower than the position the
                // listener receives. Type 2 and isSignUp 1 are the same for every row.
                arguments.put("type", "2");
                arguments.put("url", list.get(position - 1).url);
                arguments.put("bannerId", list.get(position - 1).id + "");
                arguments.put("isSignUp", "1");
                startActivity(new Intent(ExerciseActivity.this, ExerciseDetailsActivity.class));
            }
        });
    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped before the success check, so a failed request still ends the
        // spinner.
        lvExerciseCenter.stopLoadMore();
        lvExerciseCenter.stopRefresh();
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyBannerBean) {
                MyBannerBean bean = (MyBannerBean) in;
                // An empty or missing page leaves list as it is. The placeholder appears only if
                // nothing has been loaded at all, for example when the first page is empty; an
                // empty later page changes nothing.
                if (bean == null || bean.resultData == null || bean.resultData.list == null || bean.resultData.list.size() <= 0) {
                    if (list.size() == 0) {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                List<MyBannerBean.ResultDataBean.ListBean> data = bean.resultData.list;
                // The placeholder is hidden when the first rows arrive; once rows are present it
                // has already been hidden.
                if (list.size() == 0) {
                    rlNoData.setVisibility(View.GONE);
                }
                list.addAll(data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * find的item
     */
    public class FindHolder {

        public View inflate;
        TextView tv_type;
        ImageView iv_bg;

        TextView tv_desc;
        TextView tv_state;
        View v_temp;


        public FindHolder(View inflate) {
            this.inflate = inflate;
            initView();
        }

        public void initView() {
            tv_type = (TextView) inflate.findViewById(R.id.tv_type);
            iv_bg = (ImageView) inflate.findViewById(R.id.iv_bg);
            tv_desc = (TextView) inflate.findViewById(R.id.tv_desc);
            tv_state = (TextView) inflate.findViewById(R.id.tv_state);
            v_temp = inflate.findViewById(R.id.v_temp);
        }

        public void setData(MyBannerBean.ResultDataBean.ListBean data) {

            // Without a picture URL the default background is decoded directly, so a recycled row
            // doesn't keep the previous row's image.
            if (!TextUtils.isEmpty(data.pic)) {
                Picasso.with(ExerciseActivity.this).load(data.pic).placeholder(R.mipmap.find_background).into(iv_bg);
            } else {
                iv_bg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.find_background));
            }
            tv_desc.setText(data.title);
            // A daysLeft of 0 or less (the end is today, already past, or the end time can't be
            // parsed) gives the ended state with grey text and a translucent dark overlay.
            // Otherwise, for example, 5 shows 还剩5天结束 in blue with a transparent overlay.
            int daysLeft = daysOfTwo(data.startTime, data.endTime);
            if (daysLeft <= 0) {
                tv_type.setText("已过期");
                tv_state.setText("活动已结束");
                tv_state.setTextColor(Color.parseColor("#999999"));
                v_temp.setBackgroundColor(Color.parseColor("#88000000"));
            } else {
                tv_type.setText("可参与");
                tv_state.setText("还剩" + daysLeft + "天结束");
                tv_state.setTextColor(Color.parseColor("#4073fe"));
                v_temp.setBackgroundColor(Color.parseColor("#00000000"));
            }
            tv_type.setVisibility(View.GONE);

        }
    }

    /**
     * 今天到结束日期相隔的天数(按本地日期计算,可跨年,startTime未使用)
     */
    public int daysOfTwo(String startTime, String endTime) {
        // Returns 0 if endTime can't be parsed, which setData treats as ended.
        int days = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date dateStart = new Date();
            Date dateEnd = sdf.parse(endTime);

            Calendar aCalendar = Calendar.getInstance();

            aCalendar.setTime(dateStart);
            // Adding the zone and daylight offsets turns UTC millis into local wall-clock millis,
            // so integer division by one day gives a local day number. For example, an end at
            // 00:30 tomorrow with now at 23:50 gives 1, though the two are less than an hour
            // apart.
            long dayStart = (aCalendar.getTimeInMillis() + aCalendar.get(Calendar.ZONE_OFFSET) + aCalendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS;

            aCalendar.setTime(dateEnd);
            long dayEnd = (aCalendar.getTimeInMillis() + aCalendar.get(Calendar.ZONE_OFFSET) + aCalendar.get(Calendar.DST_OFFSET)) / DateUtils.DAY_IN_MILLIS;

            // The result is positive when the end falls on a later local day; the same day gives 0
            // whatever the time.
            days = (int) (dayEnd - dayStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

}
