/*
 * Builds two-button AlertDialogs with fixed Chinese titles and texts, all through one private show
 * method. That method attaches the caller's View.OnClickListener to each button after the dialog
 * is shown. Because these listeners replace the dialog's own button handling, a tap does only what
 * the listener does. showSwitchShopDiaLog therefore adds its own dismiss.
 */
package com.melnefen.kqclientcar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 提示框: 左边按钮用第一个监听, 右边按钮用第二个监听; 关闭由监听自己处理
 */
public class DialogUtils {

    private static AlertDialog show(Context c, String title, String msg, String left, View.OnClickListener l,
                                    String right, View.OnClickListener r) {
        // Null DialogInterface listeners are given here because the real listeners are set on the
        // buttons below.
        AlertDialog dialog = new AlertDialog.Builder(c).setTitle(title).setMessage(msg)
                .setNegativeButton(left, null).setPositiveButton(right, null).create();
        dialog.show();
        // getButton is called after show() because the buttons exist only once the dialog has been
        // created.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(l);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(r);
        return dialog;
    }

    public static AlertDialog showCallDiaLog(Context c, View.OnClickListener cancel, View.OnClickListener call, String phone) {
        return show(c, "拨打电话", phone, "取消", cancel, "呼叫", call);
    }

    public static AlertDialog showDiaLog(Context c, View.OnClickListener close, View.OnClickListener look, String integral) {
        return show(c, "签到成功", "恭喜您获得" + integral + "积分", "知道了", close, "查看积分", look);
    }

    public static AlertDialog showInfoDiaLog(Context c, View.OnClickListener cancel, View.OnClickListener ok, String integral, String name) {
        return show(c, "积分兑换", "确定使用" + integral + "积分兑换" + name + "吗？", "取消", cancel, "确定", ok);
    }

    public static AlertDialog showLoginOutDiaLog(Context c, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(c, "退出登录", "确定要退出当前账号吗？", "取消", cancel, "退出", ok);
    }

    public static AlertDialog showNoNameDiaLog(Context c, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(c, "提示", "您还未填写真实姓名，请先完善个人资料", "取消", cancel, "去完善", ok);
    }

    public static AlertDialog showNoTwdDiaLog(Context c, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(c, "提示", "您还未设置交易密码，请先设置", "取消", cancel, "去设置", ok);
    }

    public static AlertDialog showOpenMapDiaLog(Activity c, View.OnClickListener cancel, View.OnClickListener ok) {
        return show(c, "到店导航", "是否打开地图导航到4S店？", "取消", cancel, "开始导航", ok);
    }

    public static AlertDialog showPaydDiaLog(Context c, View.OnClickListener forget, View.OnClickListener retry) {
        return show(c, "支付失败", "交易密码错误，请重新输入", "忘记密码", forget, "重新输入", retry);
    }

    public static AlertDialog showSwitchShopDiaLog(Context c, final View.OnClickListener ok) {
        final AlertDialog[] dialog = new AlertDialog[1];
        // A null left text leaves only the right button visible; the one-element array lets the
        // listener reach the dialog, which is assigned after it is built.
        dialog[0] = show(c, "提示", "切换店铺成功", null, null, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling ok, since the replaced button handling would otherwise
                // leave the dialog open.
                dialog[0].dismiss();
                ok.onClick(v);
            }
        });
        // Back and outside taps cannot close it, so the button is the only way out.
        dialog[0].setCancelable(false);
        return dialog[0];
    }
}
