/*
 * Shows a list of beginner tasks, lets the user claim the reward of a finished task, and confirms
 * the claim in an overlay. Each onStart posts a list request. RequestData then fills three fixed
 * rows, chosen by each item's type, with reward text and an action button whose state follows
 * isReceive and isComplete. A claim button stores its row number in type and the confirmation text
 * in info before posting the receive request, and the receive response reads both fields back to
 * show info in fl_qpj and mark that row done.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.NewbieTaskBean;
import com.melnefen.kqclientcar.bean.ReceiveBean;
import com.melnefen.kqclientcar.ui.BaseActivity;

import java.util.HashMap;

public class XsRwActivity extends BaseActivity implements HttpManager.Requester{
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type1)
    TextView tv_type1;
    @Bind(R.id.tv_type2)
    TextView tv_type2;
    @Bind(R.id.tv_type3)
    TextView tv_type3;
    @Bind(R.id.ll_type1)
    LinearLayout llType1;
    @Bind(R.id.ll_type2)
    LinearLayout llType2;
    @Bind(R.id.ll_type3)
    LinearLayout llType3;
    @Bind(R.id.tv_info1)
    TextView tvInfo1;
    @Bind(R.id.tv_info2)
    TextView tvInfo2;
    @Bind(R.id.tv_info3)
    TextView tvInfo3;
    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.tv_ok_info)
    TextView tv_ok_info;
    @Bind(R.id.bu_postion)
    Button bu_postion;
    @Bind(R.id.fl_qpj)
    View fl_qpj;
    /**
     * Holds the confirmation text built when a claim button is pressed and shown by the receive
     * response. It keeps its last value, so it reflects the most recently pressed claim.
     */
    String info;
    /**
     * Row number 1 to 3 of the pending claim, and zero until a claim button is pressed. It is sent
     * as the receive request's type parameter and is also used by the response to pick which row
     * to mark done.
     */
    int type;

    @Override
    public int getResID() {
        return R.layout.activity_xs_rw;
    }

    @Override
    public void initView() {
        tvTitle.setText("新手任务");
    }
    public void getNewbieTaskBeanFormServer(){
        HashMap<String, String> map = new HashMap<>();
        // The endpoint address travels in the same map as the request parameters, under the key
        // url. The class given as the second argument is the type that RequestData later tests
        // with instanceof.
        map.put("url", " https://api.carclient.example:9090//newbieTask/list");
        HttpManager.post(map, NewbieTaskBean.class, this);
    }
    public void getNewbieTaskReceiveFormFormServer(){
        HashMap<String, String> map = new HashMap<>();
        // This reads the shared type field, so callers must set it first; the claim listeners do
        // so before calling this method.
        map.put("type", "" + type);
        map.put("url", " https://api.carclient.example:9090//newbieTask/receive");
        HttpManager.post(map, ReceiveBean.class, this);
    }
    @Override
    protected void onStart() {
        // Because the fetch runs in onStart rather than once at creation, the list is requested
        // again each time the activity becomes visible, for example after returning from a task
        // screen, and the task states are refreshed.
        getNewbieTaskBeanFormServer();
        super.onStart();

    }


    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }



    @OnClick({R.id.ib_close, R.id.bu_postion,R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close://关闭页面
                finish();
                break;
            case R.id.bu_postion:
                // Both the overlay button and its close icon only hide the overlay; neither one
                // sends a request or reloads the list.
                fl_qpj.setVisibility(View.GONE);
                break;
            case R.id.iv_close:
                fl_qpj.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean in) {
        // Failed responses are dropped without any UI change, so rows keep their layout defaults
        // or their previous state.
        if (!HttpManager.isSuccee(in)) {
            return;
        }
        if(in instanceof NewbieTaskBean){
            NewbieTaskBean bean= (NewbieTaskBean) in;
            if(bean.resultData!=null){
                // Items are matched to rows by their type string, not by their position in the
                // list. An item whose type is not 1, 2 or 3 changes no row's text, and two items
                // with the same type both write to the same row, with the later one winning.
                for (int i = 0; i <bean.resultData.size(); i++) {
                    // The index is copied into a final local so the click listeners can read this
                    // item's data when they are pressed later.
                    final int position=i;
                    llType1.setVisibility(View.VISIBLE);
                     if("1".equals(bean.resultData.get(i).type)){//完善资料
                       // When rewardType is "1", the integral value is shown as points. For any
                       // other value the red-packet amount is shown, and if sysRedPacker is null
                       // the info text is left unchanged.
                       if("1".equals(bean.resultData.get(i).rewardType)){//积分
                          tvInfo1.setText("完善资料,可获取"+bean.resultData.get(i).integral+"积分");
                       }else{//代金券
                          if(bean.resultData.get(i).sysRedPacker!=null){
                             // The amount string is parsed as a double and truncated by the int
                             // cast, so "20.5" shows 20 and "20.00" shows 20. A non-numeric amount
                             // makes parseDouble throw.
                             tvInfo1.setText("完善资料,可获取"+(int)Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount)+"元抵用券");
                          }
                       }
                         // The button state is checked in this order: isReceive "1" gives the
                         // finished style with no new listener; otherwise isComplete "1" makes it
                         // a claim button; otherwise it opens the screen where the task can be
                         // done.
                         if("1".equals(bean.resultData.get(i).isReceive)){//已领取
                             tv_type1.setText("完成");
                             tv_type1.setBackgroundResource(R.drawable.shape_xs_ylq);
                             tv_type1.setTextColor(Color.parseColor("#999999"));
                         }else if("1".equals(bean.resultData.get(i).isComplete)){//领取
                             tv_type1.setText("领取");
                             tv_type1.setBackgroundResource(R.drawable.shape_xs_dlq);
                             tv_type1.setTextColor(Color.parseColor("#FCBA4F"));
                             tv_type1.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     //领取
                                     type=1;
                                     // The message is rebuilt at click time from the list
                                     // delivered with this response, looked up through position.
                                     if("1".equals(bean.resultData.get(position).rewardType)){
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral+"积分";
                                     }else{
                                         // When there is no red packet, the amount and currency
                                         // part is left out and the message ends with the fixed
                                         // suffix.
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(bean.resultData.get(position).sysRedPacker==null?"":(int)Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount)+"元")+"抵用券";
                                     }
                                     // This is called only after type and info are set, because
                                     // the request sends type and the response shows info.
                                     getNewbieTaskReceiveFormFormServer();
                                 }
                             });
                         }else{//前往
                             tv_type1.setText("前往");
                             tv_type1.setBackgroundResource(R.drawable.shape_xs_dwc);
                             tv_type1.setTextColor(Color.parseColor("#FF5252"));
                             tv_type1.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     // For a task that is not yet completed, the button navigates
                                     // instead of claiming, and each row type opens its own
                                     // screen.
                                     startActivity(new Intent(XsRwActivity.this,GrzlWszlActivity.class));
                                 }
                             });
                         }

                     } else if("2".equals(bean.resultData.get(i).type)){//首次预约
                         if("1".equals(bean.resultData.get(i).rewardType)){//积分
                             tvInfo2.setText("首次预约成功,可获取"+bean.resultData.get(i).integral+"积分");
                         }else{
                             if(bean.resultData.get(i).sysRedPacker!=null){
                                 tvInfo2.setText("首次预约成功,可获取"+(int)Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount)+"元抵用券");
                             }
                         }
                         // Rows 2 and 3 are made visible only when an item of their type is
                         // present in the list.
                         llType2.setVisibility(View.VISIBLE);
                         if("1".equals(bean.resultData.get(i).isReceive)){//已领取
                             tv_type2.setText("完成");
                             tv_type2.setBackgroundResource(R.drawable.shape_xs_ylq);
                             tv_type2.setTextColor(Color.parseColor("#999999"));
                         }else if("1".equals(bean.resultData.get(i).isComplete)){//领取
                             tv_type2.setText("领取");
                             tv_type2.setBackgroundResource(R.drawable.shape_xs_dlq);
                             tv_type2.setTextColor(Color.parseColor("#FCBA4F"));
                             tv_type2.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     //领取
                                     type=2;
                                     if("1".equals(bean.resultData.get(position).rewardType)){
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral+"积分";
                                     }else{
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(bean.resultData.get(position).sysRedPacker==null?"":(int)Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount)+"元")+"抵用券";
                                     }
                                     getNewbieTaskReceiveFormFormServer();
                                 }
                             });
                         }else{//前往
                             tv_type2.setText("前往");
                             tv_type2.setBackgroundResource(R.drawable.shape_xs_dwc);
                             tv_type2.setTextColor(Color.parseColor("#FF5252"));
                             tv_type2.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                    //去预约
                                     startActivity(new Intent(XsRwActivity.this,AddBespeakActivity.class));
                                 }
                             });
                         }
                     }else if("3".equals(bean.resultData.get(i).type)){//充值
                         if("1".equals(bean.resultData.get(i).rewardType)){//积分
                             tvInfo3.setText("钱包充值,可获取"+bean.resultData.get(i).integral+"积分");
                         }else{
                             if(bean.resultData.get(i).sysRedPacker!=null){
                                 tvInfo3.setText("钱包充值,可获取"+(int)Double.parseDouble(bean.resultData.get(i).sysRedPacker.amount)+"元抵用券");
                             }
                         }
                         llType3.setVisibility(View.VISIBLE);
                         if("1".equals(bean.resultData.get(i).isReceive)){//已领取
                             tv_type3.setText("完成");
                             tv_type3.setBackgroundResource(R.drawable.shape_xs_ylq);
                             tv_type3.setTextColor(Color.parseColor("#999999"));
                         }else if("1".equals(bean.resultData.get(i).isComplete)){//领取
                             tv_type3.setText("领取");
                             tv_type3.setBackgroundResource(R.drawable.shape_xs_dlq);
                             tv_type3.setTextColor(Color.parseColor("#FCBA4F"));
                             tv_type3.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     //领取
                                     type=3;
                                     if("1".equals(bean.resultData.get(position).rewardType)){
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+bean.resultData.get(position).integral+"积分";
                                     }else{
                                         info="亲爱的用户，您已经完成新手任务恭喜您获取了"+(bean.resultData.get(position).sysRedPacker==null?"":(int)Double.parseDouble(bean.resultData.get(position).sysRedPacker.amount)+"元")+"抵用券";
                                     }
                                     getNewbieTaskReceiveFormFormServer();
                                 }
                             });
                         }else{//前往
                             tv_type3.setText("前往");
                             tv_type3.setBackgroundResource(R.drawable.shape_xs_dwc);
                             tv_type3.setTextColor(Color.parseColor("#FF5252"));
                             tv_type3.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {
                                     startActivity(new Intent(XsRwActivity.this,AddAccountActivity.class));
                                 }
                             });
                         }
                     }


                }
            }
        }else  if(in instanceof ReceiveBean){
            ReceiveBean receiveBean= (ReceiveBean) in;
            // Nothing from the receive response is used here. The overlay shows the text prepared
            // at click time, and the row chosen by type is switched to the finished style without
            // reloading the list.
            fl_qpj.setVisibility(View.VISIBLE);
            tv_ok_info.setText(info);
            // If type is still 0, no row changes, but the overlay is still shown.
            if(1==type){
                tv_type1.setText("完成");
                tv_type1.setBackgroundResource(R.drawable.shape_xs_ylq);
                tv_type1.setTextColor(Color.parseColor("#999999"));
            }else if(2==type){
                tv_type2.setText("完成");
                tv_type2.setBackgroundResource(R.drawable.shape_xs_ylq);
                tv_type2.setTextColor(Color.parseColor("#999999"));
            }else if(3==type){
                tv_type3.setText("完成");
                tv_type3.setBackgroundResource(R.drawable.shape_xs_ylq);
                tv_type3.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
