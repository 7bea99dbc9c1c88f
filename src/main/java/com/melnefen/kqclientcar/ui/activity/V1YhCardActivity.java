/*
 * Lets the user pick red packets for an order and returns the choice through the arguments map.
 * initData reads orderId, posts the request and attaches the adapter. RequestData then swaps in
 * the server list, or shows the empty view when nothing has loaded. Tapping a row toggles its
 * selection in maps, which allows one packet per typeId. The three click targets finish the
 * activity: confirm writes keys, values and isCard "yes"; the no-card button clears the selection
 * and writes "no"; close and back remove all three keys.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.melnefen.kqclientcar.bean.GetAvailableRedPackerBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V1YhCardActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_postion)
    TextView tv_postion;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    @Bind(R.id.ll_no_card)
    LinearLayout ll_no_card;

    /**
     * Filled from arguments in initData and sent as the request's orderId parameter.
     */
    String orderId = "";
    /**
     * Starts empty, so the list shows no rows until a response arrives; RequestData replaces it
     * rather than appending.
     */
    List<GetAvailableRedPackerBean.ResultDataBean> resultData = new ArrayList<>();
    // Selected red packet per typeId, stored as "id-amount-name-serviceChargeTypeId"
    Map<String, String> maps = new HashMap<>();

    @Override
    public int getResID() {
        return R.layout.activity_yhcard_v1;
    }

    @Override
    public void initView() {
    }

    /**
     * Passes this as the Requester, whose RequestData method handles the GetAvailableRedPackerBean
     * reply.
     */
    public void getAvailableRedPackerFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.example:9090//userRedPacker/getAvailableRedPacker");
        map.put("orderId", orderId);
        HttpManager.post(map, GetAvailableRedPackerBean.class, this);
    }

    /**
     * getView reads resultData and maps on every call, so changing either and calling
     * notifyDataSetChanged redraws the rows with the new state.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return resultData.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View inflate = View.inflate(V1YhCardActivity.this, R.layout.item_card_discount_v2, null);
            TextView tv_money_num = (TextView) inflate.findViewById(R.id.tv_money_num);
            TextView tv_code = (TextView) inflate.findViewById(R.id.tv_code);
            TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
            TextView card_date = (TextView) inflate.findViewById(R.id.card_date);
            TextView tv_gq = (TextView) inflate.findViewById(R.id.tv_gq);
            final ImageView iv_check = (ImageView) inflate.findViewById(R.id.iv_check);
            TextView tv_money_temp = (TextView) inflate.findViewById(R.id.tv_money_temp);
            View ll_item_temp = inflate.findViewById(R.id.ll_item_temp);
            // The row background in item_card_discount_v2 must be a GradientDrawable, or this cast
            // fails.
            final GradientDrawable bg = (GradientDrawable) ll_item_temp.getBackground();
            bg.setColor(Color.parseColor("#ffffff"));
            tv_code.setText("兑换码 " + resultData.get(i).code);
            // The check mark shows only if the entry stored for this typeId begins with this
            // item's id. For example, with maps {"3":"17-50.0-A-2"}, the item with typeId "3" and
            // id "17" is checked, and any other item of type 3 is not.
            String s = maps.get(resultData.get(i).typeId);
            if (!TextUtils.isEmpty(s)) {
                String[] split = s.split("-");
                if (split[0].equals(resultData.get(i).id)) {
                    iv_check.setVisibility(View.VISIBLE);
                }
            }
            // Selection state is read from the check mark's visibility. A second packet of a type
            // that already has one is refused with a toast instead of replacing the first.
            ll_item_temp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int visibility = iv_check.getVisibility();
                    if (visibility == View.VISIBLE) {
                        iv_check.setVisibility(View.GONE);
                        maps.remove(resultData.get(i).typeId);
                    } else {
                        String s = maps.get(resultData.get(i).typeId);
                        if (TextUtils.isEmpty(s)) {
                            iv_check.setVisibility(View.VISIBLE);
                            // Only the first dash-separated part, the id, is read back in this
                            // class.
                            maps.put(resultData.get(i).typeId, resultData.get(i).id + "-" + resultData.get(i).amount + "-" + resultData.get(i).name + "-" + resultData.get(i).serviceChargeTypeId);
                        } else {
                            ToastUtils.showToast("该类型红包一次只能使用一个");
                        }
                    }

                }
            });
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = sdf.format(new Date());
            // Days left until expiresDay. Anything at or below 30 shows a countdown, including
            // negative counts for past dates and 0 when the date cannot be parsed.
            int startDay = daysOfTwo(format, resultData.get(i).expiresDay);
            if (startDay <= 30) {
                tv_gq.setVisibility(View.VISIBLE);
                tv_gq.setText(startDay + "天后过期");
            } else {
                tv_gq.setVisibility(View.GONE);
            }
            // A missing color falls back to #6A86C6 and is written into the item, so later redraws
            // reuse it.
            if (TextUtils.isEmpty(resultData.get(i).color)) {
                resultData.get(i).color = "#6A86C6";
            }
            // The amount is parsed as a double and cast to int, which drops the fraction: "50.9"
            // shows as 50.
            tv_money_num.setText((int) (Double.parseDouble(resultData.get(i).amount)) + "");
            tv_code.setTextColor(Color.parseColor(resultData.get(i).color));
            tv_money_num.setTextColor(Color.parseColor(resultData.get(i).color));
            tv_money_temp.setTextColor(Color.parseColor(resultData.get(i).color));
            tv_gq.setTextColor(Color.parseColor(resultData.get(i).color));
            tv_name.setText(resultData.get(i).name);
            // Each timestamp keeps only the text before its first space, the yyyy-MM-dd part.
            card_date.setText("使用期限:" + resultData.get(i).createTime.split(" ")[0] + "至" + resultData.get(i).expiresDay.split(" ")[0]);
            return inflate;
        }
    };

    @Override
    public void initData() {
        orderId = arguments.get("orderId");
        // Removing orderId after reading it keeps the value from being read again from arguments.
        arguments.remove("orderId");
        getAvailableRedPackerFromServer();
        lv.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetAvailableRedPackerBean) {
                GetAvailableRedPackerBean datas = (GetAvailableRedPackerBean) in;
                // On an empty reply, the empty view appears only if nothing loaded before, so an
                // earlier list stays on screen.
                if (datas != null && datas.resultData != null && datas.resultData.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    // The adapter reads this field directly, so pointing it at the new list and
                    // notifying is enough to redraw.
                    resultData = datas.resultData;
                    adapter.notifyDataSetChanged();
                } else {
                    if (resultData.size() == 0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    @OnClick({R.id.ib_close, R.id.tv_postion, R.id.ll_no_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                // Removing the result keys leaves arguments with no red-packet choice at all.
                arguments.remove("key");
                arguments.remove("values");
                arguments.remove("isCard");
                finish();
                break;
            case R.id.tv_postion:
                Log.e("test", maps + "--");
                String keys = "";
                String values = "";
                // Keys and values are each joined with a trailing space in the same HashMap order,
                // so the n-th key belongs to the n-th value. For example, {"3":"17-50.0-A-2"}
                // gives keys "3 " and values "17-50.0-A-2 ".
                for (Map.Entry<String, String> key : maps.entrySet()) {
                    keys = keys + key.getKey() + " ";
                    values = values + key.getValue() + " ";
                }
                arguments.put("key", keys);
                arguments.put("values", values);
                arguments.put("isCard", "yes");
                finish();
                break;
            case R.id.ll_no_card:
                // Only isCard is written here, "no"; keys and values are not written.
                maps.clear();
                arguments.put("isCard", "no");
                finish();
                break;
        }
    }

    // Whole days from today's midnight until endDate; startDate is not used
    public int daysOfTwo(String startDate, String endDate) {
        int number = 0;
        // Any failure, such as a null or wrongly formatted endDate or a day count outside int
        // range, leaves number at 0.
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf2.format(new Date());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Using today's date at 00:00:00 makes the count independent of the current time of
            // day.
            Date start1 = sdf.parse(format + " 00:00:00");
            Date end1 = sdf.parse(endDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(start1);
            long start = cal.getTimeInMillis();
            cal.setTime(end1);
            long end = cal.getTimeInMillis();
            // Integer division truncates toward zero. An end two days after today at 15:00 is 2.6
            // days away and gives 2; an end earlier today gives 0, not a negative number.
            long between_days = (end - start) / (1000 * 3600 * 24);
            number = Integer.parseInt(String.valueOf(between_days));
        } catch (Exception e) {
        }
        return number;
    }

    @Override
    public void onBackPressed() {
        // Back clears the same three keys as the close button before the default handling finishes
        // the activity.
        arguments.remove("key");
        arguments.remove("values");
        arguments.remove("isCard");
        super.onBackPressed();
    }
}
