/*
 * Feedback screen: the submit button sends the trimmed text to the feedback endpoint, and a
 * successful AddFeedBackBean response shows a toast and closes the screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AddFeedBackBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_input)
    EditText etInput;

    @Override
    public int getResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.bu_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_sub:
                // Trimming means input made only of spaces counts as empty and is never sent.
                String content = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("反馈内容不能为空");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", ServerConstants.ADD_FEED_BACK);
                    map.put("content", content);
                    HttpManager.post(map, AddFeedBackBean.class, this);
                }
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // A failed response keeps the screen and its text open so the user can submit again.
        if (HttpManager.isSuccee(in) && in instanceof AddFeedBackBean) {
            ToastUtils.showToast("提交成功");
            finish();
        }
    }
}
