/*
 * Runs a one-to-one chat screen on the JMessage IM SDK. It loads the conversation with the peer
 * named in arguments, draws each message in a ListView through an inline adapter, and sends text,
 * a picked image or a recorded voice clip. Every send path attaches a completion callback that
 * calls updateUi on status 0. Incoming MessageEvents also call updateUi, which rereads the whole
 * conversation on the UI thread and refreshes the list. initView must run before initData, because
 * loginName, read in initView, is the key for the conversation lookup. The player and
 * animationDrawable fields are shared by the row click handler, the completion listener and
 * onDestroy.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.utils.TimeUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;
import com.melnefen.kqclientcar.utils.sound.AudioRecoderUtils;
import com.melnefen.kqclientcar.utils.sound.PopupWindowFactory;
import com.melnefen.kqclientcar.utils.sound.SoundTimeUtils;

import imageselect.activity.FolderListActivity;
import imageselect.bean.ImageFolderBean;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sound)
    TextView sound;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.input)
    EditText input;
    @Bind(R.id.send)
    TextView send;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.fl_select_pic)
    FrameLayout fl_select_pic;
    @Bind(R.id.iv_camera)
    ImageView iv_camera;
    @Bind(R.id.iv_picture)
    ImageView iv_picture;
    @Bind(R.id.v_click)
    View v_click;
    @Bind(R.id.iv_sound)
    ImageView iv_sound;
    /**
     * loginName is the peer's user name and the key for every conversation and message call. pic
     * is the peer's avatar location, loaded by Picasso on received rows. All three start empty and
     * are filled in initView.
     */
    String loginName = "";
    String pic = "";
    String name = "";
    /**
     * Passed with loginName to every single-conversation call, so the peer is looked up under this
     * app key.
     */
    public static final String APP_KEY = "YOUR_JPUSH_APP_KEY";
    public static final String IS_UPLOAD = "is_upload";
    public static final String CREATE_GROUP_CUSTOM_KEY = "create_group_custom_key";
    public static final String DOWNLOAD_INFO = "download_info";
    public static final String IS_DOWNLOAD_PROGRESS_EXISTS = "is_download_progress_exists";
    public static final String DOWNLOAD_THUMBNAIL_IMAGE = "download_thumbnail_image";
    public static final String DOWNLOAD_ORIGIN_IMAGE = "download_origin_image";
    public static final String SET_DOWNLOAD_PROGRESS = "set_download_progress";
    public static final String CUSTOM_MESSAGE_STRING = "custom_message_string";

    public static final String LOGOUT_REASON = "logout_reason";
    public static final String CUSTOM_FROM_NAME = "custom_from_name";
    //聊天内容
    List<Message> list = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // The notification mode is set to 0 while this screen is open and put back to 1 in
        // onDestroy.
        JMessageClient.setNotificationMode(0);
        // Static flag read by MainActivity; the close button and onBackPressed clear it again.
        MainActivity.isChatActivity = true;
        // This title is replaced by the peer's name a few lines below.
        tvTitle.setText("即时聊天");
        loginName = arguments.get("loginName");
        pic = arguments.get("pic");
        name = arguments.get("name");
        tvTitle.setText(name);
        // The map is cleared after the three reads, so it is empty for the next put, such as the
        // "pics" entry set before PhotoTouchActivity opens.
        arguments.clear();
        // initSound also requests storage and microphone permission, and the hold-to-talk button
        // only works once both are granted.
        initSound();
    }

    @Override
    public void initData() {
        // If no conversation exists, list stays the empty ArrayList and the adapter shows no rows
        // until updateUi finds one.
        Conversation conversation = JMessageClient.getSingleConversation(loginName, APP_KEY);
        if (conversation != null) {
            List<Message> getAllMessage = conversation.getAllMessage();
            if (getAllMessage != null) {
                list = getAllMessage;
            }
        }
        // Registering makes the SDK deliver events to the onEvent overloads below; onDestroy
        // unregisters.
        JMessageClient.registerEventReceiver(this);
        // The adapter reads the list field on each call, so later reassignments only need
        // notifyDataSetChanged.
        listview.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly one of the picture button and the send button is visible: empty text
                // shows the picture button, and any text shows send.
                String etString = input.getText().toString();
                if (TextUtils.isEmpty(etString)) {
                    iv_pic.setVisibility(View.VISIBLE);
                    send.setVisibility(View.GONE);
                } else {
                    iv_pic.setVisibility(View.GONE);
                    send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the flag before the default back handling, as the close button does.
        MainActivity.isChatActivity = false;
        super.onBackPressed();
    }

    /**
     * One handler serves all six clickable views, and the switch picks the action by view id.
     */
    @OnClick({R.id.ib_close, R.id.iv_pic, R.id.send, R.id.iv_picture, R.id.v_click, R.id.iv_sound})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                MainActivity.isChatActivity = false;
                finish();
                break;
            case R.id.v_click:
                // iv_pic shows v_click together with the picture panel, so tapping v_click hides
                // both.
                fl_select_pic.setVisibility(View.GONE);
                v_click.setVisibility(View.GONE);
                break;
            case R.id.iv_sound:
                // Toggles the hold-to-talk button; StartListener hides it again after each
                // recording.
                if (sound.getVisibility() == View.GONE) {
                    sound.setVisibility(View.VISIBLE);
                } else {
                    sound.setVisibility(View.GONE);
                }
                break;
            case R.id.send://发送消息
                String textString = input.getText().toString();
                // Blank input sends nothing.
                if (!TextUtils.isEmpty(textString)) {
                    // A null message makes the method return before the input is cleared, so the
                    // typed text stays.
                    Message message = JMessageClient.createSingleTextMessage(loginName, APP_KEY, textString);
                    if (message == null) {
                        ToastUtils.showToast("发送失败");
                        return;
                    }
                    message.setOnSendCompleteCallback(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // Status 0 means the send succeeded; any other code only shows the
                            // failure toast.
                            if (i == 0) {
                                closeInput();
                                ToastUtils.showToast("发送成功" + s);
                                // The whole list is fetched again after each confirmed send rather
                                // than appending one item, so the list keeps the SDK's order. The
                                // callback may not run on the main thread, so the fetch and the
                                // redraw go through updateUi.
                                updateUi();
                            } else {
                                ToastUtils.showToast("发送失败");
                            }
                        }
                    });
                    // The input is cleared as soon as the message is handed to the SDK, without
                    // waiting for the result callback.
                    JMessageClient.sendMessage(message);
                    input.setText("");
                }
                break;
            case R.id.iv_pic:
                fl_select_pic.setVisibility(View.VISIBLE);
                v_click.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_picture:
                // The picture button uses request code 1, which onActivityResult handles.
                FolderListActivity.startFolderListActivity(this, 1, null, 9);
                break;
        }
    }


    //关闭键盘事件
    public void closeInput() {
        // The window token comes from the focused view, so a view must hold focus when this runs.
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger.isActive()) {
            //收起键盘
            inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Codes 1 and 2 follow the same path.
                case 1:
                case 2:
                    // The picker returns a serialized list of ImageFolderBean under "list", and
                    // only the first entry is sent even when more were picked.
                    List<ImageFolderBean> imagePathList = (List<ImageFolderBean>) data.getSerializableExtra("list");
                    if (imagePathList != null && imagePathList.size() > 0) {
                        Log.e("test", imagePathList.get(0).path);
                        try {
                            // createSingleImageMessage can throw FileNotFoundException; the catch
                            // below only prints it, so a missing file sends nothing and shows no
                            // toast.
                            Message message = JMessageClient.createSingleImageMessage(loginName, APP_KEY, new File(imagePathList.get(0).path));
                            if (message == null) {
                                ToastUtils.showToast("发送失败");
                                return;
                            }
                            message.setOnSendCompleteCallback(new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    if (i == 0) {
                                        ToastUtils.showToast("发送成功" + s);
                                        updateUi();
                                    } else {
                                        ToastUtils.showToast("发送失败");
                                    }
                                }
                            });
                            JMessageClient.sendMessage(message);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
    }

    //更新
    public void updateUi() {
        // Callbacks from JMessageClient may arrive off the main thread, and the adapter's list may
        // only be replaced and notified on the UI thread. With no conversation yet the list stays.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Conversation conversation = JMessageClient.getSingleConversation(loginName, APP_KEY);
                if (conversation != null) {
                    list = conversation.getAllMessage();
                }
                // notifyDataSetChanged makes the ListView call getCount and getView again against
                // the current list reference.
                adapter.notifyDataSetChanged();
            }
        });
    }

    //聊天适配器
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Reads the current list field, so a list replaced in updateUi takes effect on the
            // next notify.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getView builds rows straight from list by position, so this method and getItemId
            // return fixed values.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final Message mes = list.get(position);
            View inflate;
            // The direction enum's name picks the bubble: "send" uses the outgoing layout, and any
            // other direction uses the incoming one.
            if ("send".equals(mes.getDirect().name())) {
                inflate = View.inflate(ChatActivity.this, R.layout.item_chat_send, null);

            } else {
                inflate = View.inflate(ChatActivity.this, R.layout.item_chat_receive, null);
            }
            TextView content = (TextView) inflate.findViewById(R.id.content);
            TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            ImageView iv_content = (ImageView) inflate.findViewById(R.id.iv_content);
            TextView sound_content = (TextView) inflate.findViewById(R.id.sound_content);
            ImageView head = (ImageView) inflate.findViewById(R.id.head);
            final ImageView i_sound = (ImageView) inflate.findViewById(R.id.iv_sound);
            final LinearLayout ll_sound = (LinearLayout) inflate.findViewById(R.id.ll_sound);
            // Timestamps appear on rows 0, 4, 8 and so on; row 5, for example, keeps tv_time as
            // the layout defines it.
            if (position == 0) {
                tv_time.setVisibility(View.VISIBLE);
                long time = mes.getCreateTime();
                Date date = new Date(time);
                SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The create time in epoch milliseconds is formatted as yyyy-MM-dd HH:mm:ss and
                // passed to TimeUtils.getTimeElapse, whose result is shown.
                tv_time.setText(TimeUtils.getTimeElapse(from.format(date)));
            } else if (position % 4 == 0) {
                tv_time.setVisibility(View.VISIBLE);
                long time = mes.getCreateTime();
                Date date = new Date(time);
                SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                tv_time.setText(TimeUtils.getTimeElapse(from.format(date)));
            }
            if ("send".equals(mes.getDirect().name())) {
                // Outgoing rows load the logged-in user's avatar from App.instance, and incoming
                // rows load pic; an empty value leaves head with its layout image.
                if (!TextUtils.isEmpty(App.instance.user.resultData.avatar)) {
                    Picasso.with(ChatActivity.this).load(App.instance.user.resultData.avatar).into(head);
                }
            } else {
                if (!TextUtils.isEmpty(pic)) {
                    Picasso.with(ChatActivity.this).load(pic).into(head);
                }
            }
            // Text, image and voice rows each show one content view and hide the other two; other
            // content types keep the layout defaults.
            switch (mes.getContentType()) {
                case text://文字信息
                    iv_content.setVisibility(View.GONE);
                    ll_sound.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    TextContent textContent = (TextContent) mes.getContent();
                    String text = textContent.getText();
                    content.setText(text);
                    break;
                case image://图片信息
                    ll_sound.setVisibility(View.GONE);
                    iv_content.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                    ImageContent imgCt = (ImageContent) mes.getContent();
                    imgCt.getLocalPath();
                    //获取图片缩略图本地地址
                    final String smallPath = imgCt.getLocalThumbnailPath();
                    // The thumbnail file is decoded on the UI thread for each row as it is drawn.
                    iv_content.setImageBitmap(BitmapFactory.decodeFile(imgCt.getLocalThumbnailPath()));
                    iv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path goes to PhotoTouchActivity through the arguments map under
                            // "pics", not as an intent extra.
                            arguments.put("pics", smallPath);
                            Intent intent = new Intent(ChatActivity.this, PhotoTouchActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case voice://语音信息
                    final VoiceContent voiceContent = (VoiceContent) mes.getContent();
                    int duration = voiceContent.getDuration();
                    // The duration comes from the SDK, and 5, for example, displays as  5 ".
                    sound_content.setText(" " + duration + " \"");
                    ll_sound.setVisibility(View.VISIBLE);
                    iv_content.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    ll_sound.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only one clip plays at a time: the previous animation is reset to
                            // frame 2 and stopped, and the previous player is stopped and released
                            // before a new one starts.
                            if (animationDrawable != null) {
                                animationDrawable.selectDrawable(2);
                                animationDrawable.stop();
                            }
                            if (player != null) {
                                player.stop();
                                player.release();
                            }
                            // The animation matches the bubble side: start_sound for sent clips
                            // and start_sound_left for received ones.
                            if ("send".equals(mes.getDirect().name())) {
                                i_sound.setBackgroundResource(R.drawable.start_sound);
                            } else {
                                i_sound.setBackgroundResource(R.drawable.start_sound_left);
                            }
                            // The background is cast to AnimationDrawable, so both drawables must
                            // be animation lists.
                            animationDrawable = (AnimationDrawable)
                                    i_sound.getBackground();
                            animationDrawable.start();
                            // The animation runs until playSound's completion listener or the next
                            // voice click stops it.
                            playSound(voiceContent.getLocalPath());
                        }
                    });
                    break;
            }

            return inflate;
        }

    };

    public void onEvent(NotificationClickEvent event) {
        Message msg = event.getMessage();
        msg.getContent();
        msg.getContentType();
    }

    //最新消息
    public void onEvent(MessageEvent event) {
        // Text, image and voice messages each end in updateUi, which reloads the whole
        // conversation; any other content type leaves the list unchanged.
        Message msg = event.getMessage();
        switch (msg.getContentType()) {
            case text://文字信息
                updateUi();
                break;
            case image://图片信息
                ImageContent imgCt = (ImageContent) msg.getContent();
                imgCt.getLocalPath();
                imgCt.getLocalThumbnailPath();
                updateUi();
                break;
            case voice://语音信息
                updateUi();
                break;
            default:

                break;
        }
    }

    public void onEvent(LoginStateChangeEvent event) {

    }

    @Override
    protected void onDestroy() {
        // Restores mode 1 after initView set it to 0.
        JMessageClient.setNotificationMode(1);
        // Stops and releases the last player and stops its animation so that no clip keeps playing
        // after the screen closes.
        if(player!=null){
            player.stop();
            player.release();
        }
        if(animationDrawable!=null){
            animationDrawable.stop();
        }
        // Matches the registration in initData so events stop reaching this activity.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    /**
     * The only player for voice clips; it is null until the first clip plays, is replaced by
     * playSound on each click and is released by the click handler or onDestroy.
     */
    MediaPlayer player;

    public void playSound(String path) {
        // A new MediaPlayer is made on each call; the old one is stopped and released by the caller.
        player = new MediaPlayer();
        try {
            // When playback ends, the animation is set to frame 2 and stopped, as before a new
            // clip; the player is stopped but not released until the next click or onDestroy.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer m) {
                    Log.d("tag", "播放完毕");
                    if (animationDrawable != null) {
                        animationDrawable.selectDrawable(2);
                        animationDrawable.stop();
                        player.stop();
                    }
                }
            });
            player.setDataSource(path);
            // prepare reads the file on the calling thread before start; an IOException leaves
            // player assigned but not playing.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The animation of the voice row now playing, replaced on each voice click.
     */
    AnimationDrawable animationDrawable;

    /***************************
     * **************************************************************************************
     * *************************************************************************************录音
     * ********************
     ***************************************************************************************
     *********************
     ***************************************************************************************
     *********************
     */

    /**
     * PopupWindow
     */
    private PopupWindowFactory mPop;

    /**
     * 录音。语音动画展示
     */
    private ImageView mImageView;

    /**
     * 录音时长
     */
    private TextView mTextView;
    /**
     * Recording length in whole seconds, cut down from milliseconds in onUpdate and sent as the
     * voice duration in onStop; 4700 ms gives 4.
     */
    public int time;

    /**
     * 录音类
     */
    private AudioRecoderUtils mAudioRecoderUtils;

    /**
     * Builds the recording popup with its icon and timer text, then creates the recorder and its
     * callbacks; recording only starts through the touch listener that StartListener installs.
     */
    public void initSound() {
        View view = View.inflate(this, R.layout.layout_microphone, null);
        mPop = new PopupWindowFactory(ChatActivity.this, view);
        mImageView = (ImageView) view.findViewById(R.id.iv_recording_icon);
        mTextView = (TextView) view.findViewById(R.id.tv_recording_time);
        // 录音
        mAudioRecoderUtils = new AudioRecoderUtils();
        // 录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            // 录音中....db为声音分贝，time为录音时长ms
            @Override
            public void onUpdate(double db, long time) {
                ChatActivity.this.time = (int) (time / 1000);
                // The level maps 0–100 dB onto 3000–9000, so db 50 gives 3000 + 6000 * 50 / 100 =
                // 6000.
                mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
                mTextView.setText(SoundTimeUtils.long2String(time));
            }

            // 录音结束，filePath为保存路径
            @Override
            public void onStop(String fipath) {
                // The timer text is reset to zero length before the clip is sent.
                mTextView.setText(SoundTimeUtils.long2String(0));

                try {
                    // The duration is the time field last set by onUpdate.
                    Message singleVoiceMessage = JMessageClient.createSingleVoiceMessage(loginName, APP_KEY, new File(fipath), ChatActivity.this.time);
                    if (singleVoiceMessage == null) {
                        ToastUtils.showToast("语音发送失败");
                    } else {
                        singleVoiceMessage.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                if (i == 0) {
                                    ToastUtils.showToast("语音发送成功");
                                    updateUi();
                                } else {
                                    ToastUtils.showToast("语音发送失败");
                                }
                            }
                        });
                        JMessageClient.sendMessage(singleVoiceMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast("语音发送失败");
                }
            }
        });
        // Runs last, so the touch listener is only attached once permissions are confirmed.
        requestPermissions();
    }

    /**
     * Matched against requestCode in onRequestPermissionsResult.
     */
    static final int VOICE_REQUEST_CODE = 66;

    private void requestPermissions() {
        int i = ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int j = ContextCompat.checkSelfPermission(ChatActivity.this, Manifest.permission.RECORD_AUDIO);
        // If either permission is missing, one request asks for both; if both are already granted,
        // the listener is attached at once.
        if (i != PackageManager.PERMISSION_GRANTED || j != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ChatActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.RECORD_AUDIO}, VOICE_REQUEST_CODE);
        } else {
            StartListener();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Index 0 is storage and index 1 is audio, in the order requestPermissions passed them,
        // and both must be granted before the listener is attached.
        if (requestCode == VOICE_REQUEST_CODE) {
            // the result arrays are empty when the request is interrupted
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                StartListener();
            } else {
                ToastUtils.showToast("已拒绝权限！");
            }
        }
    }

    /**
     * Hold-to-talk: pressing sound shows the popup and starts recording, and lifting stops the
     * recorder; sending is done in the onStop callback set in initSound.
     */
    public void StartListener() {

        sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are handled; returning true keeps the gesture on this view so
                // that the UP arrives here.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPop.showAtLocation(ll_content, Gravity.CENTER, 0, 0);
                        sound.setText("松开发送");
                        mAudioRecoderUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        mAudioRecoderUtils.stopRecord();
                        mPop.dismiss();
                        sound.setText("按住说话");
                        // The button hides after each recording, so iv_sound must be tapped again
                        // before the next clip.
                        sound.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
    }
}
