/*
 * Gets the device location, plans a driving route to a shop and reports the expected travel
 * minutes for an order to the server. One shared instance holds the order fields, the location
 * client and both route points, and getInstance swaps in the newest context on each call.
 * startLocation shows a dialog whose confirm button either calls start or asks for coarse location
 * permission. start records the order and runs the location client. Each location fix updates the
 * start point, plans a route when the appointment falls today and opens the local map once per
 * start call.
 */
package com.melnefen.kqclientcar.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.melnefen.kqclientcar.app.App;
import com.melnefen.kqclientcar.app.HttpManager;
import com.melnefen.kqclientcar.bean.BaseBean;
import com.melnefen.kqclientcar.bean.NavigationBean;
import com.melnefen.kqclientcar.bean.SetPostionBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 定位用户当前的位置，计算与服务商的距离和导航所需的时间
 */
public class GetLocationCarTimeUtils implements AMapLocationListener,RouteSearch.OnRouteSearchListener,HttpManager.Requester{

    public String shopCoordinate;
    public String id;
    public String state;
    public String appointmentTime;
    /**
     * The context is replaced on every call, so the dialog, the permission request and the map
     * opening use the most recent caller.
     */
    public static GetLocationCarTimeUtils getInstance(Context context){
        if (instance==null){
            instance=new GetLocationCarTimeUtils(context);

        }else {
            instance.context=context;
            }
        return instance;
    }
    private GetLocationCarTimeUtils(Context context){
        this.context=context;
    }
    private Context context;
    public static GetLocationCarTimeUtils instance;
    public AMapLocationClientOption mLocationOption=null;
    public AMapLocationClient mlocationClient=null;
    public boolean openMap=true;
    public boolean isToday=false;
    public void startLocation(final String shopCoordinate, final String id, final String state, final String appointmentTime){
        // context is cast to Activity here and in the permission request, so this must be called
        // with an Activity.
        alertDialog = DialogUtils.showOpenMapDiaLog((Activity) context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){
                    start(shopCoordinate, id, state,appointmentTime);
                }else {
                    // When permission is missing, only the request with code 1 is made; start is
                    // not called on this path.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }
    /**
     * Returns true only if every permission is granted, stopping at the first denied one; with no
     * arguments it returns true.
     */
    protected boolean hasPermission(String... permissions) {
        boolean result = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }
    public void start(String shopCoordinate, String id, String state, String appointmentTime) {
        // appointmentTime is read as a date, a space, then a time range, and only the part before
        // the first hyphen is kept. A second token of 09:00-10:00 yields 09:00, and the joined
        // text is parsed as yyyy-MM-dd HH:mm. Any failure, including a missing space, is only
        // logged, and isToday keeps its previous value.
        try {
            SimpleDateFormat dataFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String[] split = appointmentTime.split(" ");
            String[] date = split[1].split("-");
            String dateTime=split[0]+" "+date[0];
            Date parse = dataFormat.parse(dateTime);
            isToday= DateUtils.isToday(parse);
            Log.e("test","数据解析成功"+isToday);
        }catch (Exception e){
            Log.e("test","数据解析失败");
        }
        this.appointmentTime=appointmentTime;
        this.shopCoordinate=shopCoordinate;
        this.id=id;
        this.state=state;
        // An existing client is restarted rather than rebuilt, so the listener and options set on
        // first use stay in place. openMap is set in both branches so the map opens again after
        // this call.
        if (mlocationClient!=null&&mLocationOption!=null) {
            mlocationClient.stopLocation();
            mlocationClient.startLocation();
            openMap=true;
        }else {
            openMap=true;
            mlocationClient = new AMapLocationClient(App.instance);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Fixes repeat every 60000 ms, so onLocationChanged runs about once a minute until the
            // client is stopped.
            mLocationOption.setInterval(60000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                // The fix is copied both into OpenLocalMapUtil.START_LATLON and into mStartPoint,
                // which the route query uses.
                OpenLocalMapUtil.START_LATLON[0]=aMapLocation.getLatitude();
                OpenLocalMapUtil.START_LATLON[1]=aMapLocation.getLongitude();
                mStartPoint.setLatitude(aMapLocation.getLatitude());
                mStartPoint.setLongitude(aMapLocation.getLongitude());
                Log.e("test",aMapLocation.getLatitude()+"------当前经纬度------"+aMapLocation.getLongitude());
                if (!TextUtils.isEmpty(shopCoordinate)){
                    // shopCoordinate holds longitude first, so for "lng,lat" index 1 becomes
                    // latitude and index 0 becomes longitude. When it is empty, the end point
                    // keeps its previous value, which is 0,0 at first.
                    mEndPoint.setLatitude(Double.parseDouble(shopCoordinate.split(",")[1]));
                    mEndPoint.setLongitude(Double.parseDouble(shopCoordinate.split(",")[0]));
                }
                if (isToday) {
                    getTime();
                }
                // openMap is cleared before the map opens, so later fixes from the repeating
                // client do not open it again.
                if (openMap) {
                    openMap=false;
                    OpenLocalMapUtil.openLocalMap(context, shopCoordinate);
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                ToastUtils.showToast("获取定位信息失败，请稍后再试");
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
    /**
     * Both points start at 0,0 and are updated in place rather than replaced.
     */
    private LatLonPoint mStartPoint = new LatLonPoint(0, 0);//起点，
    private LatLonPoint mEndPoint = new LatLonPoint(0, 0);//终点，
    /**
     * Builds a new RouteSearch on each call; the result reaches onDriveRouteSearched through the
     * listener set here.
     */
    public void getTime(){
        RouteSearch routeSearch = new RouteSearch(App.instance);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // 路线规划失败时没有可用的路径
        if (driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            return;
        }
        DrivePath drivePath = driveRouteResult.getPaths().get(0);
        int distance = (int) drivePath.getDistance();
        int duration = (int) drivePath.getDuration();
        String des = getFriendlyTime(duration);
        // State "1" is changed to "7" before posting, so the first route result for such an order
        // calls both endpoints. Later results from repeated fixes call only setPosition.
        if ("1".equals(state)) {
            state = "7";
            navigationFormServer(des);
            setPostionFormServer(des);
        }else {
            setPostionFormServer(des);
        }
        Log.e("test","预计需要："+des);
    }
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
    /**
     * Integer division truncates, so 150 seconds gives "2" and 59 seconds gives "0".
     */
    public static String getFriendlyTime(int second) {
        int miniate = second / 60;
        return miniate+"";
    }
    AlertDialog alertDialog;

    @Override
    public void RequestData(BaseBean in) {
        if(HttpManager.isSuccee(in)){
            if (in instanceof NavigationBean){
                Log.e("test","导航修改状态成功");
            }else if (in instanceof SetPostionBean){
                Log.e("test","导航提交定位数据成功");
            }
        }
    }
    /**
     * Both requests send the order id plus the minutes string under position, and their replies
     * come back to RequestData.
     */
    public void navigationFormServer(String time) {
        HashMap<String,String> map=new HashMap<>();
        map.put("url", " https://api.carservice.example:9090//order/navigation");
        map.put("orderId",id);
        map.put("position",time);
        HttpManager.post(map, NavigationBean.class,this);
    }

    public void setPostionFormServer(String time) {
        HashMap<String,String> map=new HashMap<>();
        map.put("url"," https://api.carservice.example:9090//order/setPosition");
        map.put("orderId",id);
        map.put("position",time);
        HttpManager.post(map, SetPostionBean.class,this);
    }
}
