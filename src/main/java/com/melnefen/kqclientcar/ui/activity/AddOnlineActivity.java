/*
 * Screen for sending a roadside rescue request. It fills the name and phone from the logged-in
 * user, fills car model and number from the first car in the user's car list, reads a service
 * phone from the shop info, and fills the address from a one-shot AMap location fix. Pictures from
 * the gallery or a recorded video collect in selectMedia. On submit they are uploaded on a
 * background thread, and the result comes back through handler, which then calls
 * addRoadFormServer. Every server reply arrives in RequestData, which branches on the bean type.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AddRoadSideBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetMyShopInfoBean;
import com.melnefen.kqclientcar.bean.GetUserCarListBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.DialogUtils;
import com.melnefen.kqclientcar.utils.ImageUpload;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.utils.WeiboDialogUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.mvideo.record.RecMainAct;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yixia.camera.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

/**
 * 发布救援的界面
 */
public class AddOnlineActivity extends BaseActivity implements HttpManager.Requester, AMapLocationListener {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.iv_location)
    ImageView iv_location;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    EditText etAddress;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.et_car_type)
    EditText et_car_type;
    @Bind(R.id.et_car_number)
    EditText et_car_number;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.bu_sub)
    Button buSub;
    @Bind(R.id.ll_ok)
    View ll_ok;
    /**
     * Grid of the chosen media plus an add slot; taps on it come back through
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;
    public PopupWindow picPop;
    /**
     * Upload result string sent as remarkImgs; it stays empty when nothing was uploaded.
     */
    public String picPath = "";
    Dialog alertDialog;
    /**
     * Created only in upImagesFromServer; it is closed on a validation failure, a failed reply or
     * a successful submit.
     */
    Dialog loadingDialog;
    /**
     * Created during activity construction, so it runs on the main thread. ImageUpload posts here
     * from the worker thread, with arg1 == 1 meaning success and obj holding the path string.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                picPath = (String) msg.obj;
                addRoadFormServer();
            } else {
                WeiboDialogUtils.closeDialog(loadingDialog);
                ToastUtils.showToast("上传失败");
                addRoadFormServer();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_add_online;
    }

    @Override
    public void initView() {
        tvTitle.setText("在线救援");
        // Four columns, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // Five items, the same limit as setMaxSelectNum(5) in the picker config.
        adapter.setSelectMax(5);
        recycler.setAdapter(adapter);
        // Reads the logged-in user from App, so a user must be set before this screen opens.
        tvName.setText(App.instance.user.resultData.realName);
        tvPhone.setText(App.instance.user.resultData.loginName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When the shared arguments map holds an address, it and its coordinate replace the
        // located ones. The map is cleared afterwards, so the same values are not applied again on
        // a later onStart.
        if (!TextUtils.isEmpty(arguments.get("address"))) {
            etAddress.setText(arguments.get("address"));
            coordinate = arguments.get("coordinate");
        }
        arguments.clear();

        // A recording left by RecMainAct is picked up on return. It is copied to a new file under
        // VIDEO_COPY_PATH and added as a type 2 media item with thump as its preview, and the
        // static fields of RecMainAct are reset so the same video is added only once.
        if (selectMedia != null && !TextUtils.isEmpty(RecMainAct.thump)) {

            File f = new File(App.VIDEO_COPY_PATH);
            if (!f.exists())
                f.mkdirs();

            String path = App.VIDEO_COPY_PATH + SystemClock.currentThreadTimeMillis() + ".mp4";
            FileUtils.fileCopy(RecMainAct.path, path);
            LocalMedia localMedia = new LocalMedia();
            localMedia.path = path;
            localMedia.compressPath = RecMainAct.thump;
            localMedia.duration = RecMainAct.duration;
            localMedia.type = 2;
            selectMedia.add(localMedia);
            adapter.setList(selectMedia);
            adapter.notifyDataSetChanged();
            RecMainAct.thump = "";
            RecMainAct.path = "";
            RecMainAct.duration = 0;
        }

    }

    /**
     * The reply lands in RequestData, which copies the first car's model and number into the form.
     */
    private void getUserCarListFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.rescue-service.example:9090//usercar/getUserCarList");
        HttpManager.post(map, GetUserCarListBean.class, this);
    }

    private void getShopInfoFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " https://api.rescue-service.example:9090//shop/getShopInfo");
        HttpManager.post(map, GetMyShopInfoBean.class, this);
    }

    @Override
    public void initData() {
        // The three requests run independently, and their replies may arrive in any order, because
        // each is handled by its own branch.
        getUserCarListFormServer();
        getShopInfoFormServer();
        startLocation();
    }

    AMapLocationClient mlocationClient;

    private void startLocation() {
        mlocationClient = new AMapLocationClient(App.instance);
        AMapLocationClientOption mLocationOption = null;
        //初始化client
        mlocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
// 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 60000 ms is one minute between fixes. onLocationChanged stops the client after the first
        // good fix, so the interval matters only while fixes keep failing.
        mLocationOption.setInterval(60000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void initListenner() {
    }

    /**
     * Latitude and longitude joined by a comma, for example 30.5 and 114.3 give "30.5,114.3"; it
     * stays empty if neither a fix nor arguments supplied one.
     */
    String coordinate = "";

    @OnClick({R.id.ib_close, R.id.iv_call, R.id.iv_location,
            R.id.bu_sub, R.id.ib_close1, R.id.bu_postion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_call:
                // phone comes from the shop info reply and is empty until that reply arrives.
                alertDialog = DialogUtils.showCallDiaLog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent myIntentDial = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + phone));
                        // ACTION_CALL can throw, for example without call permission; the
                        // exception is ignored and the dialog still closes.
                        try {
                            startActivity(myIntentDial);
                        } catch (Exception e) {
                        }
                        alertDialog.cancel();
                    }
                }, phone);
                break;
            case R.id.iv_location:
                startActivity(new Intent(this, MapLocationActivity.class));
                break;
            case R.id.bu_sub:
                // With media selected, the upload runs first and handler submits afterwards;
                // otherwise the form is submitted at once with picPath unchanged.
                if (selectMedia.size() > 0) {
                    upImagesFromServer();
                } else
                    addRoadFormServer();
                break;
            case R.id.ib_close1:
            case R.id.bu_postion:
                finish();
                break;
        }
    }

    private void upImagesFromServer() {
        loadingDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中");
        // The paths are copied into a separate list before the thread starts, so the worker never
        // reads selectMedia itself.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            list.add(selectMedia.get(i).getPath());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The upload runs off the main thread, and its outcome reaches handler as a
                // Message.
                new ImageUpload().uploadFiles(ServerConstants.UPLOAD_FILE, list, handler);
            }
        }).start();
    }

    private void addRoadFormServer() {
        // Disabled to block repeat submits; it is enabled again here when a check fails, or in
        // RequestData when any reply comes back.
        buSub.setEnabled(false);
        // Checks run in the order car model, car number, address, and the first empty one shows
        // its toast and stops; the remark and pictures are optional.
        if (TextUtils.isEmpty(et_car_type.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入车型");

        } else if (TextUtils.isEmpty(et_car_number.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入车牌号");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            buSub.setEnabled(true);
            WeiboDialogUtils.closeDialog(loadingDialog);
            ToastUtils.showToast("请输入救援地址");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("url", " https://api.rescue-service.example:9090//roadSide/addRoadSide");
            map.put("address", etAddress.getText().toString());
            map.put("coordinate", coordinate);
            map.put("remark", etInput.getText().toString());
            map.put("remarkImgs", picPath);
            map.put("carModel", et_car_type.getText().toString());
            map.put("carNumber", et_car_number.getText().toString());
            HttpManager.post(map, AddRoadSideBean.class, this);
            // The analytics event is logged when the request is sent, not when it succeeds.
            MobclickAgent.onEvent(this, "，救援功能发起");
        }
    }

    // 已选择的图片和视频
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * 图片点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // Type 0 opens the chooser popup, and type 1 removes the item at position from
            // selectMedia.
            switch (type) {
                case 0:                 // 打开图片选择
                    shopSlectHeadpicPop();
                    break;
                case 1:                 // 删除图片
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };

    // 图片选择结果回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's result replaces the whole list. Because the current list was passed in
            // through setSelectMedia, earlier items, including a recorded video, are offered there
            // as already selected.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 图片 本地和拍照的选择的pop
     */
    private void shopSlectHeadpicPop() {
        // The popup and its listeners are built on the first call only; later calls just dim the
        // window and show it again.
        if (picPop == null) {
            View view = View.inflate(this, R.layout.dialog_select_pic, null);
            TextView tv_xc = (TextView) view.findViewById(R.id.tv_xc);
            TextView tv_cama = (TextView) view.findViewById(R.id.tv_cama);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            tv_cama.setText("视频");
            //从相册选取图片
            tv_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);
                    config.setCopyMode(0);
                    config.setCompress(false);
                    config.setEnablePixelCompress(true);
                    config.setEnableQualityCompress(true);
                    // At most five items, the same limit the adapter uses; cropping is off, and
                    // the current selection is passed in.
                    config.setMaxSelectNum(5);
                    config.setSelectMode(1);
                    config.setShowCamera(true);
                    config.setEnablePreview(true);
                    config.setEnableCrop(false);
                    config.setPreviewVideo(false);
                    config.setRecordVideoDefinition(1);
                    config.setRecordVideoSecond(60);
                    config.setCropW(0);
                    config.setCropH(0);
                    config.setCheckNumMode(true);
                    config.setCompressQuality(100);
                    config.setImageSpanCount(4);
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(2);
                    config.setCompressW(0);
                    config.setCompressH(0);
                    config.setThemeStyle(ContextCompat.getColor(AddOnlineActivity.this, R.color.blue));
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(AddOnlineActivity.this, resultCallback);
                    picPop.dismiss();
                }
            });
            // 录制视频
            tv_cama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(AddOnlineActivity.this, RecMainAct.class));
                    picPop.dismiss();
                }
            });
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picPop.dismiss();
                }
            });
            // Created without focus, which is then enabled below so its text views can receive
            // taps.
            picPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

            // 设置点击窗口外边窗口消失
            picPop.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            picPop.setFocusable(true);
            // 设置弹出窗体的动画效果
            picPop.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Dismissing the popup restores the full opacity set back to 0.6 just before it is
            // shown.
            picPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            backgroundAlpha(0.6f);
            picPop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.6f);
            picPop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, dimming everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    String phone = "";

    @Override
    public void RequestData(BaseBean in) {
        // Re-enabled for every reply, including the car list and shop info replies.
        buSub.setEnabled(true);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof AddRoadSideBean) {
                if (loadingDialog != null)
                    loadingDialog.cancel();
                // Success shows the ll_ok panel, whose ib_close1 and bu_postion both finish the
                // activity.
                ll_ok.setVisibility(View.VISIBLE);
            } else if (in instanceof GetUserCarListBean) {
                GetUserCarListBean bean = (GetUserCarListBean) in;
                // Only the first car is used; a null or empty list leaves the fields as the user
                // typed them.
                if (bean.resultData != null && bean.resultData.size() > 0) {
                    et_car_type.setText(bean.resultData.get(0).carModel);
                    et_car_number.setText(bean.resultData.get(0).carNumber);
                }
            } else if (in instanceof GetMyShopInfoBean) {
                GetMyShopInfoBean bean = (GetMyShopInfoBean) in;
                phone = bean.resultData.roadsideServicePhone;
            }
        } else {
            // A failed reply of any type only closes the loading dialog, with no message to the
            // user.
            WeiboDialogUtils.closeDialog(loadingDialog);
        }
    }

    /**
     * mlocationClient is created in startLocation, so this expects initData to have run.
     */
    @Override
    protected void onDestroy() {
        //销毁定位客户端，同时销毁本地定位服务。
        mlocationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a good fix. The client is stopped at once, so later fixes cannot
            // overwrite an address the user edited or picked on the map.
            if (aMapLocation.getErrorCode() == 0) {
                mlocationClient.stopLocation();
                etAddress.setText(aMapLocation.getAddress());
                coordinate = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
            } else {
                //定位失败
                etAddress.setHint("定位失败");
                ToastUtils.showToast("获取定位信息失败，请稍后再试");
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
