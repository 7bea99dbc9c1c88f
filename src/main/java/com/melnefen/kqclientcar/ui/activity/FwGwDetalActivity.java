/*
 * Shows a service adviser's profile and the ratings left for them. initView takes the adviser id
 * from the arguments map; initData posts a profile request and a comment request and attaches the
 * comment adapter. Responses come back through RequestData, which dispatches on the bean type. A
 * profile response fills the header, the phone number used by the call button, the bean used by
 * the message button and the three tab labels. A comment response replaces the list behind the
 * adapter. Tapping a rating tab changes score and requests comments again. When no id was passed,
 * every request falls back to the logged-in user's saId.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetCommentCountSaIdBean;
import com.melnefen.kqclientcar.bean.GetOrderBySaIdBean;
import com.melnefen.kqclientcar.bean.GetSaInfoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.MarginUtils;
import com.melnefen.kqclientcar.utils.TimeUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.RoundImageView;
import com.melnefen.kqclientcar.view.myxlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务顾问详情界面
 */
public class FwGwDetalActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.cv_img)
    RoundImageView cvImg;
    @Bind(R.id.tv_gw_name)
    TextView tvGwName;
    @Bind(R.id.tv_fw_rs)
    TextView tvFwRs;
    @Bind(R.id.tv_fw_num)
    TextView tvFwNum;
    @Bind(R.id.tv_fw_ok)
    TextView tvFwOk;
    @Bind(R.id.ll_fw_pj)
    XListView llFwPj;
    @Bind(R.id.rl_title)
    View rl_title;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.v_line_left)
    View v_line_left;
    @Bind(R.id.v_line_center)
    View v_line_center;
    @Bind(R.id.v_line_right)
    View v_line_right;
    @Bind(R.id.rl_no_data)
    View rl_no_data;
    /**
     * Kept in a field so the dialog's own button listeners can cancel it; it is assigned when the
     * dialog is shown, before either button can be pressed.
     */
    AlertDialog alertDialog;

    /**
     * Last successful profile response; stays null until one arrives, which the message button
     * checks before use.
     */
    GetSaInfoBean bean;
    /**
     * 传递过来的sa账号id
     */
    String said = "";
    /**
     * 此页码为1
     */
    public int pageNum = 1;
    /**
     * 此页条数
     */
    public int pageSize = 8000;
    /**
     * 评价内容类型
     */
    public int score = 3;
    /**
     * 通讯号码
     */
    String number = "";


    /**
     * Adding the translucent-status flag lets the content draw under the status bar, which is why
     * initView pushes the title bar down by the status bar height.
     */
    @Override
    public int getResID() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.v1_activity_fwgwdetal;
    }

    @Override
    public void initView() {
        //获取用户传递过来的id
        said = arguments.get("said");
        // Cleared after reading so the next screen started through arguments, as the message
        // button does, does not see leftover keys.
        arguments.clear();

        //设置title
        MarginUtils.setMargins(rl_title, 0, getStatusBarHeight(), 0, 0);
        llFwPj.setPullRefreshEnable(false);
        // Pull-to-refresh and load-more are both off, so only page pageNum is ever requested.
        llFwPj.setPullLoadEnable(false);
    }

    @Override
    public void initData() {
        //请求数据
        getUserSAFormServer();
        // RequestData tells the two responses apart by bean type, so their handling does not
        // depend on which arrives first.
        getOrderBySaIdBeanFormServer();

        // list is still empty here, so the list view shows no rows until the comment response
        // fills it.
        llFwPj.setAdapter(adapter);
    }


    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.bu_call, R.id.bu_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // Each rating tab highlights its own text and underline, resets the other two and sets
            // score before re-requesting. tv_1 sends 3, tv_2 sends 2 and tv_3 sends 1; tapping
            // tv_2 posts score "2".
            case R.id.tv_1://非常满意
                tv_1.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_2.setTextColor(getResources().getColor(R.color.font_black));
                tv_3.setTextColor(getResources().getColor(R.color.font_black));
                v_line_left.setBackgroundResource(R.color.title_state_clolor);
                v_line_center.setBackgroundResource(android.R.color.transparent);
                v_line_right.setBackgroundResource(android.R.color.transparent);
                score = 3;
                getOrderBySaIdBeanFormServer();
                break;
            case R.id.tv_2://满意
                tv_2.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_1.setTextColor(getResources().getColor(R.color.font_black));
                tv_3.setTextColor(getResources().getColor(R.color.font_black));
                v_line_center.setBackgroundResource(R.color.title_state_clolor);
                v_line_left.setBackgroundResource(android.R.color.transparent);
                v_line_right.setBackgroundResource(android.R.color.transparent);
                score = 2;
                getOrderBySaIdBeanFormServer();
                break;
            case R.id.tv_3://不满意
                tv_3.setTextColor(getResources().getColor(R.color.title_state_clolor));
                tv_2.setTextColor(getResources().getColor(R.color.font_black));
                tv_1.setTextColor(getResources().getColor(R.color.font_black));
                v_line_right.setBackgroundResource(R.color.title_state_clolor);
                v_line_left.setBackgroundResource(android.R.color.transparent);
                v_line_center.setBackgroundResource(android.R.color.transparent);
                score = 1;
                getOrderBySaIdBeanFormServer();
                break;
            case R.id.bu_call:
                // number stays empty until a profile response sets it. The break here also skips
                // the analytics event below, which is logged only when the dialog is shown.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showToast("电话获取失败");
                    break;
                } else {
                    // The first listener only dismisses the dialog. The second dials and then
                    // dismisses.
                    alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The number is appended after the tel: scheme, so "123" becomes
                            // "tel:123".
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));// 意图，准备给系统发送一个拨打电话的动作
                            // The dialog is cancelled whether or not startActivity succeeds,
                            // because the catch lets execution continue.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                            alertDialog.cancel();
                        }
                    }, number);
                }
                //友盟统计
                MobclickAgent.onEvent(this, "电话功能发起");

                break;
            case R.id.bu_message:
                // Requires a loaded profile; the chat screen's login name, avatar and display name
                // are handed over through arguments before ChatActivity starts.
                if (bean != null && bean.resultData != null) {
                    arguments.put("loginName", bean.resultData.loginName);
                    arguments.put("pic", bean.resultData.avatar);
                    arguments.put("name", bean.resultData.realname);
                    startActivity(new Intent(this, ChatActivity.class));
                } else {
                    ToastUtils.showToast("该用户暂时无法连接");
                }
                //友盟统计
                MobclickAgent.onEvent(this, "IM功能发起");
                break;
        }
    }

    /**
     * 请求SA信息
     */
    private void getUserSAFormServer() {
        HashMap<String, String> map = new HashMap<>();
        // The endpoint travels in the same map as the form parameters, under the "url" key.
        map.put("url", " https://api.carservice.example:9090//sa/getSaInfo");
        //传值
        if (TextUtils.isEmpty(said)) {//说明没有传递sa的账号id过来
            // This fallback reads App.instance.user.resultData, so a logged-in user must be
            // present whenever no id was passed. Appending "" turns saId into a string.
            map.put("id", App.instance.user.resultData.saId + "");
        } else {
            map.put("id", said);
        }
        HttpManager.post(map, GetSaInfoBean.class, this);
    }

    /**
     * 请求评论信息
     */
    private void getOrderBySaIdBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/getOrdersBySaId");
        //传值
        map.put("score", score + "");
        if (TextUtils.isEmpty(said)) {//说明没有传递sa的账号id过来
            map.put("saId", App.instance.user.resultData.saId + "");
        } else {
            map.put("saId", said);
        }
        // pageNum and pageSize are sent as strings.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpManager.post(map, GetOrderBySaIdBean.class, this);
    }

    /**
     * 请求评论统计
     */
    private void getCommentCountSaIdFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/getCommentCountSaId");
        //传值
        if (TextUtils.isEmpty(said)) {//说明没有传递sa的账号id过来
            map.put("saId", App.instance.user.resultData.saId + "");
        } else {
            map.put("saId", said);
        }
        HttpManager.post(map, GetCommentCountSaIdBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Unsuccessful responses are ignored, leaving the current views unchanged.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetSaInfoBean) {
                // Assigning the field here is what enables the message button.
                bean = (GetSaInfoBean) in;
                //顾问头像
                if (!TextUtils.isEmpty(bean.resultData.avatar))
                    Picasso.with(this).load(bean.resultData.avatar).placeholder(R.mipmap.bg3).skipMemoryCache().into(cvImg);
                // The avatar is also published through MainActivity's static field, even when it
                // is empty.
                MainActivity.saAvatar = bean.resultData.avatar;

                //通讯号码
                number = bean.resultData.loginName;
                //顾问服务数
                tvFwRs.setText(bean.resultData.serviceNum + "");
                tvFwNum.setText(bean.resultData.answerTotal + "");
                tvFwOk.setText(bean.resultData.okAnswerNum + "");
                tv_number.setText(bean.resultData.loginName);
                tvGwName.setText(bean.resultData.realname);

                // Labels show each category's count, so perfectNum 5 gives "非常满意(5)".
                tv_1.setText("非常满意(" + bean.resultData.perfectNum + ")");
                tv_2.setText("满意(" + bean.resultData.satisfiedNum + ")");
                tv_3.setText("不满意(" + bean.resultData.dissatisfiedNum + ")");

            } else if (in instanceof GetOrderBySaIdBean) {
                //请求评论
                GetOrderBySaIdBean bean = (GetOrderBySaIdBean) in;
                // Clearing first makes a tab switch replace the list rather than append to it. On
                // an empty result the cleared list plus notify empties the view, and rl_no_data is
                // shown in its place.
                list.clear();
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    List<GetOrderBySaIdBean.ResultDataBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    rl_no_data.setVisibility(View.GONE);
                } else {
                    rl_no_data.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            } else if (in instanceof GetCommentCountSaIdBean) {
                //请求评论统计
                GetCommentCountSaIdBean bean = (GetCommentCountSaIdBean) in;

            }
        }
    }

    /**
     * 评论适配器
     */
    List<GetOrderBySaIdBean.ResultDataBean.ListBean> list = new ArrayList<>();
    /**
     * Backed by list, so getCount tracks whatever the last comment response left in it.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call but is kept only when there is no recycled view.
            // Otherwise the recycled row's holder is rebound and returned.
            View v = View.inflate(FwGwDetalActivity.this, R.layout.item_comment, null);
            ViewHolder hold;
            if (convertView == null) {
                hold = new ViewHolder(v);
                v.setTag(hold);
                hold.setData(list.get(position));
                return hold.view;
            } else {
                hold = (ViewHolder) convertView.getTag();
                hold.setData(list.get(position));
                return hold.view;
            }
        }
    };

    /**
     * Looks up a row's subviews once, in the constructor, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    public class ViewHolder {
        public View view;
        RoundImageView cv_img;
        TextView tv_user_name;
        TextView tv_car_name;
        TextView tv_time;
        TextView tv_content;

        public ViewHolder(View view) {
            this.view = view;
            initView();
        }

        public void initView() {
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);

            cv_img = (RoundImageView) view.findViewById(R.id.cv_img);
        }

        public void setData(GetOrderBySaIdBean.ResultDataBean.ListBean data) {
            // Resetting to the default avatar first matters because rows are recycled. Anonymous
            // rows never load an image and would otherwise keep the previous occupant's picture.
            cv_img.setImageResource(R.mipmap.sc_avatardefault);
            // Comparing with the constant first means a null isAnonymity is treated as not
            // anonymous.
            if ("1".equals(data.isAnonymity)) {
                tv_user_name.setText("匿名用户");
                tv_car_name.setText("");
            } else {
                tv_user_name.setText(data.userName);
                // Joins the static carBrand from V1HomeFragment and the row's carModel, so brand
                // "A" and model "B" give "(AB)".
                tv_car_name.setText("(" + V1HomeFragment.carBrand + data.carModel + ")");
                if (!TextUtils.isEmpty(data.userAvatar))
                    Picasso.with(FwGwDetalActivity.this).load(data.userAvatar).placeholder(R.mipmap.sc_avatardefault).fit().into(cv_img);
            }
            // ratingTime is passed to TimeUtils.getTimeElapse, and its result is shown as the
            // row's time.
            tv_time.setText(TimeUtils.getTimeElapse(data.ratingTime));
            tv_content.setText(data.ratingContent);
        }
    }
}
