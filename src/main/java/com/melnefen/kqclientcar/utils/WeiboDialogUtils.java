/*
 * Builds a loading dialog in code: a vertical, centred box with a spinner above a white message,
 * on a translucent black background, inside a titleless dialog whose window is transparent. The
 * dialog is already showing when returned, and closeDialog dismisses it only when it is non-null
 * and visible.
 */
package com.melnefen.kqclientcar.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context c, String msg) {
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(60, 40, 60, 40);
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(c));
        TextView tv = new TextView(c);
        tv.setText(msg);
        tv.setTextColor(Color.WHITE);
        layout.addView(tv);
        Dialog dialog = new Dialog(c);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the dark box visible instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog d) {
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }
}
