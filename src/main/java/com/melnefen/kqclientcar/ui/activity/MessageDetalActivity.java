/*
 * Shows one message's time and body, taken from the inherited arguments map, and lets the user
 * delete that message on the server. The id read in initView is the one sent when the delete icon
 * is tapped. A successful delete reply shows a toast and closes the screen.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.DelMsgBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.util.HashMap;

/**
 * Description :    消息详情页面
 */
public class MessageDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.rl_temp)
    FrameLayout rlTemp;
    @Bind(R.id.tv_xt_time)
    TextView tvXtTime;
    @Bind(R.id.ll_temp)
    LinearLayout llTemp;
    @Bind(R.id.tv_xt_content)
    TextView tvXtContent;
    @Bind(R.id.rl_xt)
    RelativeLayout rlXt;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * Set in initView from arguments and used later as the ids parameter of the delete request; it
     * is null until initView runs.
     */
    String id;

    @Override
    public int getResID() {
        return R.layout.activity_message_detal;
    }

    @Override
    public void initView() {
        // Only time and content are displayed; the id is kept for deletion.
        id = arguments.get("id");
        String content = arguments.get("content");
        String time = arguments.get("time");
        tvXtTime.setText(time);
        tvContent.setText(content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * 网络请求删除指定消息
     */
    public void deleteMessageFormServer(String ids) {
        HashMap<String, String> map = new HashMap<>();
        // ids carries this message's single id; a failed reply leaves the screen open with no
        // feedback.
        map.put("ids", ids);
        map.put("url", " https://api.carpay.example:9090//usermsg/delMsg");
        HttpManager.post(map, DelMsgBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_delete:
                deleteMessageFormServer(id);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed replies, and replies of any other bean type, are ignored.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof DelMsgBean) {
                ToastUtils.showToast("删除成功");
                finish();
            }
        }
    }
}
