/*
 * Plain about screen. getResID makes the status bar translucent, and initView sets the top
 * spacer's height to the status bar height so the content starts below it, then sets the title.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

public class AboutMeActivity extends BaseActivity {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.v_top)
    View v_top;
    @Override
    public int getResID() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_aboutme;
    }
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Override
    public void initView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        v_top.setLayoutParams(lp);
        tvTitle.setText("关于我们");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close})
    public void onClick() {
        // Closes the screen and returns to the previous one.
        finish();
    }
}
