/*
 * Shows one question with its images and answers, and lets the user answer it or, as the asker,
 * adopt an answer. The question id from arguments drives three HttpManager requests. RequestData
 * receives all of them and renders AskInfoBean through showAsk. After a successful answer or
 * adoption it fetches the question again, so the screen is rebuilt from fresh data. Failed
 * responses are ignored here.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AdoptBean;
import com.melnefen.kqclientcar.bean.AnswerBean;
import com.melnefen.kqclientcar.bean.AskInfoBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.TimeUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 问题详情：回答、采纳
 */
public class QuestionDetailsActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_reward)
    TextView tvReward;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;
    @Bind(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @Bind(R.id.ll_answer)
    LinearLayout llAnswer;
    @Bind(R.id.et_answer)
    EditText etAnswer;
    /**
     * Question id, read once in initData and sent with the info, answer and adopt requests.
     */
    String id;
    /**
     * Shown beside the asker's name; it is kept locally because arguments is cleared right after
     * it is read.
     */
    String askCarModel;

    @Override
    public int getResID() {
        return R.layout.activity_question_details;
    }

    @Override
    public void initView() {
        tvTitle.setText("问题详情");
    }

    @Override
    public void initData() {
        id = arguments.get("id");
        askCarModel = arguments.get("askCarModel");
        // Both values must be read before this clear, which also drops any other keys left in
        // arguments.
        arguments.clear();
        getAskInfoFormServer();
    }

    @Override
    public void initListenner() {
    }

    private void getAskInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ASKINFO);
        map.put("id", id);
        HttpManager.post(map, AskInfoBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.bu_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_send:
                // Trimmed, so whitespace-only input is refused without sending a request.
                String content = etAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("回答内容不能为空");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", ServerConstants.ANSWER);
                    map.put("askId", id);
                    map.put("content", content);
                    // The reply box is cleared only when the AnswerBean success arrives, so a
                    // failed send keeps the text.
                    HttpManager.post(map, AnswerBean.class, this);
                }
                break;
        }
    }

    private void adoptFormServer(String answerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", ServerConstants.ADOPT);
        map.put("askId", id);
        map.put("answerId", answerId);
        HttpManager.post(map, AdoptBean.class, this);
    }

    @Override
    public void RequestData(BaseBean in) {
        // Responses are told apart by bean class, since all three requests report to this one
        // method.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AskInfoBean) {
                if (((AskInfoBean) in).resultData != null) {
                    showAsk(((AskInfoBean) in).resultData);
                }
            } else if (in instanceof AnswerBean) {
                ToastUtils.showToast("回答成功");
                etAnswer.setText("");
                getAskInfoFormServer();
            } else if (in instanceof AdoptBean) {
                ToastUtils.showToast("采纳成功");
                getAskInfoFormServer();
            }
        }
    }

    private void showAsk(AskInfoBean.ResultDataBean ask) {
        // Anonymous questions never load the asker's avatar, so ivHead keeps its current image.
        if ("1".equals(ask.isAnonymity)) {
            tvName.setText("匿名用户");
        } else {
            // For name N and car model M this shows N(M); without a model it shows only N.
            tvName.setText(ask.askUserRealName + (TextUtils.isEmpty(askCarModel) ? "" : "(" + askCarModel + ")"));
            if (!TextUtils.isEmpty(ask.askUserAvatar)) {
                Picasso.with(this).load(ask.askUserAvatar).placeholder(R.mipmap.bg3).fit().into(ivHead);
            }
        }
        tvTime.setText(TimeUtils.getTimeElapse(ask.createTime));
        tvContent.setText(ask.content);
        tvReward.setVisibility("1".equals(ask.isReward) ? View.VISIBLE : View.GONE);
        // The text is set even when the view is hidden, so only visibility depends on isReward.
        tvReward.setText("悬赏 " + ask.integral + " 积分");
        // Cleared first because every re-fetch calls showAsk again, which would otherwise
        // duplicate the images.
        llPic.removeAllViews();
        if (!TextUtils.isEmpty(ask.pic)) {
            // pic is a comma-separated URL list; "a.jpg,b.jpg" yields two thumbnails of 200 by 200
            // pixels, and each opens PhotoTouchActivity with only its own URL under "pics".
            for (final String p : ask.pic.split(",")) {
                ImageView iv = new ImageView(this);
                llPic.addView(iv, new LinearLayout.LayoutParams(200, 200));
                Picasso.with(this).load(p).fit().into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arguments.put("pics", p);
                        startActivity(new Intent(QuestionDetailsActivity.this, PhotoTouchActivity.class));
                    }
                });
            }
        }
        // A null answerList counts as zero answers, so the loop below is skipped.
        int n = ask.answerList == null ? 0 : ask.answerList.size();
        tvAnswerNum.setText(n + "人回答");
        // For the same reason as llPic, the answer rows are rebuilt from scratch on each fetch.
        llAnswer.removeAllViews();
        // only the asker adopts, and only while no answer is adopted
        boolean canAdopt = App.instance.user.resultData.id != null && App.instance.user.resultData.id.equals(ask.askUserId) && !"1".equals(ask.isAnswerOk);
        for (int i = 0; i < n; i++) {
            final AskInfoBean.ResultDataBean.AnswerListBean a = ask.answerList.get(i);
            View v = View.inflate(this, R.layout.item_question_answer, null);
            ((TextView) v.findViewById(R.id.tv_name)).setText(a.answerUserRealName);
            ((TextView) v.findViewById(R.id.tv_time)).setText(TimeUtils.getTimeElapse(a.createTime));
            ((TextView) v.findViewById(R.id.tv_content)).setText(a.content);
            ImageView iv = (ImageView) v.findViewById(R.id.iv_head);
            if (!TextUtils.isEmpty(a.answerUserAvatar)) {
                Picasso.with(this).load(a.answerUserAvatar).placeholder(R.mipmap.bg3).fit().into(iv);
            }
            // The adopted badge follows each answer's own flag, independent of canAdopt.
            v.findViewById(R.id.tv_adopted).setVisibility("1".equals(a.isAnswerOk) ? View.VISIBLE : View.GONE);
            View adopt = v.findViewById(R.id.tv_adopt);
            // When adoption is allowed, the button appears on every answer row; a tap posts that
            // answer's id with the question id, and the success handler re-fetches to redraw the
            // list.
            adopt.setVisibility(canAdopt ? View.VISIBLE : View.GONE);
            adopt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adoptFormServer(a.id);
                }
            });
            llAnswer.addView(v);
        }
    }
}
