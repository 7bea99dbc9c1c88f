/*
 * Runs the rating screen for a finished service. It shows the advisor's name, shop and photo from
 * the launch arguments, loads a question list from the server, builds one input row per question,
 * and posts the rating together with the answers. Both server calls return through RequestData,
 * which branches on the type of the result bean. The answer map is the shared state between these
 * steps: building each row seeds a default, the row's listener overwrites it, and submission reads
 * every entry. The question-list result is kept in bean so the success panel can show the reward
 * that list announced.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jaygoo.widget.RangeSeekBar;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.OrderCommentBean;
import com.melnefen.kqclientcar.bean.QuestionListBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ToastUtils;

import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerAssessActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_temp1)
    TextView tvTemp1;
    @Bind(R.id.tv_temp2)
    TextView tvTemp2;
    @Bind(R.id.tv_gw_name)
    TextView tvGwName;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.et_qt)
    EditText etQt;
    @Bind(R.id.ll_wd)
    LinearLayout llWd;
    @Bind(R.id.cb_lm)
    CheckBox cbLm;
    @Bind(R.id.tv_jl_info)
    TextView tvJlInfo;
    @Bind(R.id.tv_go_assess)
    TextView tvGoAssess;
    @Bind(R.id.tv_pj_ok_info)
    TextView tv_pj_ok_info;
    @Bind(R.id.ll_pj_ok)
    View ll_pj_ok;
    /**
     * Score sent with the comment: "3", "2" or "1" for the first, second or third face. If no face
     * is tapped, "3" is sent.
     */
    String ratingScore="3";
    /**
     * Maps question id to the current answer text. Submission refuses to send while any value is
     * blank.
     */
    HashMap<String,String>answer=new HashMap<>();
    /**
     * Order id taken from the launch arguments. It is posted as "id" on submit.
     */
    String id;


    @Override
    public int getResID() {
        return R.layout.v1_activity_server_assess;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务评价");
        String name = arguments.get("name");
        String shopName = arguments.get("shopName");
        String pic = arguments.get("pic");
         id = arguments.get("id");
        // The arguments are cleared once read, so any later read of arguments in this screen finds
        // nothing.
        arguments.clear();
        tvGwName.setText(name);
        tvShopName.setText(shopName);
        if(!TextUtils.isEmpty(pic)) {
            // Skipping the memory cache makes Picasso fetch the photo again instead of reusing an
            // image cached under the same URL.
            Picasso.with(this).load(pic).skipMemoryCache().into(ivHead);
        }
    }


    @Override
    public void initData() {
        getQuestionListFormServer();
    }

    public void getQuestionListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//quetions/list");
        // The response comes back asynchronously in RequestData as a QuestionListBean, and the
        // question rows are built there.
        HttpManager.post(map, QuestionListBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_go_assess,R.id.tv_ok_bu,R.id.iv_1, R.id.iv_2, R.id.iv_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // Each face tap sets the score and resets all three icons, so only the tapped face
            // shows in colour.
            case R.id.iv_1:
                ratingScore="3";
                iv1.setImageResource(R.mipmap.sv_very_satisfied_red);
                iv2.setImageResource(R.mipmap.sv_satisfaction_grey);
                iv3.setImageResource(R.mipmap.sv_dissatisfied_grey);
                break;
            case R.id.iv_2:
                ratingScore="2";
                iv2.setImageResource(R.mipmap.sv_satisfied_orange);
                iv1.setImageResource(R.mipmap.sv_very_satisfactory_gary);
                iv3.setImageResource(R.mipmap.sv_dissatisfied_grey);
                break;
            case R.id.iv_3:
                ratingScore="1";
                iv3.setImageResource(R.mipmap.sv_not_satisfied_dark_grey);
                iv2.setImageResource(R.mipmap.sv_satisfaction_grey);
                iv1.setImageResource(R.mipmap.sv_very_satisfactory_gary);
                break;
            case R.id.tv_go_assess:
                addOrderCommentBeanFormServer();
                break;
            // tv_ok_bu sits on the completion panel, which becomes visible only after a successful
            // submit.
            case R.id.tv_ok_bu:
                finish();
                break;
        }
    }

    /**
     * Checks the free-text opinion and every question answer, then posts the form. Any failed
     * check shows a toast and sends nothing.
     */
    private void addOrderCommentBeanFormServer() {
        if(TextUtils.isEmpty(etQt.getText().toString())) {
            ToastUtils.showToast("请填写本次的服务意见");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/orderComment");
        // Concatenating with "" turns a null id into the text "null" rather than throwing.
        map.put("id", ""+id);
        map.put("ratingContent", etQt.getText().toString());
        map.put("ratingScore", ratingScore);
        // Joins the answers as id:value pairs, each followed by a bar. For example,
        // {"7":"Yes","9":"10"} becomes "7:Yes|9:10|" before the trim below. The pair order follows
        // HashMap iteration.
        StringBuffer sb = new StringBuffer();
        Set<String> keySet = answer.keySet();
        for (String s : keySet) {
            String value = answer.get(s);
            sb.append(s + ":" + value).append("|");
            // trim makes the single-space seed of an untouched free-text question count as empty.
            // An unanswered text question therefore blocks the whole submission.
            if (TextUtils.isEmpty(value.trim())) {
                ToastUtils.showToast("请完整填写您的评价");
                return;
            }
        }
        // Drops the trailing bar: "7:Yes|9:10|" becomes "7:Yes|9:10". With no questions the
        // builder is empty, and an empty string is sent.
        if(!TextUtils.isEmpty(sb.toString())&&sb.toString().length()>1) {
            String substring = sb.toString().substring(0, sb.length() - 1);
            map.put("questionAnswer", substring);
        }else{
            map.put("questionAnswer", "");
        }
        // A checked box sends "1" (anonymous), otherwise "2".
        if(cbLm.isChecked()){
            map.put("isAnonymity","1");
        }else{
            map.put("isAnonymity","2");
        }
        HttpManager.post(map, OrderCommentBean.class, this);
    }

    @Override
    public void RequestData(BaseBean result) {
        // Results that fail HttpManager.isSuccee are ignored here, for both the submit and the
        // list request.
        if (HttpManager.isSuccee(result)) {
            if (result instanceof OrderCommentBean) {
                ll_pj_ok.setVisibility(View.VISIBLE);
                tvTitle.setText("评价完成");
                // bean or its result data is null if the question list never arrived or was
                // empty. In that case the done panel shows with no reward text.
                if(bean!=null&&bean.resultData!=null){
                    // Gift type "1" means points. Otherwise a present red packet means a coupon,
                    // whose amount is shown as received.
                    if("1".equals(bean.resultData.questionGiftType)){
                        tv_pj_ok_info.setText("恭喜您获得"+bean.resultData.questionIntegral+"商城积分");
                    }else if(bean.resultData.sysRedPacker!=null){
                        tv_pj_ok_info.setText("恭喜您获得"+bean.resultData.sysRedPacker.amount+"元优惠券");
                    }
                }
            } else if (result instanceof QuestionListBean) {
                try {
                    // Kept in the field so the submit-success branch can read the reward details
                    // later.
                    bean = (QuestionListBean) result;
                    if (bean != null && bean.resultData != null) {
                        final List<QuestionListBean.ResultDataBean.QuestionsBean> questions = bean.resultData.questions;
                        if("1".equals(bean.resultData.questionGiftType)){
                            tvJlInfo.setText("本次评价可获得"+bean.resultData.questionIntegral+ "积分");
                        }else if(bean.resultData.sysRedPacker!=null){
                            // The coupon amount is parsed as a double and truncated, so "5.80"
                            // shows as 5. Non-numeric text throws here, and the outer catch ends
                            // the handling before any rows are built.
                            tvJlInfo.setText("本次评价可获得"+(int)Double.parseDouble(bean.resultData.sysRedPacker.amount)+ "元抵扣券");
                        }
                        if (questions != null ) {
                            // Clears old rows so a repeated response does not add the questions
                            // twice.
                            llWd.removeAllViews();
                            // Sorts by numeric type in ascending order, so single-choice questions
                            // (type 1) come first and score questions (type 2) come next. Types
                            // "3","1","2" end up as 1,2,3, and the shown number i+1 follows this
                            // sorted order. A non-numeric type throws out of the sort before any
                            // row is added.
                            Collections.sort(questions, new Comparator() {
                                public int compare(Object o1, Object o2) {
                                    QuestionListBean.ResultDataBean.QuestionsBean w1=(QuestionListBean.ResultDataBean.QuestionsBean)o1;
                                    QuestionListBean.ResultDataBean.QuestionsBean w2 =(QuestionListBean.ResultDataBean.QuestionsBean)o2;
                                    int type1 = Integer.parseInt(w1.type) ;
                                    int type2 = Integer.parseInt(w2.type);
                                    return type1-type2 ;
                                }
                            });
                            for(int i=0;i<questions.size();i++){
                                View inflate=null;
                                    if("1".equals(questions.get(i).type)){
                                        inflate = View.inflate(this, R.layout.item_assess_radio, null);
                                        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                                        tv_title.setText((i+1)+"."+questions.get(i).title);
                                        final RadioGroup rg= (RadioGroup) inflate.findViewById(R.id.rg);
                                        try {
                                            // The content is expected to be a JSON array whose
                                            // first object holds a "radio" array of option labels,
                                            // such as [{"radio":["Good","Bad"]}].
                                            JSONArray js = new JSONArray(questions.get(i).content);
                                            JSONObject jsonObject = js.getJSONObject(0);
                                            JSONArray radio = jsonObject.getJSONArray("radio");
                                            // The loop index is copied into a final local so the
                                            // listener, which runs later, refers to this question.
                                            final int temp = i;
                                            View.OnClickListener clickListener = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    answer.put(questions.get(temp).id, ((RadioButton)v).getText().toString().trim());
                                                }
                                            };
                                            for(int j=0;j<radio.length();j++){
                                                String string = radio.getString(j);
                                                View v=View.inflate(this,R.layout.item_radiobutton,null);
                                                RadioButton rb = (RadioButton) v.findViewById(R.id.rb);
                                                // The trailing spaces pad the label. The listener
                                                // trims the button text, so the saved answer
                                                // matches the seeded one.
                                                rb.setText(string+"    ");
                                                // Ids run from 0 to n-1 within each question's
                                                // group. Every question repeats the same ids in its
                                                // own group.
                                                rb.setId(j);
                                                rb.setOnClickListener(clickListener);
                                                // The first option starts checked and its label is
                                                // seeded, so an untouched choice question still has
                                                // an answer.
                                                if(j==0){
                                                    rb.setChecked(true);
                                                    answer.put(questions.get(i).id, string);
                                                }
                                                rg.addView(v);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }else if("2".equals(questions.get(i).type)){
                                        // Seeded as "10" to match the bar's initial value set a
                                        // few lines below.
                                        answer.put(questions.get(i).id, "10");
                                        inflate = View.inflate(this, R.layout.item_assess_df, null);
                                        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                                        tv_title.setText((i+1)+"."+questions.get(i).title);
                                        final RangeSeekBar seekbar= (RangeSeekBar) inflate.findViewById(R.id.seekbar);
                                        final int temp = i;
                                        seekbar.setValue(10f);
                                        seekbar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
                                            @Override
                                            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                                                // Only the min value is used, truncated to an int,
                                                // so 7.6 is saved as "7" and labelled "7分".
                                                seekbar.setProgressDescription((int)min + "分");
                                                answer.put(questions.get(temp).id, (int)min+"");
                                            }
                                        });
                                    }else{
                                        // The single-space seed keeps the question in the map but
                                        // counts as blank. Submit is refused until the user types
                                        // a non-blank answer.
                                        answer.put(questions.get(i).id, " ");
                                        inflate = View.inflate(this, R.layout.item_assess_pj, null);
                                        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
                                        tv_title.setText((i+1)+"."+questions.get(i).title);
                                        final EditText et_qt= (EditText) inflate.findViewById(R.id.et_qt);
                                        final int temp = i;
                                        et_qt.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // Each edit overwrites the stored text. Clearing the
                                                // field stores "", which blocks submit again.
                                                answer.put(questions.get(temp).id,et_qt.getText().toString()+"");
                                            }
                                        });
                                    }
                                llWd.addView(inflate);
                            }
                        }
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Holds the last successful question-list result. It is null until that response arrives.
     */
    QuestionListBean bean;

}
