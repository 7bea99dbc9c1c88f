/*
 * Starts driving navigation from START_LATLON to a destination given as longitude then latitude.
 * It first tries an Amap route URI aimed at the Amap package. If that does not resolve, it falls
 * back to a generic geo URI that any map app may handle, and shows a toast when neither resolves.
 */
package com.melnefen.kqclientcar.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开本地地图导航
 */
public class OpenLocalMapUtil {

    /**
     * 当前位置 {纬度, 经度}
     */
    public static double[] START_LATLON = new double[2];

    /**
     * @param destination 目的地 "经度,纬度"
     */
    public static void openLocalMap(Context c, String destination) {
        // Input is longitude first, so split[1] is the latitude; a string without a comma throws
        // ArrayIndexOutOfBoundsException here.
        String[] split = destination.split(",");
        String lat = split[1], lng = split[0];
        //有高德地图时用高德驾车导航, 否则交给任意地图应用
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication=kqclientcar&slat="
                + START_LATLON[0] + "&slon=" + START_LATLON[1] + "&dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"));
        intent.setPackage("com.autonavi.minimap");
        if (intent.resolveActivity(c.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        }
        if (intent.resolveActivity(c.getPackageManager()) == null) {
            ToastUtils.showToast("未安装地图应用");
            return;
        }
        // NEW_TASK lets the call work when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
