/*
 * Hosts the main screen: a radio-button tab bar that switches three fragments stacked in one
 * container, plus overlays for a version-update prompt, a coupon popup and a dismissable tip. At
 * startup it requests permissions and posts server requests for the config, the coupon list and,
 * when a user is stored, a fresh login. Their replies are handled in RequestData, which branches
 * on the bean type. onStart sends a missing user to UserActivity and pushes a changed push
 * registration ID to the server. When the config reports a higher minimum version, the update
 * button downloads a package on a worker thread that reports through mHandler, which then checks
 * its signature and starts the installer.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.GetExtendPackerBean;
import com.melnefen.kqclientcar.bean.LoginBean;
import com.melnefen.kqclientcar.bean.SysConfigBean;
import com.melnefen.kqclientcar.bean.UpUserInfoBean;
import com.melnefen.kqclientcar.db.UserDB;
import com.melnefen.kqclientcar.db.UserDBHelper;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.ui.fragment.InvestmentFragment;
import com.melnefen.kqclientcar.ui.fragment.MoreFragment;
import com.melnefen.kqclientcar.ui.fragment.V1HomeFragment;
import com.melnefen.kqclientcar.ui.fragment.V2PropertyFragment;
import com.melnefen.kqclientcar.utils.GetLocationCarTimeUtils;
import com.melnefen.kqclientcar.utils.JMessageUtils;
import com.melnefen.kqclientcar.utils.PreferenceUtils;
import com.melnefen.kqclientcar.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements HttpManager.Requester so the parsed replies of the posts made here come back to
 * RequestData.
 */
