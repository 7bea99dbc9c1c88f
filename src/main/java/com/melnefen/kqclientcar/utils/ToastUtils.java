/*
 * Shows short toasts through one shared Toast with a custom layout, cancelling the previous toast
 * so a new message replaces it; showTESTtoast shows only while isTest is true.
 */
package com.melnefen.kqclientcar.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.app.App;

public class ToastUtils {
    //在这里设置是否是调试
    private static boolean isTest = true;
    private static Toast toast = null;
    private static TextView tv_toast;
    private static View inflate;

    public static void showToast(String str) {
        toast(str);
    }

    public static void showTESTtoast(String str) {
        if (isTest)
            toast(str);
    }

    private static void toast(String str) {
        if (str == null)
            str = "";
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(App.instance, str, Toast.LENGTH_SHORT);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The layout and its TextView are inflated once and reused for every later toast, and null
        // text shows as empty.
        if (inflate == null || tv_toast == null) {
            inflate = View.inflate(App.instance, R.layout.toast, null);
            tv_toast = (TextView) inflate.findViewById(R.id.tv_toast);
        }
        tv_toast.setText(str);
        toast.setView(inflate);
        toast.show();
    }


}
