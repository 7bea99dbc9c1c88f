/*
 * Shows the details of one booking order and lets the user pay for it, rate it, view its
 * settlement picture, navigate to the shop, or phone the consultant or the shop. initView takes
 * orderId from the shared arguments map, and every onStart posts an order-detail request.
 * HttpManager returns the parsed reply to RequestData, which caches the bean, settleType and
 * contact fields and fills the views according to the numeric state and settleType. onClick, the
 * popup menu and the remark pictures then read those cached values and pass data to the next
 * screen through arguments just before starting it. Because each onStart repeats the request,
 * RequestData clears the card lists before refilling them, and showPicList adds its images only
 * once.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.MyOrderInfoBean;
import com.melnefen.kqclientcar.bean.UgetConfig;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.view.toprightmenu.MenuItem;
import com.melnefen.kqclientcar.view.toprightmenu.TopRightMenu;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * * 实现预约单详情
 */

public class V1BespokeDetalActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;            //标题
    @Bind(R.id.iv_menu)
    ImageView ivMenu;            // 右侧菜单
    @Bind(R.id.tv_state)
    TextView tvState;            // 状态
    @Bind(R.id.iv_state_img)
    ImageView iv_state_img;      // 状态图标
    @Bind(R.id.tv_state_info)
    TextView tvStateInfo;        // 提示
    @Bind(R.id.tv_fw_type)
    TextView tvFwType;           // 服务类型
    @Bind(R.id.tv_yy_time)
    TextView tvYyTime;           // 预约时间
    @Bind(R.id.tv_fw_gw)
    TextView tvFwGw;             // 服务顾问
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;          //车型信息(车牌号)
    @Bind(R.id.tv_xs_lc)
    TextView tvXsLc;             // 行驶里程
    @Bind(R.id.iv_jes)
    ImageView ivJes;             // 结算单图片
    @Bind(R.id.ll_jes_info)
    LinearLayout llJesInfo;       // 结算单内容
    @Bind(R.id.tv_jsje)
    TextView tvJsje;              // 结算金额
    @Bind(R.id.tv_gsf)
    TextView tvGsf;               // 工时费
    @Bind(R.id.ll_gs_card_content)
    LinearLayout llGsCardContent; //  工时费对应的卡卷
    @Bind(R.id.tv_clf)
    TextView tvClf;               // 材料费
    @Bind(R.id.ll_cl_card_content)
    LinearLayout llClCardContent;//  材料费对应的卡卷
    @Bind(R.id.tv_other_f)
    TextView tvOtherF;            // 其他费用
    @Bind(R.id.ll_other_card_content)
    LinearLayout llOtherCardContent;//  其他费用对应的卡卷
    @Bind(R.id.v_line)
    View vLine;                     // 分割线
    @Bind(R.id.tv_yh_je)
    TextView tvYhJe;                // 优惠金额
    @Bind(R.id.tv_sf_je)
    TextView tvSfJe;                // 实付金额
    @Bind(R.id.ll_pay_ok_info)
    LinearLayout llPayOkInfo;       // 优惠信息
    @Bind(R.id.ll_js_info)
    LinearLayout llJsInfo;          // 结算信息
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;        //订单编号
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;          //开单时间
    @Bind(R.id.tv_wcsj)
    TextView tvWcsj;                //完成时间
    @Bind(R.id.ll_wc_time)
    LinearLayout llWcTime;            //完成时间布局
    @Bind(R.id.tv_t)
    TextView tvT;
    @Bind(R.id.tv_order_bz)
    TextView tvOrderBz;             // 备注
    @Bind(R.id.ll_text_info)
    LinearLayout llTextInfo;        //文字信息
    @Bind(R.id.ll_pic)
    LinearLayout llPic;             // 备注图片
    @Bind(R.id.ll_pic_info)
    LinearLayout llPicInfo;        //图片信息
    @Bind(R.id.rl_bz)
    LinearLayout rlBz;             //备注信息
    /**
     * Its label doubles as state. RequestData writes "去支付" or "去评价", and onClick compares against
     * that exact text, so changing a label means changing it in both places.
     */
    @Bind(R.id.bu_pay)
    Button buPay;                  //支付 和 评价 的按钮
    @Bind(R.id.ll_buttom)
    LinearLayout ll_buttom;         // 底部的按钮
    @Bind(R.id.ll_new_pay_temp)
    LinearLayout ll_new_pay_temp;   // 新模板的优惠信息
    @Bind(R.id.ll_yhq_ok)
    LinearLayout ll_yhq_ok;         // 新模板的优惠券信息
    @Bind(R.id.ll_ck_ok)
    LinearLayout ll_ck_ok;          // 新模板的储卡信息 使用的储卡
    @Bind(R.id.tv_ok_js_money_new)
    TextView tv_ok_js_money_new;     // 结算金额
    @Bind(R.id.tv_news_yhj_temp)
    TextView tv_news_yhj_temp;       // 新模板的优惠券标题
    @Bind(R.id.tv_new_ck_temp)
    TextView tv_new_ck_temp;        // 新模板的储卡标题
    @Bind(R.id.ll_zk_new_temp)
    LinearLayout ll_zk_new_temp;    //新模板的折扣抵用 标题
    @Bind(R.id.tv_gs_zk)
    TextView tv_gs_zk;              // 工时费折扣信息
    @Bind(R.id.bu_jsd)
    Button bu_jsd;                  // 查看结算单
    @Bind(R.id.ll_fw_pj)
    View ll_fw_pj;                  // 服务评价布局
    @Bind(R.id.tv_pj)
    TextView tv_pj;                  // 评价
    @Bind(R.id.ll_pay_type)
    View ll_pay_type;                // 支付类型
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;            // 支付类型

    /**
     * Sent as the detail request parameter. In state 7 it is also compared with the id held by
     * GetLocationCarTimeUtils.
     */
    String orderId;                 // 订单id
    /**
     * Null until the first successful detail reply reaches RequestData. Each later reply replaces
     * it.
     */
    MyOrderInfoBean bean;           // 详情实体类
    /**
     * These three contact and location fields start empty and are overwritten from each detail
     * reply. The menu treats an empty value as missing data and shows a toast instead of acting.
     */
    String shopCoordinate = "";     // 店铺坐标
    String shopPhone = "";           // 店铺电话
    String consultantMobile = "";    // 服务顾问电话
    /**
     * Kept in a field so the dialog's own button listeners in call can cancel it. Each call
     * replaces it.
     */
    AlertDialog alertDialog;


    /**
     * Set only when a UgetConfig reply arrives in RequestData. getConfigFromServer uses it as its
     * has-config flag.
     */
    UgetConfig configBean;            // 配置信息
    /**
     * Stays "1" until a reply arrives, then copies resultData.settleType. "1" selects the llJsInfo
     * breakdown and LinePayActivity. "2" selects ll_new_pay_temp and V1LinePayActivity.
     */
    String settleType = "1";            // 结算类型 是否是新模板的
    /**
     * Comma-separated remark image addresses taken from remarkImgs. showPicList splits them, while
     * a tap on llPic passes on the whole string.
     */
    String pics = "";                   // 图片列表
    /**
     * Guards showPicList so images go into llPic only on the first reply that carries pictures,
     * not again on every onStart refresh.
     */
    public boolean isPicShow = false;   // 是否已展示

    /**
     * Layout for this screen. It must contain every id the binder requires.
     */
    @Override
    public int getResID() {
        return R.layout.v1_activity_bespoke_detal;
    }

    @Override
    public void initView() {
        // Reads the id of the order to show from arguments, the same map this screen fills before
        // opening other screens.
        orderId = arguments.get("orderId");
        // Empties the map once orderId is read, so the entries this screen adds before opening
        // another screen go into an emptied map.
        arguments.clear();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requests the detail on every onStart. Returning from the payment, rating or photo
        // screens therefore reloads the order and redraws the state, buttons and amounts.
        getMyOrderInfoBeanFormServer();
    }

    @Override
    public void initData() {

    }

    private void getMyOrderInfoBeanFormServer() {
        // The "url" entry holds the endpoint address alongside the orderId parameter. An orderId
        // that is null is sent as the text "null" because of the string concatenation.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.service.example:9090//order/myorderInfo");
        map.put("orderId", "" + orderId);
        // Passes this activity as the Requester. The parsed MyOrderInfoBean comes back through
        // RequestData.
        HttpManager.post(map, MyOrderInfoBean.class, V1BespokeDetalActivity.this);
    }
    // 加载配置接口
    public void getConfigFromServer() {
        // With config already loaded, this reloads the order detail. Otherwise it only requests
        // the config, and RequestData stores that reply without requesting the detail afterwards.
        if (configBean != null) {
            // 调用结算单详情接口
            getMyOrderInfoBeanFormServer();
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", " https://api.service.example:9090//shop/ugetConfig");
            HttpManager.post(map, UgetConfig.class, V1BespokeDetalActivity.this);
        }
    }

    @Override
    public void initListenner() {
    }

    /**
     * One handler serves all six clickable views. The binder forwards each click here, and the
     * view id picks the branch.
     */
    @OnClick({R.id.ib_close, R.id.iv_jes, R.id.ll_fw_pj, R.id.iv_menu, R.id.bu_pay, R.id.bu_jsd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // Shows the settlement picture from the last reply by passing its address under "pics"
            // to PhotoTouchActivity. An empty address shows a toast instead.
            case R.id.iv_jes:
                // 要查看照片
                if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                    // 有图片
                    arguments.put("pics", bean.resultData.orderPic);
                    Intent intent = new Intent(this, PhotoTouchActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("图片加载失败");
                }

                break;
            case R.id.ll_fw_pj:
                // 跳转到评价的页面
                arguments.put("orderId", orderId);
                // The rating details screen gets the order id through arguments.
                startActivity(new Intent(this, PjDetalActivity.class));
                break;
            case R.id.iv_menu:
                showMenu();
                break;
            case R.id.bu_pay:
                // The action is chosen by the button's current text. RequestData sets "去支付" only
                // for state 4 with settleType "1", and "去评价" for state 5. The layout default is
                // "去支付", so state 4 with settleType "2" pays too; any other text goes to the
                // assess branch.
                if ("去支付".equals(buPay.getText().toString())) {
                    // 要去支付
                    if ("1".equals(settleType)) {
                        // In the settleType "1" path the bean fields are copied only once a reply
                        // has arrived. orderId is put and LinePayActivity is started in either
                        // case.
                        if (bean != null) {
                            DecimalFormat df = new DecimalFormat("######0.00");
                            arguments.put("shopName", bean.resultData.shopName);
                            arguments.put("payDiscount", bean.resultData.payDiscount + "");
                            arguments.put("serviceTypeName", bean.resultData.serviceTypeName);
                            arguments.put("amount", bean.resultData.amount + "");
                            arguments.put("hourCost", bean.resultData.hourCost + "");            //工时费
                            arguments.put("materialCost", bean.resultData.materialCost + "");    //产品费
                            arguments.put("otherCost", bean.resultData.otherCost + "");          //其他费
                            arguments.put("createTime", bean.resultData.createTime + "");        //开单时间
                            arguments.put("name", bean.resultData.saName);
                            arguments.put("pic", bean.resultData.consultantAvatar);
                        }

                        // orderId is put after the bean fields, so it is present even when no
                        // reply has arrived yet.
                        arguments.put("orderId", orderId);
                        startActivity(new Intent(this, LinePayActivity.class));
                    } else if ("2".equals(settleType)) {
                        arguments.put("orderId", orderId);
                        arguments.put("payAmount", bean.resultData.payAmount + "");
                        arguments.put("createTime", bean.resultData.createTime + "");
                        startActivity(new Intent(this, V1LinePayActivity.class));
                    }
                } else {
                    // 要去评价
                    arguments.put("name", bean.resultData.saName);
                    arguments.put("shopName", bean.resultData.shopName);
                    arguments.put("pic", bean.resultData.consultantAvatar);
                    arguments.put("id", bean.resultData.id + "");
                    startActivity(new Intent(this, ServerAssessActivity.class));
                }
                break;
            case R.id.bu_jsd:
                // 查看结算单
                if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                    // 有图片
                    arguments.put("pics", bean.resultData.orderPic);
                    Intent intent = new Intent(this, PhotoTouchActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("图片加载失败");
                }
                break;
        }
    }


    @Override
    public void RequestData(BaseBean in) {
        // Both requests end here. A reply that HttpManager.isSuccee rejects is ignored, so the
        // views keep what the previous reply drew.
        if (HttpManager.isSuccee(in)) {
            // 获取成功
            if (in instanceof MyOrderInfoBean) {
                bean = (MyOrderInfoBean) in;
                // settleType is cached first because the state switch below and onClick both
                // branch on it.
                settleType = bean.resultData.settleType;
                // The pattern "######0.00" always prints two decimals and at least one integer
                // digit. For example, 0.5 prints as "0.50" and 12.3 as "12.30".
                DecimalFormat df = new DecimalFormat("######0.00");

                //获取店铺的经纬度
                shopCoordinate = bean.resultData.shopCoordinate;
                shopPhone = bean.resultData.shopPhone;
                consultantMobile = bean.resultData.consultantMobile;

                // 先判断订单状态
                switch (Integer.parseInt(bean.resultData.state)) {
                    // state must be numeric, or parseInt throws and the rest of the callback does
                    // not run. A value outside 1 to 12 matches no case and leaves the state views
                    // as they were, but the shared fields below are still filled.
                    case 1:
                        // 已预约
                        tvStateInfo.setVisibility(View.GONE);
                        try {
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;    //预约时间
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // appointmentTime is read as a date, a space, then a time range. Only
                            // the date and the start time before the dash are kept: "D
                            // 09:00-10:00" becomes "D 09:00" for the yyyy-MM-dd HH:mm parse.
                            Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            // If the appointment start is earlier than the device's current time,
                            // the order shows as expired and the completion row is hidden. Any
                            // split or parse failure falls into the catch, which shows the order
                            // as booked.
                            if (date.getTime() > date1.getTime()) {
                                tvState.setText("已失效");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);    //已失效
                                llWcTime.setVisibility(View.GONE);
                            } else {
                                tvState.setText("客户已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);//客户已预约
                            }
                        } catch (Exception e) {
                            tvState.setText("客户已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);//客户已预约
                        }
                        break;
                    case 2:
                        // 已到店
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);//客户已预约
                        tvState.setText("已到店");
                        break;
                    case 3:
                        // 保养中
                        tvStateInfo.setVisibility(View.VISIBLE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);//保养中
                        tvState.setText("保养中");
                        if (!TextUtils.isEmpty(bean.resultData.serEstimateTime)) {
                            // 时间不为空
                            try {
                                // serEstimateTime is read as a date, a space, then H:M:S. For
                                // example, "D 16:30:00" yields "(预计16:30可完成)". A value lacking
                                // those parts throws, and the hint keeps its previous text.
                                String[] strings = bean.resultData.serEstimateTime.split(" ")[1].split(":");
                                tvStateInfo.setText("(预计" + strings[0] + ":" + strings[1] + "可完成)");
                            } catch (Exception e) {

                            }
                        }
                        break;
                    case 4:
                        // 待支付
                        tvStateInfo.setVisibility(View.VISIBLE);
                        llWcTime.setVisibility(View.VISIBLE);
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvState.setText("待支付");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_payment);//待支付
                        tvStateInfo.setText("等待车主付款");
                        // Only settleType "1" shows the classic settlement block and sets the
                        // button to "去支付". For "2", the button keeps the text it already has.
                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                // 有图片
                                Glide.with(this).load(bean.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                            }
                            buPay.setText("去支付");
                        }

                        break;
                    case 5:
                        // 待评价
                        tvStateInfo.setVisibility(View.VISIBLE);
                        llWcTime.setVisibility(View.VISIBLE);
                        ll_buttom.setVisibility(View.VISIBLE);
                        tvState.setText("待评价");
                        // The label is set before the settleType check, so both settlement types
                        // go to the rating branch of onClick.
                        buPay.setText("去评价");

                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_evaluation);//待评价
                        tvStateInfo.setText("车主已付款等待评价");
                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            // The discount shown is amount minus payAmount. For example, 200 and
                            // 150.5 give "￥49.50". Both values must parse as numbers, or the
                            // exception ends the callback here.
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                // 有图片
                                Glide.with(this).load(bean.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                            }
                        }
                        break;
                    case 6:
                        // 已完成
                        ll_buttom.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("已完成");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_completed);//已完成

                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                // 有图片
                                Glide.with(this).load(bean.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                            }
                        }
                        // ratingScore maps "1" or "1.0" to 不满意 and "2" or "2.0" to 满意. Any other
                        // value, null included, maps to 非常满意.
                        ll_fw_pj.setVisibility(View.VISIBLE);
                        // 获取展示评价的内容
                        if ("1".equals(bean.resultData.ratingScore) || "1.0".equals(bean.resultData.ratingScore)) {
                            tv_pj.setText("不满意");//评价
                        } else if ("2".equals(bean.resultData.ratingScore) || "2.0".equals(bean.resultData.ratingScore)) {
                            tv_pj.setText("满意");
                        } else {
                            tv_pj.setText("非常满意");
                        }
                        break;
                    case 7:
                        // 已预约
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        try {
                            // Stops the shared location client only when it is tracking this same
                            // order; the navigation menu entry calls startLocation with this
                            // order's id. The same expiry check as in state 1 then follows.
                            if (orderId.equals(GetLocationCarTimeUtils.getInstance(V1BespokeDetalActivity.this).id) && GetLocationCarTimeUtils.getInstance(V1BespokeDetalActivity.this).mlocationClient != null) {
                                GetLocationCarTimeUtils.getInstance(V1BespokeDetalActivity.this).mlocationClient.stopLocation();
                            }
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;    //预约时间
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > date1.getTime()) {
                                tvState.setText("已失效");
                                llWcTime.setVisibility(View.GONE);
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);    //已失效
                            } else {
                                tvState.setText("已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);//已预约
                            }
                        } catch (Exception e) {
                            tvState.setText("已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);//已预约
                        }
                        break;
                    case 8:
                        //已取消
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                        tvState.setText("已取消");
                        break;
                    case 9:
                        // 无效订单
                        ll_buttom.setVisibility(View.GONE);
                        tvStateInfo.setVisibility(View.GONE);
                        tvState.setText("已失效");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                        break;
                    case 10:
                        // 待审核
                        ll_buttom.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);//待审核
                        break;
                    case 11:
                        // 待审核
                        ll_buttom.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);//待审核
                        break;
                    case 12:
                        // 现金支付待审核
                        ll_buttom.setVisibility(View.GONE);
                        llWcTime.setVisibility(View.VISIBLE);
                        tvState.setText("现金支付待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);//现金支付待审核
                        // For settleType "1", state 12 draws the same settlement block as states 5
                        // and 6.
                        if ("1".equals(settleType)) {
                            llJsInfo.setVisibility(View.VISIBLE);
                            ll_new_pay_temp.setVisibility(View.GONE);
                            llPayOkInfo.setVisibility(View.VISIBLE);
                            tvSfJe.setText("￥" + bean.resultData.payAmount);
                            tvYhJe.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
                            if (!TextUtils.isEmpty(bean.resultData.orderPic)) {
                                // 有图片
                                Glide.with(this).load(bean.resultData.orderPic).thumbnail(0.2f).into(ivJes);
                            }
                        }
                        break;

                }

                //公共部分
                tvOrderNumber.setText(bean.resultData.id);         //订单编号
                // Everything from here on runs for every state, after the switch has drawn the
                // state-specific parts.
                tvOrderDate.setText(bean.resultData.createTime);   //开单日期
                tvFwType.setText(bean.resultData.serviceTypeName);  //服务类型
                tvYyTime.setText(bean.resultData.appointmentTime);   // 预约时间
                tvWcsj.setText(bean.resultData.serEndTime);         //完成时间
                tvFwGw.setText(bean.resultData.saName);             //服务顾问
                tvXsLc.setText(bean.resultData.carMileage + "KM");  //行驶里程
                // 判断备注
                pics = bean.resultData.remarkImgs;
                // The remark block is hidden only when both pictures and text are empty. Otherwise
                // each half hides itself when its own part is empty.
                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(bean.resultData.remark)) {
                    rlBz.setVisibility(View.GONE);
                } else {
                    rlBz.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics)) {
                        llPicInfo.setVisibility(View.GONE);
                    } else {
                        // showPicList adds the images once per screen instance, even though this
                        // line runs on every reply.
                        showPicList();
                    }
                    if (TextUtils.isEmpty(bean.resultData.remark)) {
                        llTextInfo.setVisibility(View.GONE);
                    } else {
                        tvOrderBz.setText(bean.resultData.remark);
                    }
                }
                // settleType "1" in states 4, 5, 6, 10, 11 or 12 fills the classic breakdown. Here
                // state is compared as text, unlike the integer switch above. States 10 and 11 get
                // the breakdown only here, because their cases above leave the settlement layout
                // alone.
                if ("1".equals(settleType) && (bean.resultData.state.equals("4") || bean.resultData.state.equals("5") || bean.resultData.state.equals("6") ||
                        bean.resultData.state.equals("10") || bean.resultData.state.equals("11") || bean.resultData.state.equals("12"))) {
                    llJsInfo.setVisibility(View.VISIBLE);
                    ll_new_pay_temp.setVisibility(View.GONE);

                    // 结算金额
                    if ("5".equals(bean.resultData.state) || "6".equals(bean.resultData.state)) {
                        // 待评价和已完成
                        if ((int) Double.parseDouble(bean.resultData.amount) > 0) {
                            // The (int) cast drops the fraction. An amount below 1, such as 0.8,
                            // is not written and the view keeps its earlier text, while 35.5
                            // prints "￥35.50". The else branch applies the same rule.
                            tvJsje.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount)));
                        }
                    } else {
                        if ((int) Double.parseDouble(bean.resultData.amount) > 0) {
                            tvJsje.setText("￥" + df.format(Double.parseDouble(bean.resultData.amount)));
                        }
                    }
                    // The three fees are shown as received, without DecimalFormat.
                    tvGsf.setText("￥" + bean.resultData.hourCost);
                    tvClf.setText("￥" + bean.resultData.materialCost);
                    tvOtherF.setText("￥" + bean.resultData.otherCost);
                    // 卡卷使用情况
                    llClCardContent.removeAllViews();
                    llGsCardContent.removeAllViews();
                    llOtherCardContent.removeAllViews();
                    List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
                    if (redPackerList != null) {
                        // 有卡券
                        double temp = 0;
                        // temp sums every coupon amount plus the hour discount. zkRed sums only
                        // coupons whose serviceChargeTypeId is "1"; these are taken off hourCost
                        // before the discount is applied.
                        double zkRed = 0;
                        for (int i = 0; i < redPackerList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                            View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            tv_card_name.setText(redPackerListBean.name);
                            tv_card_money.setText("-￥" + redPackerListBean.amount);
                            temp += Double.parseDouble(redPackerListBean.amount);

                            // serviceChargeTypeId picks the fee row: "1" is the hour fee, "2" is
                            // material and "3" is other. Any other value builds a row that is
                            // added nowhere, though its amount still counts in temp.
                            if ("1".equals(redPackerListBean.serviceChargeTypeId)) {
                                // 工时费
                                llGsCardContent.addView(inflate);
                                zkRed += Double.parseDouble(redPackerListBean.amount);
                            } else if ("2".equals(redPackerListBean.serviceChargeTypeId)) {
                                // 材料费
                                llClCardContent.addView(inflate);
                            } else if ("3".equals(redPackerListBean.serviceChargeTypeId)) {
                                // 其他
                                llOtherCardContent.addView(inflate);
                            }
                        }
                        // Stored cards are listed only inside this branch, so they appear only
                        // when redPackerList is non-null. Each one goes under the material fee and
                        // shows its marketPrice.
                        List<MyOrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
                        if (storeList != null) {
                            // 有储卡
                            for (int i = 0; i < storeList.size(); i++) {
                                // Inside this loop the local named bean hides the field. The field
                                // is used again once the loop ends.
                                MyOrderInfoBean.ResultDataBean.StoreListBean bean = storeList.get(i);
                                View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_slectcard_info, null);
                                TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                                TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                                tv_card_name.setText(storeList.get(i).name);
                                tv_card_money.setText("-￥" + storeList.get(i).marketPrice);
                                llClCardContent.addView(inflate);
                            }

                        }
                        // 折扣卡
                        if (!TextUtils.isEmpty(bean.resultData.payDiscount)
                                && !"0".equals(bean.resultData.payDiscount)
                                && !"0.00".equals(bean.resultData.payDiscount)) {
                            // 有折扣卡
                            double zk = Double.parseDouble(bean.resultData.hourCost) - zkRed;
                            // The hour-discount row is built only when payDiscount is non-empty
                            // and is not "0" or "0.00".
                            View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            // The discount applies to hourCost minus the hour coupons. For
                            // example, hourCost 100 and zkRed 20 give zk 80, and payDiscount "8.5"
                            // gives 80 - 8.5/10*80 = 12, shown as "8.5折(-￥12.00)". When zk is zero
                            // or below, the row shows "-￥0".
                            if (zk <= 0 || zk <= 0) {
                                tv_card_name.setText("工时折扣");
                                tv_card_money.setText("-￥0");
                            } else {
                                tv_card_name.setText("工时折扣");
                                tv_card_money.setText(bean.resultData.payDiscount + "折(-￥" + df.format(zk - Double.parseDouble(bean.resultData.payDiscount) / 10 * zk) + ")");
                                // The same discount, 12 in the example, is added to temp.
                                temp += zk - Double.parseDouble(bean.resultData.payDiscount) / 10 * zk;
                            }
                            llGsCardContent.addView(inflate);
                        }
                    }

                } else if ("2".equals(settleType) && (bean.resultData.state.equals("4") || bean.resultData.state.equals("5") || bean.resultData.state.equals("6") ||
                        bean.resultData.state.equals("10") || bean.resultData.state.equals("11") || bean.resultData.state.equals("12"))) {

                    // 获取支付的类型
                    if (!TextUtils.isEmpty(bean.resultData.payType)) {
                        // Maps payType codes to labels. An unrecognised code still shows the row,
                        // with the label left unchanged.
                        ll_pay_type.setVisibility(View.VISIBLE);
                        if ("cash".equals(bean.resultData.payType)) {
                            tv_pay_type.setText("现金");

                        } else if ("alipay".equals(bean.resultData.payType)) {
                            tv_pay_type.setText("支付宝");

                        } else if ("wx".equals(bean.resultData.payType)) {
                            tv_pay_type.setText("微信");

                        } else if ("integral".equals(bean.resultData.payType)) {
                            tv_pay_type.setText("积分");

                        } else if ("balance".equals(bean.resultData.payType)) {
                            tv_pay_type.setText("余额");
                        }
                    }

                    // settleType "2" swaps the classic breakdown for the new template layout.
                    llJsInfo.setVisibility(View.GONE);
                    ll_new_pay_temp.setVisibility(View.VISIBLE);

                    // Overwrites the status hint written in the switch with the amount paid. For
                    // example, in state 4 "等待车主付款" becomes "￥150" when payAmount is "150".
                    tvStateInfo.setText("￥" + bean.resultData.payAmount);
                    tv_ok_js_money_new.setText("￥" + bean.resultData.amount);

                    // 优惠券
                    ll_yhq_ok.removeAllViews();
                    // Both lists are emptied first, for the same reload reason as in the classic
                    // block.
                    ll_ck_ok.removeAllViews();

                    List<MyOrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
                    // Here an empty list counts as absent, whereas the classic block checks only
                    // for null. Coupon amounts are shown without a minus sign.
                    if (redPackerList != null && redPackerList.size() > 0) {
                        // 有卡券
                        tv_news_yhj_temp.setVisibility(View.VISIBLE);
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                        for (int i = 0; i < redPackerList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                            View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            tv_card_name.setText(redPackerListBean.name);
                            tv_card_money.setText("￥" + redPackerListBean.amount);
                            ll_yhq_ok.addView(inflate);
                        }

                    } else {
                        tv_news_yhj_temp.setVisibility(View.GONE);
                    }

                    List<MyOrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
                    if (storeList != null && storeList.size() > 0) {
                        // 有储卡
                        tv_new_ck_temp.setVisibility(View.VISIBLE);
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                        for (int i = 0; i < storeList.size(); i++) {
                            MyOrderInfoBean.ResultDataBean.StoreListBean storeListBean = storeList.get(i);
                            View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_slectcard_info, null);
                            TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                            TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                            tv_card_name.setText(storeListBean.name);
                            // A stored card is listed at its marketPrice.
                            tv_card_money.setText("￥" + storeListBean.marketPrice);
                            ll_ck_ok.addView(inflate);
                        }

                    } else {
                        tv_new_ck_temp.setVisibility(View.GONE);
                    }

                    // This decides the combined heading last: visible when either list had entries
                    // and hidden otherwise, overriding the settings made inside each branch.
                    if ((storeList != null && storeList.size() > 0) || (redPackerList != null && redPackerList.size() > 0)) {
                        // 至少一个分组有数据
                        ll_zk_new_temp.setVisibility(View.VISIBLE);
                    } else {
                        ll_zk_new_temp.setVisibility(View.GONE);
                    }


                }

                //车牌号
                tvCarInfo.setText(bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");

                // Runs for every state and both settlement types.
                if (!TextUtils.isEmpty(bean.resultData.payDiscount)
                        && !"0".equals(bean.resultData.payDiscount)
                        && !"0.00".equals(bean.resultData.payDiscount)) {
                    // 有折扣
                    tv_gs_zk.setVisibility(View.VISIBLE);
                    try {
                        // Keeps one character after the first dot. For example, "8.50" has the dot
                        // at index 1, so substring(0, 3) is "8.5", shown as "工时8.5折". A value too
                        // short for that substring, such as "8.", throws and the text stays as it
                        // was.
                        tv_gs_zk.setText("工时" + bean.resultData.payDiscount.substring(0, bean.resultData.payDiscount.indexOf(".", 0) + 2) + "折");
                    } catch (Exception e) {
                    }

                }

            } else if (in instanceof UgetConfig) {
                // The config reply is only stored; nothing is redrawn.
                configBean = (UgetConfig) in;

            }
        }
    }

    // 展示备注图片
    private void showPicList() {
        // Returns early once images have been added or when there are none, so repeated replies do
        // not duplicate thumbnails.
        if (isPicShow || TextUtils.isEmpty(pics)) {
            return;
        }
        // Each comma-separated address becomes one thumbnail in order; for example, "a,b" yields
        // two.
        String[] split1 = pics.split(",");
        for (int i = 0; i < split1.length; i++) {
            final View inflate = View.inflate(V1BespokeDetalActivity.this, R.layout.item_img_small, null);
            // 将创建的布局进行相关设置然后填充数据最终添加到父布局内
            ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
            // Picasso's fit() waits for the ImageView to be measured, then scales the image to
            // that size. The load runs asynchronously.
            Picasso.with(V1BespokeDetalActivity.this).load(split1[i]).fit().into(iv1);
            llPic.addView(inflate);
        }
        // 图片项点击
        llPic.setOnClickListener(new View.OnClickListener() {
            // A tap anywhere on llPic opens the viewer with all addresses, not just the tapped
            // image.
            @Override
            public void onClick(View v) {
                arguments.put("pics", pics);
                Intent intent = new Intent(V1BespokeDetalActivity.this, PhotoTouchActivity.class);
                startActivity(intent);
            }
        });
        isPicShow = true;
    }


    /**
     * Builds a new popup on every tap, anchored under ivMenu. Item positions follow the order in
     * which items are added: 0 is navigation, 1 calls the consultant and 2 calls the shop.
     */
    private void showMenu() {
        TopRightMenu mTopRightMenu = new TopRightMenu(this);

        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "导航"));
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "联系顾问"));
        menuItems.add(new MenuItem(R.mipmap.ic_launcher, "联系商户"));

        mTopRightMenu
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .showIcon(false)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        if (position == 0) {
                            // 路线规划
                            if (!TextUtils.isEmpty(shopCoordinate) && bean != null && bean.resultData != null) {
                                // Navigation needs a loaded bean and a shop coordinate. It passes
                                // the order id, state and appointment time to the shared
                                // GetLocationCarTimeUtils instance, whose location client state 7
                                // later stops for this order.
                                GetLocationCarTimeUtils.getInstance(V1BespokeDetalActivity.this).startLocation(shopCoordinate, bean.resultData.id, bean.resultData.state, bean.resultData.appointmentTime);
                            } else {
                                ToastUtils.showToast("未获取到导航数据");
                            }
                        } else if (position == 1) {
                            // 联系顾问
                            if (TextUtils.isEmpty(consultantMobile)) {
                                ToastUtils.showToast("未获取到服务顾问电话信息");
                            } else {
                                // Both call entries go through the confirmation dialog in call
                                // rather than straight to the dialer.
                                call(consultantMobile);
                            }
                        } else if (position == 2) {
                            // 联系商户
                            if (TextUtils.isEmpty(shopPhone)) {
                                ToastUtils.showToast("未获取到店铺电话信息");
                            } else {
                                call(shopPhone);
                            }
                        }
                    }
                }).showAsDropDown(ivMenu, -252, 12);
    }

    /**
     * Shows a confirmation dialog for the given number; it is used for both the consultant and the
     * shop.
     */
    private void call(final String shopPhone) {
        // The dialog is stored before either button can be pressed, because clicks are handled on
        // the main thread only after this method returns. The listeners therefore always find
        // alertDialog set.
        alertDialog = DialogUtils.showCallDiaLog(V1BespokeDetalActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                alertDialog.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly and needs the phone-call permission. A failure to
                // start it is caught, so the dialog still closes.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopPhone));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
                alertDialog.cancel();
            }
        }, shopPhone);
    }


}