public class V1MainActivity extends BaseActivity implements HttpManager.Requester {
    @Bind(R.id.fl_content)
    FrameLayout flContent;//主内容
    @Bind(R.id.rb_checkHome)
    RadioButton rbCheckHome;
    @Bind(R.id.rb_checkGift)
    RadioButton rbCheckGift;
    @Bind(R.id.rb_checkARProgramme)
    RadioButton rbCheckARProgramme;
    @Bind(R.id.rg_root)
    RadioGroup rgRoot;
    @Bind(R.id.tv_size)
    TextView tv_size;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_update)
    TextView tv_update;
    @Bind(R.id.pb_bar)
    ProgressBar pb_bar;
    @Bind(R.id.fl_xsrw)
    View fl_xsrw;
    @Bind(R.id.rl_up_version)
    View rl_up_version;
    @Bind(R.id.ll_red_card)
    ListView ll_red_card;
    @Bind(R.id.rl_red_card)
    View rl_red_card;
    @Bind(R.id.iv_to_card)
    View iv_to_card;
    @Bind(R.id.tv_num_money)
    TextView tv_num_money;


    /**
     * Fragments in the order they were added, so index i matches the i-th child of rgRoot; null
     * until initFragment fills it.
     */
    private List<Fragment> fragments;//存放的fragment
    /**
     * -1 means no tab is shown yet, so the first switchFragment(0) is not skipped by the same-page
     * check.
     */
    private int currentPage =-1;//当前的fragment；

    /**
     * Time of the back press that last showed the exit toast; it starts at 0, so the first press
     * never exits.
     */
    private long firstTime;//再按一次退出的时间
    /**
     * Time of the last onStart; the chat login is repeated only when more than 20 seconds have
     * passed since then.
     */
    public long jmLoginTime;//极光登录

    /**
     * Checked by onEvent: while true, tapping a chat notification does not start another
     * ChatActivity.
     */
    public static boolean isChatActivity = false;
    /**
     * Passed as the pic argument when a notification click opens ChatActivity.
     */
    public static String saAvatar="";
    /** 下载保存路径 */
    private String mSavePath;
    /** 下载进度 */
    private int progress;
    /** 是否取消更新 */
    private boolean cancelUpdate = false;
    /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /**
     * Created as a field while the activity is built on the main thread, so messages sent from the
     * download thread are handled there and may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // 设置进度条
                    tv_size.setText("版本大小:"+length/1024/1024+"MB");
                    pb_bar.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // Sent once after the last read, so the install step runs on the main thread.
                    installApkV1();
                    break;
                default:
                    break;
            }
        };
    };



    @Override
    public int getResID() {
        // Marks the status bar translucent as a side effect of supplying the layout id.
        getWindow().
                addFlags(WindowManager.LayoutParams.
                        FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_main;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public void setXsrwIsShow(boolean b) {
        if(b){
            fl_xsrw.setVisibility(View.VISIBLE);
        }else {
            fl_xsrw.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
    // Fragments must exist before switchFragment, which looks them up by index.
    initFragment();
        // Checking the button alone shows nothing; switchFragment performs the fragment
        // transaction and sets currentPage.
        rbCheckHome.setChecked(true);
        switchFragment(rbCheckHome);

        // Tapping the tip overlay itself dismisses it.
        fl_xsrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_xsrw.setVisibility(View.GONE);
            }
        });

        /**
         * 优惠卡券布局
         */
        rl_red_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_red_card.setVisibility(View.GONE);
            }
        });
        // Closes the coupon popup before opening the coupon screen, so it is not showing on
        // return.
        iv_to_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_red_card.setVisibility(View.GONE);
                startActivity(new Intent(V1MainActivity.this, V2CardDiscountActivity.class));
            }
        });

    }


    @Override
    public void initData() {
        // Each missing permission is requested on its own with request code 1; storage access is
        // needed later to write the downloaded package.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        if (!hasPermission(Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        //检测版本号
        checkVerson();
        // The config reply drives the update prompt and the coupon reply drives the popup, both in
        // RequestData.
        getRedCardFormServerr();
        // A stored user is logged in again so the account data and chat login are refreshed; see
        // the LoginBean branch of RequestData.
        if (App.instance.user != null)
            login();
        // Notifications count as on when the preference was never saved.
        boolean isNotiy = PreferenceUtils.getPrefBoolean(this, "isNotiy", true);
        if (isNotiy) {
            JPushInterface.init(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }

    }

    /**
     * Re-authenticates with the stored login name and the password kept in preferences, sending an
     * empty string when none is saved.
     */
    private void login() {
        HashMap<String,String> map = new HashMap<>();
        map.put("url"," https://api.carapp.example:9090/login.do");
        map.put("loginName", App.instance.user.resultData.loginName);
        map.put("passWord", PreferenceUtils.getPrefString(this, "loginPwd", ""));
        map.put("clientId","1");
        map.put("shopId","");
        HttpManager.post(map,LoginBean.class,this);
    }

    /**
     * 服务器获取红包
     */
    private void getRedCardFormServerr(){
        Map<String,String> map = new HashMap<>();
        map.put("url"," https://api.carapp.example:9090//userRedPacker/getExtendPacker");
        HttpManager.post(map, GetExtendPackerBean.class,this);
    }
    /**
     * 检测版本号
     */
    private void checkVerson() {
        Map<String,String> map = new HashMap<>();
        map.put("url"," https://api.carapp.example:9090//sysConfig/get");
        HttpManager.post(map,SysConfigBean.class,this);
    }
    /**
     * Returns true only when every listed permission is granted; with no arguments it returns
     * true.
     */
    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    String registrationID;
    @Override
    protected void onStart() {
        super.onStart();
        // jmLoginTime starts at 0, so the first start always logs in to chat when a user with
        // resultData is stored; a start within 20 seconds of the previous one skips it.
        if(System.currentTimeMillis()-jmLoginTime>20000&&App.instance.user!=null&&App.instance.user.resultData!=null){
            JMessageUtils.Login(App.instance.user.resultData.loginName);
        }
        // Recorded on every start, even when the login was skipped.
        jmLoginTime=System.currentTimeMillis();
        if(App.instance.user!=null){
            Log.e("test","App.instance.user != null");
            registrationID = JPushInterface.getRegistrationID(V1MainActivity.this);
            // The server copy of the push registration ID is updated only when it differs from the
            // device's current one.
            if(!registrationID.equals(App.instance.user.resultData.jpushId)){
                Log.e("test","更新jpushID");
                UpdateUserDataFormServer();
            }

        }else {
            // No stored user: open UserActivity and finish this activity so back does not return
            // to it.
            startActivity(new Intent(this,UserActivity.class));
            finish();
        }
    }

    /**
     * 更新个人信息，主要是为了更新jpushID
     */
    private void UpdateUserDataFormServer() {
        // Sends only the new push ID; the local user record is changed after a successful reply in
        // RequestData.
        Map<String,String> map = new HashMap<>();
        map.put("url"," https://api.carapp.example:9090//user/upUserInfo");
        map.put("jpushId",registrationID);
        HttpManager.post(map, UpUserInfoBean.class,this);
    }

    @Override
    public void initListenner() {
        // Registers for chat events so onEvent receives notification clicks; onDestroy
        // unregisters.
        JMessageClient.registerEventReceiver(this);//极光消息
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission the first tap only requests it, and the user must tap
                // again after granting.
                if (ActivityCompat.checkSelfPermission(V1MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(V1MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }else {
                    // Swaps the button for the progress bar before the download thread starts.
                    tv_update.setVisibility(View.GONE);
                    pb_bar.setVisibility(View.VISIBLE);
                    downloadApk();
                }
            }
        });

    }

    private void initFragment() {
        // The guard keeps a second call from adding the fragments again.
        if (fragments == null) {
            fragments = new ArrayList<>();
            V1HomeFragment homeFragment = new V1HomeFragment();
            InvestmentFragment investmentFragment = new InvestmentFragment();
            V2PropertyFragment propertyFragment = new V2PropertyFragment();
            MoreFragment moreFragment = new MoreFragment();
            fragments.add(homeFragment);
            fragments.add(investmentFragment);
            fragments.add(propertyFragment);

            // The three fragments go into the same container in one transaction, in list order, so
            // indexes line up with the tab buttons.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_content, homeFragment, homeFragment.FRAGMEN_SIMPLE_NAME)
                    .add(R.id.fl_content, investmentFragment, investmentFragment.FRAGMEN_SIMPLE_NAME)
                    .add(R.id.fl_content, propertyFragment, propertyFragment.FRAGMEN_SIMPLE_NAME)
                    .commit();

            // Commits run asynchronously but in the order queued, so these hides apply after the
            // add and leave all three hidden until a tab is chosen.
            hideFragment();
        }
    }

    /**
     * 显示fragment
     * @param v 当前被点击的RadioButton
     */
    public void switchFragment(View v) {
        // indexOfChild returns -1 for a view outside rgRoot, which the int overload ignores.
        int index = rgRoot.indexOfChild(v);
        switchFragment(index);
    }

    public void switchFragment(int index) {
        // Re-selecting the current tab does nothing. Example: currentPage 0 and index 2 hides each
        // visible fragment, shows fragments.get(2) and sets currentPage to 2.
        if (index != -1 && currentPage != index) {
            RadioButton rb = (RadioButton) rgRoot.getChildAt(index);
            // Keeps the radio selection in step when the index comes from code rather than a tap.
            rb.setChecked(true);

            Fragment fragment = fragments.get(index);
            hideFragment();
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            currentPage = index;
        }
    }



    /**
     * 隐藏所有fragment
     */
    private void hideFragment() {
        // One transaction per visible fragment; fragments already hidden are skipped.
        for (Fragment f : fragments) {
            if (!f.isHidden())
                getSupportFragmentManager().beginTransaction().hide(f).commit();
        }
    }



    // 底部RadioButton点击切换fragment
    @OnClick({R.id.rb_checkHome, R.id.rb_checkARProgramme, R.id.rb_checkGift})
    public void onClick(View view) {
            // The tapped button's position in rgRoot picks the fragment.
            switchFragment(view);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press 1500 ms after the toast finishes; one
        // 2500 ms after shows the toast again and restarts the window.
        if (System.currentTimeMillis() - firstTime < 2000) {
            finish();
        } else {
            ToastUtils.showToast("在按一次退出");
            firstTime = System.currentTimeMillis();
        }

    }

    @Override
    public void RequestData(BaseBean in) {
        // Replies that HttpManager.isSuccee rejects reach none of the branches.
        if(HttpManager.isSuccee(in)){
            if(in instanceof UpUserInfoBean){
                // The new push ID is copied into the in-memory user and saved to the local
                // database only after the server accepted it.
                App.instance.user.resultData.jpushId=registrationID;
                UserDBHelper dbHelper = new UserDBHelper(new UserDB(this));
                dbHelper.saveOrUpdate(App.instance.user);
                Log.e("test","ok");
            }else if(in instanceof SysConfigBean){
                SysConfigBean bean= (SysConfigBean) in;
                // The prompt keys off the server's minimum version, not the newest one, so it
                // appears only when the installed build is below that minimum.
                String androidMinVersion = bean.resultData.androidMinVersion;
                int versionCode = App.getVersionCode();
                if(!TextUtils.isEmpty(androidMinVersion)){
                    int minVersionCode = 0;
                    // An unparsable value leaves minVersionCode at 0, so the prompt stays hidden
                    // for any non-negative version code.
                    try{minVersionCode=Integer.parseInt(androidMinVersion);}catch(Exception e){}
                    // Example: androidMinVersion "12" with installed version code 10 shows the
                    // update panel.
                    if(versionCode<minVersionCode){
                        rl_up_version.setVisibility(View.VISIBLE);
                        // Fixed size text until the download starts and mHandler replaces it with
                        // the real length.
                        tv_size.setText("版本大小:8.9MB");
                        tv_code.setText("V"+bean.resultData.androidNewVersion);
                        // Splits on the full-width semicolon, not the ASCII one.
                        String[] split = bean.resultData.androidContent.split("；");

                        String content="";
                        // At most three parts are used and only the first is followed by a
                        // newline. Example: "A；B；C；D" gives A, a newline, then BC.
                        for(int a = 0; a< split.length; a++){
                            if(a==3){
                                break;
                            }
                            if(a==0){
                                content=content+split[a]+"\n";
                            }else {
                                content=content+split[a];
                            }
                        }
                        // Kept for the download thread, which opens this address when the update
                        // button is tapped.
                        apkUrl = bean.resultData.androidDownUrl;
                        tv_content.setText(content);
                    }
                }
            }else if(in instanceof GetExtendPackerBean){
              final GetExtendPackerBean bean= (GetExtendPackerBean) in;
                // A missing or empty list leaves the popup hidden.
                if(bean!=null&&bean.resultData!=null&&bean.resultData.size()>0){
                    double num=0;
                    for(int a=0;a<bean.resultData.size();a++){
                        // Amounts arrive as strings; e.g. "5.5" and "10" sum to 15.5, shown as 15
                        // after the int cast.
                        num+=Double.parseDouble(bean.resultData.get(a).amount);
                    }
                    tv_num_money.setText("获得"+(int)num+"元优惠卡券！");
                    rl_red_card.setVisibility(View.VISIBLE);
                    // The adapter reads straight from the response list, one row per coupon.
                    ll_red_card.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return bean.resultData.size();
                        }

                        @Override
                        public Object getItem(int i) {
                            return null;
                        }

                        @Override
                        public long getItemId(int i) {
                            return 0;
                        }

                        @Override
                        public View getView(int i, View view, ViewGroup viewGroup) {
                          // Each row is inflated fresh; the recycled view argument is not reused.
                          View inflate= View.inflate(V1MainActivity.this,R.layout.item_red_card,null);
                            TextView tv_type = (TextView) inflate.findViewById(R.id.tv_type);
                            TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
                            tv_type.setText(bean.resultData.get(i).name);
                            // The amount is truncated, e.g. "9.9" shows 9.
                            tv_money.setText(""+(int)Double.parseDouble(bean.resultData.get(i).amount));
                            return inflate;
                        }
                    });
                }
            }else if(in instanceof LoginBean){
               LoginBean  user = (LoginBean) in;
                // Replaces the in-memory user with the fresh login reply, then saves it and logs
                // in to chat with its login name.
                App.instance.user = user;
                UserDBHelper userDBHelper = new UserDBHelper(new UserDB(this));
                userDBHelper.saveOrUpdate(user);
                PreferenceUtils.setPrefString(this,"headImg",user.resultData.avatar);
                JMessageUtils.Login(App.instance.user.resultData.loginName);
                JPushInterface.resumePush(this);
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the shared location client, if one was created, before the activity goes away.
        if(GetLocationCarTimeUtils.instance!=null&&GetLocationCarTimeUtils.instance.mlocationClient!=null){
            GetLocationCarTimeUtils.instance.mlocationClient.stopLocation();
            GetLocationCarTimeUtils.instance.mlocationClient.onDestroy();
        }
        // Pairs with the registration in initListenner.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }


    /**
     * 当点击通知时
     */
    public void onEvent(NotificationClickEvent event) {
        // Opens a chat with the sender of the tapped message; the sender ID and saAvatar are put
        // into arguments before ChatActivity starts.
        cn.jpush.im.android.api.model.Message msg = event.getMessage();
        msg.getContent();
        if (!isChatActivity){
            arguments.put("loginName",msg.getFromID());
            arguments.put("pic",saAvatar);
            startActivity(new Intent(V1MainActivity.this,ChatActivity.class));
        }
    }

    /**
     * Forwards car details to the home fragment, which must stay the first entry added in
     * initFragment for the cast to hold.
     */
    public void upDateFormHomeFragment(String carBrandPic,String carBrand,String carModel,String carNumber,String carMileage) {
        ((V1HomeFragment)fragments.get(0)).upDateCarInfo(carBrandPic, carBrand, carModel, carNumber, carMileage);
    }
    private void downloadApk(){
        new downloadApkThread().start();
    }

    /**
     * Download address from the version config; null until that reply arrives.
     */
    public String apkUrl;
    /**
     * Content length reported by the server; written by the download thread and read by mHandler
     * for the size text.
     */
    int length;

    /**
     * Runs off the main thread so network and file IO do not block the screen; it reaches the
     * views only through mHandler messages.
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // 获得存储卡的路径
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    // The package is always written as new.apk in the download folder, so a new
                    // download overwrites the previous file.
                    mSavePath = sdpath + "download";
                    URL url = new URL(apkUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory level.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "new.apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // read returns -1 at end of stream, which ends the loop below.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 取消更新时停止下载
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                // Failures are only logged; the progress bar stays where it stopped and no install
                // is attempted.
                Log.e("test","异常"+e.toString());
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("test","异常"+e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 安装APK内容
     */
    private void installApk() {
        finish();
        File apkfile = new File(mSavePath, "new.apk");
        if (!apkfile.exists()) {
            return;
        }
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);

        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),      "application/vnd.android.package-archive");
        startActivity(i);

    }
    public void installApkV1(){
        // The activity finishes first, so the screen closes even when the file is missing or
        // rejected.
        finish();
        File apkfile = new File(mSavePath, "new.apk");
        if (!apkfile.exists()) {
            return;
        }
        // A package whose name or signing certificates differ from the installed app is deleted
        // and never offered for install.
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判断版本大于等于7.0
            // 生成文件的uri，而不是file:///.......
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.melnefen.kqclientcar.fileprovider", apkfile);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            // Older versions get a plain file URI and a new-task flag instead.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts the installer only when some activity can handle the intent.
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivity(intent);
        }

    }

    /**
     * 检查安装包的包名和签名是否与当前应用一致
     */
    private boolean hasSameSignature(File apkFile) {
        // Reads the package name and certificates from the downloaded archive without installing
        // it.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Any missing piece counts as a mismatch.
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter and both must hold the same certificates.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package not being found is treated as a mismatch.
            return false;
        }
    }
}
