/*
 * Shows the rating details of one order. initData sends the orderId argument to the comment-info
 * endpoint, with this activity as the requester. RequestData then appends one row per answered
 * question to llContent. It also fills in the overall rating comment, plus a label and icon chosen
 * from the score.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetCommentIngoBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import java.util.HashMap;

public class PjDetalActivity extends BaseActivity implements HttpManager.Requester {


    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_pj)
    TextView tvPj;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Override
    public int getResID() {
        return R.layout.activity_pj_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("评价详情");
    }

    public void getCommentInGoFormServer(String id){
        HashMap<String, String> map = new HashMap<>();
        // HttpManager.post receives the endpoint under the "url" key, in the same map as the
        // request parameters.
        map.put("url", " https://api.carapp.example:9090//order/getCommentInfo");
        map.put("id", id);
        HttpManager.post(map, GetCommentIngoBean.class, this);
    }

    @Override
    public void initData() {
        String orderId = arguments.get("orderId");
        getCommentInGoFormServer(orderId);
    }

    @Override
    public void initListenner() {

    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        if(HttpManager.isSuccee(in)){
            if(in instanceof GetCommentIngoBean){
                GetCommentIngoBean bean = (GetCommentIngoBean) in;
                if(bean != null && bean.resultData != null){
                    if(bean.resultData.questionAnswerList != null){
                        for (int i = 0; i < bean.resultData.questionAnswerList.size(); i++) {
                            // Answers whose questions is null are skipped entirely, so llContent
                            // can end up with fewer rows than the list has entries.
                            if(bean.resultData.questionAnswerList.get(i).questions != null){
                                View view = View.inflate(PjDetalActivity.this,R.layout.item_pj,null);
                                // All three type branches fill the row the same way. A type of
                                // "1", "2" or anything else yields the same title and answer text.
                                if("1".equals(bean.resultData.questionAnswerList.get(i).questions.type)){
                                    // These locals shadow the activity's tvTitle and tvContent
                                    // fields and point at the inflated row's views, so the screen
                                    // title is left untouched.
                                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                    tvTitle.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tvContent.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                                }else if("2".equals(bean.resultData.questionAnswerList.get(i).questions.type)){
                                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                    tvTitle.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tvContent.setText(bean.resultData.questionAnswerList.get(i).answerContent);
                                }else{
                                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                    TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                                    tvTitle.setText(bean.resultData.questionAnswerList.get(i).questions.title);
                                    tvContent.setText(bean.resultData.questionAnswerList.get(i).answerContent);

                                }
                                llContent.addView(view);
                            }
                        }
                    }
                    // Here tvContent is the activity field again, and it receives the overall
                    // rating comment.
                    tvContent.setText(bean.resultData.ratingContent);
                    // The score is compared as text so that both "1" and "1.0" match. Score 1 maps
                    // to the not-satisfied label and score 2 to satisfied. Every other value,
                    // including null or "3", maps to very satisfied.
                    if("1".equals(bean.resultData.ratingScore)||"1.0".equals(bean.resultData.ratingScore)){
                        tvPj.setText("不满意");
                        Drawable drawable= getResources().getDrawable(R.mipmap.bad_review_active);
                        // setCompoundDrawables draws using the drawable's current bounds, so these
                        // are set to its minimum size first; without this the icon has empty
                        // bounds and does not appear. The icon goes in the top slot, above the
                        // label.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(null,drawable,null,null);
                    }else if("2".equals(bean.resultData.ratingScore)||"2.0".equals(bean.resultData.ratingScore)){
                        tvPj.setText("满意");
                        Drawable drawable= getResources().getDrawable(R.mipmap.general_active);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(null,drawable,null,null);
                    }else{
                        tvPj.setText("非常满意");
                        Drawable drawable= getResources().getDrawable(R.mipmap.high_praise_active);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPj.setCompoundDrawables(null,drawable,null,null);
                    }
                }
            }
        }
    }
}
