/*
 * Help centre screen with a fixed title and four question categories. Tapping a category stores
 * its type code in the inherited arguments map and opens HelpListActivity, and the close button
 * finishes the activity. No data is loaded, and no listeners are added beyond the bound clicks.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

public class CenterHelpActivity extends BaseActivity {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_yy_question)
    LinearLayout llYyQuestion;
    @Bind(R.id.ll_kq_question)
    LinearLayout llKqQuestion;
    @Bind(R.id.ll_jf_question)
    LinearLayout llJfQuestion;
    @Bind(R.id.ll_shop_question)
    LinearLayout llShopQuestion;

    @Override
    public int getResID() {
        return R.layout.activity_help_center;
    }

    @Override
    public void initView() {
        tvTitle.setText("帮助中心");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }


    @OnClick({R.id.ib_close, R.id.ll_yy_question, R.id.ll_kq_question, R.id.ll_jf_question, R.id.ll_shop_question})
    public void onClick(View view) {
        // Type codes by row: ll_yy_question is 1, ll_kq_question is 2, ll_jf_question is 3 and
        // ll_shop_question is 4. The code is written before startActivity, and an id outside these
        // five falls through with no effect.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_yy_question:
                // Each tap overwrites the same "type" key, so only the latest category stays in
                // arguments.
                arguments.put("type", "1");
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.ll_kq_question:
                arguments.put("type", "2");
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.ll_jf_question:
                arguments.put("type", "3");
                startActivity(new Intent(this, HelpListActivity.class));
                break;
            case R.id.ll_shop_question:
                arguments.put("type", "4");
                startActivity(new Intent(this, HelpListActivity.class));
                break;
        }
    }
}
