package com.melnefen.kqclientcar.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口
 */
public interface Base {

    /**
     * 获取屏幕宽高
     */
    int[] screenSize = new int[2];

    /**
     * 获取页面参数
     */
    Map<String, String> arguments = new HashMap<>();

    /**
     * 布局文件资源
     *
     * @return int 布局资源
     */
    int getResID();

    /**
     * 初始化view
     */
    void initView();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化监听器
     */
    void initListenner();
}
