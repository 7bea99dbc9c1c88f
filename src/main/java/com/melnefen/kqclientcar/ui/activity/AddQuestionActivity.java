/*
 * Lets the user write and publish a question with optional images or a recorded video, an
 * anonymity switch and an optional integral reward. Publishing first uploads any selected media on
 * a background thread. The upload result comes back through the main-thread handler, which stores
 * the returned path and then builds and posts the request. The reply arrives in RequestData, which
 * closes the loading dialog, re-enables the publish button and, on success, opens the answers
 * screen. The media list is shared by the picker callback, the grid adapter, the remove action and
 * onStart, which appends a just-recorded video.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.app.ServerConstants;
import com.melnefen.kqclientcar.bean.AddAskBean;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.ImageUpload;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.utils.WeiboDialogUtils;
import com.melnefen.kqclientcar.view.ShSwitchView;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.mvideo.record.RecMainAct;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yixia.camera.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pictureselector.adapter.GridImageAdapter;
import pictureselector.util.FullyGridLayoutManager;

public class AddQuestionActivity extends BaseActivity implements HttpManager.Requester {

    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_tw_)
    EditText etTw;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.cb_lm_tw)
    ShSwitchView cbLmTw;
    @Bind(R.id.bu_fb)
    Button buFb;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_my_inteal)
    TextView tv_my_inteal;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Grid of the selected media; its add tile and delete actions call back into
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;
    /**
     * Created on first use by shopSlectHeadpicPop and reused afterwards.
     */
    public PopupWindow picPop;
    @Override
    public int getResID() {
        return R.layout.activity_question;
    }

    @Override
    public void initView() {
        tvTitle.setText("发起提问");
        // Shows the user's remaining integral so a reward can be chosen against it; a logged-in
        // user must already be loaded in App.
        tv_my_inteal.setText("(剩余:" + App.instance.user.resultData.integral + ")");
        // Four columns and at most five items, matching the picker's maximum selection of 5.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(5);//选择图片最大5张
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
        etTw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputed from the full text after each edit, e.g. 12 characters gives
                // "12/200".
                tvNum.setText(etTw.getText().toString().length() + "/200");
            }
        });
    }

    @OnClick({R.id.ib_close, R.id.bu_fb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_fb://发布
                // The dialog is opened before either path. It is closed by the handler on upload
                // failure, by addQuestionFormServer on early returns, or by RequestData when the
                // reply arrives.
                ladingDialog = WeiboDialogUtils.createLoadingDialog(this, "处理中");
                // With any media selected, the upload runs first and the question is posted from
                // the handler; otherwise it is posted at once with picPath as it stands.
                if (selectMedia.size() > 0) {
                    upImagesFromServer();
                } else {
                    addQuestionFormServer();
                }
                break;
        }
    }

    /**
     * Loading dialog shared across the publish flow, from the click to the server reply.
     */
    Dialog ladingDialog;
    /**
     * Path string returned by the upload and sent as pic; stays empty until an upload succeeds.
     */
    public String picPath = "";
    private void upImagesFromServer() {
        // Paths are copied on the main thread so the worker does not read selectMedia while the
        // picker or the remove action may replace or change it.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < selectMedia.size(); i++) {
            list.add(selectMedia.get(i).getPath());
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUpload imageUpload = new ImageUpload();
                imageUpload.uploadFiles(ServerConstants.UPLOAD_FILE, list, handler);
            }
        }).start();
    }

    /**
     * Created on the main thread with the default constructor, so it is bound to the main looper
     * and handleMessage may touch views. An arg1 of 1 is treated as success with the path string
     * in obj; any other value is treated as failure.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                picPath = (String) msg.obj;
                addQuestionFormServer();
            } else {
                WeiboDialogUtils.closeDialog(ladingDialog);
                ToastUtils.showToast("上传失败");
                addQuestionFormServer();
            }
            super.handleMessage(msg);
        }

        ;
    };

    private void addQuestionFormServer() {
        String content = etTw.getText().toString();
        // A question needs either text other than whitespace or an uploaded picture; e.g. "  "
        // with no pic is refused.
        if (TextUtils.isEmpty(content.trim()) && TextUtils.isEmpty(picPath)) {
            ToastUtils.showToast("内容不能为空");
            WeiboDialogUtils.closeDialog(ladingDialog);
            return;
        }
        int isAnonymity;
        // Anonymity is sent as 1 when the switch is on and 2 when it is off.
        if (cbLmTw.isOn()) {
            isAnonymity = 1;
        } else {
            isAnonymity = 2;
        }
        // Disabled before the request to block a second submission; RequestData and the
        // parse-failure branch turn it back on.
        buFb.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " https://api.service.example:9090//ask/addAsk");
        map.put("content", content);
        map.put("isAnonymity", isAnonymity + "");
        String input = et_input.getText().toString();
        // A reward that is not a plain integer or too large for an int is refused here. A value
        // of 0 or less is sent as no reward with an empty integral.
        int integral;
        try {
            integral = TextUtils.isEmpty(input) ? 0 : Integer.parseInt(input);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的悬赏积分");
            WeiboDialogUtils.closeDialog(ladingDialog);
            buFb.setEnabled(true);
            return;
        }
        // For example, input "50" sends isReward 1 and integral "50", while an empty field parses
        // to 0 and sends isReward 2.
        if (integral > 0) {
            map.put("isReward", "1");//是否悬赏:1是;2 否
            map.put("integral", input);//悬赏金额
        } else {
            map.put("isReward", "2");//是否悬赏:1是;2 否
            map.put("integral", "");//悬赏金额
        }

        // pic is the path from the last successful upload, or empty if none has succeeded.
        map.put("pic", picPath);
        // The reply is delivered to RequestData through the Requester interface this activity
        // implements.
        HttpManager.post(map, AddAskBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Runs for any reply, so the dialog and button are reset even when the server reports
        // failure.
        WeiboDialogUtils.closeDialog(ladingDialog);
        buFb.setEnabled(true);
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof AddAskBean) {
                ToastUtils.showToast("发布成功");
                Intent initent = new Intent(AddQuestionActivity.this, TechnicalAnswerActivity.class);
                startActivity(initent);
                finish();
            }
        }
    }

    /**
     * Picks up a video recorded in RecMainAct, read from its static path, thumbnail and duration
     * fields, and appends it to the media list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (selectMedia != null) {
            // A non-empty thumbnail marks a pending recording.
            if (!TextUtils.isEmpty(RecMainAct.thump)) {
                File file = new File(App.VIDEO_COPY_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The recording is copied into the app's video folder under a name built from the
                // thread's CPU time in milliseconds plus .mp4, and the copy is what gets uploaded.
                String copyPath = App.VIDEO_COPY_PATH + SystemClock.currentThreadTimeMillis()+".mp4";
                FileUtils.fileCopy(RecMainAct.path, copyPath);


                LocalMedia media = new LocalMedia();
                media.path = copyPath;
                media.compressPath = RecMainAct.thump;
                media.duration = RecMainAct.duration;
                // Type 2 marks the entry as a video, matching the picker's 1 for image and 2 for
                // video.
                media.type = 2;
                selectMedia.add(media);
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
                // Clearing the static fields keeps the same recording from being added again on
                // the next onStart.
                RecMainAct.thump = "";
                RecMainAct.path = "";
                RecMainAct.duration = 0;
            }
        }
    }

    /**
     * Selected media; replaced as a whole by the picker callback and changed in place by remove
     * and onStart.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                // Type 0 is the add tile and opens the source chooser; type 1 deletes the item at
                // position.
                case 0:
                    shopSlectHeadpicPop();
                    break;
                case 1:
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
            }
        }
    };


    /**
     * Builds the source chooser popup once and reuses it. Each showing dims the window to 0.6, and
     * the dismiss listener restores full opacity.
     */
    private void shopSlectHeadpicPop() {
        if (picPop == null) {
            View inflate = View.inflate(this, R.layout.dialog_select_pic, null);
            //从相册选取
            TextView tv_xc = (TextView) inflate.findViewById(R.id.tv_xc);
            TextView tv_cama = (TextView) inflate.findViewById(R.id.tv_cama);
            TextView tv_close = (TextView) inflate.findViewById(R.id.tv_close);
            tv_cama.setText("视频");
            tv_xc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FunctionConfig config = new FunctionConfig();
                    config.setType(1);  //图片1 视频2
                    config.setCopyMode(0);
                    // 是否压缩
                    config.setCompress(false);
                    config.setEnablePixelCompress(true); //是否启用像素压缩
                    config.setEnableQualityCompress(true); //是否启质量压缩
                    config.setMaxSelectNum(5);
                    config.setSelectMode(1); // 默认 多选 or 单选
                    config.setShowCamera(true);  // 是否显示拍照按钮 ture or false
                    config.setEnablePreview(true); // 是否打开预览选项
                    config.setEnableCrop(false); // 是否打开剪切选项
                    config.setPreviewVideo(false);  //是否预览视频(播放) mode or enablePreview设置为true
                    config.setRecordVideoDefinition(1);//视频高清
                    config.setRecordVideoSecond(60);//默认录制时间;
                    config.setCropW(0);  // 裁剪宽 If whith or height is 0 , it means no cut
                    config.setCropH(0);  // 裁剪高
                    config.setCheckNumMode(true);//是否显示数字勾选效果
                    config.setCompressQuality(100);  // 图片压缩质量:0-100
                    config.setImageSpanCount(4);  // 每行个数
                    // The current list is passed in as the selection, and the result replaces
                    // selectMedia in resultCallback.
                    config.setSelectMedia(selectMedia);
                    config.setCompressFlag(2);//手动压缩
                    config.setCompressW(0);
                    config.setCompressH(0);
                    config.setThemeStyle(ContextCompat.getColor(AddQuestionActivity.this, R.color.blue));
                    PictureConfig.init(config);
                    PictureConfig.getPictureConfig().openPhoto(AddQuestionActivity.this, resultCallback);
                    picPop.dismiss();
                }
            });
            //录制视频
            tv_cama.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The recording screen returns nothing directly; onStart collects its output
                    // when this screen is shown again.
                    startActivity(new Intent(AddQuestionActivity.this, RecMainAct.class));
                    picPop.dismiss();
                }
            });
            //取消选择
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    picPop.dismiss();
                }
            });

            picPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            picPop.setOutsideTouchable(true);
            picPop.setFocusable(true);
            picPop.setAnimationStyle(R.style.mypopwindow_anim_style);
            picPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            backgroundAlpha(0.6f);
            picPop.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM, 0, 0);
        } else {
            backgroundAlpha(0.6f);
            picPop.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置添加屏幕的背景透明度.
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole window, where 1.0 is opaque; 0.6 is used while the popup is
        // shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Replaces the list object, so later removes and the onStart video append act on the
            // list the picker returned.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
