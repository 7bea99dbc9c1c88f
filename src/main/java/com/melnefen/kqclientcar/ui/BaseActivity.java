/*
 * Base for every screen. onCreate sets the pan soft-input mode, inflates the layout from getResID
 * and binds annotated views with ButterKnife. It then records the screen size, and calls initView,
 * initData and initListenner in that order, so subclasses can use bound views from initView on.
 * The screen size goes into the static array declared in Base, so each activity that starts
 * overwrites the same values. onDestroy cancels pending HttpManager requests, and onResume/onPause
 * report to MobclickAgent. Helpers swap fragments into a container and read the status bar height.
 */
package com.melnefen.kqclientcar.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.melnefen.kqclientcar.app.HttpManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements Base {

    /**
     * Holds the runtime subclass name, for example "AboutMeActivity" rather than "BaseActivity".
     */
    public final String ACTIVITY_SIMPLE_NAME = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The subclass's getResID runs before the content is set, so subclasses can add window
        // flags inside it.
        setContentView(getResID());
        // Binding must come after setContentView, or the required views would not be found.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 初始化页面
     */
    private void init() {
        initScreenSize(); //初始化屏幕宽高
        initView(); //初始化view
        initData(); //初始化数据
        initListenner(); //初始化监听器
    }

    /**
     * 获取屏幕宽高
     */
    private void initScreenSize() {
        //noinspection deprecation
        screenSize[0] = getWindowManager().getDefaultDisplay().getWidth();
        //noinspection deprecation
        screenSize[1] = getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    protected void onDestroy() {
        //关闭所有网络请求
        HttpManager.cancel();
        super.onDestroy();
    }

    /**
     * 替换容器中的Fragment
     *
     * @param fr_id fr_id
     * @param id    id
     */
    public void setContent(Fragment fr_id, int id) {
        // commitAllowingStateLoss lets the replace run even after state is saved, but the change
        // may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(id, fr_id).commitAllowingStateLoss();

    }

    /**
     * 替换容器中的Fragment并加入回退栈
     *
     * @param fr_id fr_id
     * @param id    id
     */
    public void replaceAddToBackStack(Fragment fr_id, int id) {
        getSupportFragmentManager().beginTransaction().replace(id, fr_id).addToBackStack("").commitAllowingStateLoss();

    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        // 获得手机型号
        String model = Build.MODEL;
        String board = Build.BOARD;

        int result = 0;
        // Before API 19 the method returns 0, so callers add no top offset.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return result;
        }

        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, which leaves the result at 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
