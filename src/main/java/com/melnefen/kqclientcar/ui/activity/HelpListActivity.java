/*
 * Shows a static help page. The requested category picks a title from TITLES and a row of HELPS,
 * whose strings run question, answer, question, answer. Each pair is inflated into one item and
 * appended to llHelp.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

/**
 * 帮助列表：type 1 预约、2 卡券、3 积分、4 商城，问答成对
 */
public class HelpListActivity extends BaseActivity {
    static final String[] TITLES = {"预约问题", "卡券问题", "积分问题", "商城问题"};
    /**
     * Rows are indexed like TITLES, and each row must have an even length because the loop reads
     * both i and i + 1.
     */
    static final String[][] HELPS = {
            {"如何预约保养维修？", "在首页点击“预约”，选择服务类型、车辆、时间和服务顾问后提交即可。",
                    "预约后如何查看进度？", "在“我的预约”中可查看预约状态、服务进度和结算信息。",
                    "预约过期了怎么办？", "超过预约时段未到店，预约将过期，请重新预约。"},
            {"卡券从哪里获得？", "参与充值活动、完成新手任务、评价服务等都可能获得卡券。",
                    "如何使用卡券？", "支付服务订单时选择可用卡券，同一类型的卡券一次只能使用一张。",
                    "卡券过期还能用吗？", "过期的卡券不能使用，请留意“我的卡券”中的使用期限。"},
            {"如何获得积分？", "每日签到、回答问题被采纳、评价服务和完成新手任务都可获得积分。",
                    "积分有什么用？", "积分可在商城兑换商品，也可在技术问答中悬赏提问。"},
            {"如何购买商品？", "在商城选择商品并确认订单，现金商品用余额、支付宝或微信支付，积分商品用积分兑换。",
                    "什么是寄存？", "部分商品可寄存在门店，寄存的商品可在“我的寄存”中查看，保养时抵扣使用。"}};

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_help)
    LinearLayout llHelp;

    @Override
    public int getResID() {
        return R.layout.activity_help_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // remove takes "type" out of arguments as it reads it, so it does not linger for a later
        // screen; "1" to "4" map to indexes 0 to 3, and a missing or non-numeric value throws here
        // before anything is shown.
        int type = Integer.parseInt(arguments.remove("type")) - 1;
        tvTitle.setText(TITLES[type]);
        // Steps by two over the pairs; for type "3", HELPS[2] holds four strings, giving two
        // items.
        for (int i = 0; i < HELPS[type].length; i += 2) {
            View v = View.inflate(this, R.layout.item_help, null);
            ((TextView) v.findViewById(R.id.tv_question)).setText(HELPS[type][i]);
            ((TextView) v.findViewById(R.id.tv_answer)).setText(HELPS[type][i + 1]);
            llHelp.addView(v);
        }
    }

    @Override
    public void initListenner() {
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
