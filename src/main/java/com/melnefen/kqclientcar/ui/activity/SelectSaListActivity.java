/*
 * Shows the service advisers fetched from the server for a date and an earlier choice read from
 * the shared arguments map, and hands the picked adviser back through Base.arguments before
 * finishing. initData must read time and saId before the request goes out, because RequestData
 * uses time to work out each adviser's day of week and saId to reorder the list. The response list
 * is rearranged in place: advisers working that day come first and those off come after, then the
 * earlier choice is moved to the top. The adapter greys off-duty rows, and tapping one of them
 * shows a toast instead of selecting it.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetSaListBean;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class SelectSaListActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Date in yyyy-MM-dd form, as dayForWeek parses it; empty until initData runs.
     */
    String time = "";
    /**
     * Id of the adviser picked before; when empty, the move-to-top step is skipped.
     */
    String saId = "";

    @Override
    public int getResID() {
        return R.layout.activity_select_sa_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务顾问");
    }

    @Override
    public void initData() {
        time = arguments.get("time");
        saId = arguments.get("saId");
        // Both values are copied out before clear() empties the map, since the response handler
        // still needs them.
        arguments.clear();
        // The request is sent only after time and saId are set, because the response handler
        // depends on both.
        getSaListFormServer();
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    private void getSaListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090/" + "/sa/getSaList");
        // Passing this activity as the Requester means the parsed GetSaListBean comes back through
        // RequestData.
        HttpManager.post(map, GetSaListBean.class, this);
    }

    @Override
    public  void RequestData(BaseBean bean) {
        // Unsuccessful responses and responses of other bean types are dropped with no message;
        // the toast below fires only when the result list itself is missing.
        if (HttpManager.isSuccee(bean)) {
            if (bean instanceof GetSaListBean) {
                final GetSaListBean getSaListBean = (GetSaListBean) bean;
                if (getSaListBean != null && getSaListBean.resultData != null) {

                    // Advisers who are off on the chosen day are moved to the end of the list
                    List<GetSaListBean.ResultDataBean> resting = new ArrayList<>();
                    List<GetSaListBean.ResultDataBean> working = new ArrayList<>();
                    // Each adviser lands in exactly one of the two lists, and each list keeps the
                    // order the server sent.
                    for (int j = 0; j < getSaListBean.resultData.size(); j++) {
                        String way = "";
                        try {
                            // If time is not a parsable date, dayForWeek throws and way stays
                            // empty, so it matches no numbered day in offday.
                            way = dayForWeek(time) + "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(getSaListBean.resultData.get(j).offday)) {
                            // offday holds comma-separated day numbers on the dayForWeek scale;
                            // for a Wednesday date way is "3", so an offday of "3,7" sends the
                            // adviser to resting.
                            String[] split = getSaListBean.resultData.get(j).offday.split(",");
                            boolean flag = true;
                            for (int n = 0; n < split.length; n++) {
                                if (way.equals(split[n])) {
                                    resting.add(getSaListBean.resultData.get(j));
                                    flag = false;
                                    break;
                                }
                            }
                            // flag is still true only when no entry matched the chosen day.
                            if (flag) {
                                working.add(getSaListBean.resultData.get(j));
                            }

                        } else {
                            working.add(getSaListBean.resultData.get(j));
                        }
                    }
                    // The list is emptied and refilled in place, because the adapter below reads
                    // getSaListBean.resultData and not these two lists.
                    getSaListBean.resultData.removeAll(getSaListBean.resultData);
                    getSaListBean.resultData.addAll(working);
                    getSaListBean.resultData.addAll(resting);

                    // The previously selected adviser is moved to the top
                    if (!TextUtils.isEmpty(saId)) {
                        // With zero or one adviser there is nothing to move.
                        if (getSaListBean.resultData.size() > 1) {
                            for (int i = 0; i < getSaListBean.resultData.size(); i++) {
                                if (getSaListBean.resultData.get(i).id.equals(saId)) {
                                    // Trace with [A, B, C] and saId matching C: remove(2) leaves
                                    // [A, B], remove(0) leaves [B], and the two inserts give [C,
                                    // A, B]. If the match is already at index 0, the same steps
                                    // give back the original order. The old first adviser moves to
                                    // second place, so a resting adviser can end up above working
                                    // ones.
                                    GetSaListBean.ResultDataBean selected = getSaListBean.resultData.remove(i);
                                    GetSaListBean.ResultDataBean first = getSaListBean.resultData.remove(0);
                                    getSaListBean.resultData.add(0, selected);
                                    getSaListBean.resultData.add(1, first);
                                    break;
                                }
                            }
                        }
                    }
                    // The adapter closes over getSaListBean, so its rows follow the reordered
                    // list.
                    lv.setAdapter(new BaseAdapter() {

                        @Override
                        public int getCount() {
                            return getSaListBean.resultData.size();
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
                        public View getView(int i, View view, ViewGroup viewGroup) {
                            // A fresh row is inflated for every position and the recycled view
                            // argument is not used, so each row starts from the layout's defaults.
                            View inflate = View.inflate(SelectSaListActivity.this, R.layout.item_gw_people, null);
                            ImageView iv_head = (ImageView) inflate.findViewById(R.id.iv_head);
                            TextView tv_gw_name = (TextView) inflate.findViewById(R.id.tv_gw_name);
                            TextView tv_server_number = (TextView) inflate.findViewById(R.id.tv_server_number);
                            TextView tv_pj1 = (TextView) inflate.findViewById(R.id.tv_pj1);
                            TextView tv_pj2 = (TextView) inflate.findViewById(R.id.tv_pj2);
                            TextView tv_pj3 = (TextView) inflate.findViewById(R.id.tv_pj3);
                            LinearLayout ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
                            tv_pj1.setText(getSaListBean.resultData.get(i).perfectNum);
                            tv_pj2.setText(getSaListBean.resultData.get(i).satisfiedNum);
                            tv_pj3.setText(getSaListBean.resultData.get(i).dissatisfiedNum);
                            if (!TextUtils.isEmpty(getSaListBean.resultData.get(i).avatar)) {
                                // skipMemoryCache makes Picasso bypass its memory cache for this
                                // load; with no avatar, the image stays as the layout defines it.
                                Picasso.with(SelectSaListActivity.this).load(getSaListBean.resultData.get(i).avatar).skipMemoryCache().into(iv_head);
                            }
                            tv_gw_name.setText(getSaListBean.resultData.get(i).realname);
                            tv_server_number.setText("已服务" + getSaListBean.resultData.get(i).serviceNum + "次");

                            String way = "";
                            boolean isCheck = true;
                            try {
                                // This recomputes the same day number as the sorting loop, and the
                                // same fallback applies if parsing fails.
                                way = dayForWeek(time) + "";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Advisers off on the chosen day are greyed out and cannot be selected
                            if (!TextUtils.isEmpty(getSaListBean.resultData.get(i).offday)) {
                                String[] split = getSaListBean.resultData.get(i).offday.split(",");
                                // The background is set for each entry checked: white while
                                // entries differ, then grey at the first match, where the loop
                                // stops. With an empty offday neither colour is set and isCheck
                                // stays true.
                                for (int n = 0; n < split.length; n++) {
                                    if (way.equals(split[n])) {
                                        ll_item.setBackgroundColor(Color.parseColor("#C9C9C9"));
                                        isCheck = false;
                                        break;
                                    } else {
                                        ll_item.setBackgroundColor(Color.parseColor("#ffffff"));
                                        isCheck = true;
                                    }
                                }
                            }
                            // Row positions match list order, so the listener reads the adviser at
                            // position i from the reordered list.
                            if (isCheck) {
                                ll_item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The picked adviser's realname, avatar, id and offday are
                                        // placed in the static Base.arguments map for whichever
                                        // code reads it after this activity finishes.
                                        Base.arguments.put("realname", getSaListBean.resultData.get(i).realname);
                                        Base.arguments.put("avatar", getSaListBean.resultData.get(i).avatar);
                                        Base.arguments.put("saId", getSaListBean.resultData.get(i).id);
                                        Base.arguments.put("offday", getSaListBean.resultData.get(i).offday);
                                        finish();
                                    }
                                });
                            } else {
                                ll_item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ToastUtils.showToast("服务顾问休息中");
                                    }
                                });
                            }
                            return inflate;
                        }
                    });

                } else
                    ToastUtils.showToast("服务顾问列表获取失败");


            }
        }
    }

    // Returns the day of week for a yyyy-MM-dd date, Monday = 1 ... Sunday = 7
    public int dayForWeek(String pTime) throws Exception {
        // format.parse throws ParseException unless pTime begins with a yyyy-MM-dd date; the
        // caller catches it and falls back to an empty day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        // Calendar numbers days from Sunday = 1 to Saturday = 7; a Sunday becomes 7, and a
        // Wednesday, 4, becomes 3.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }
}
