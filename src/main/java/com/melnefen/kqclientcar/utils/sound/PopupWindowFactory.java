/*
 * Wraps a PopupWindow sized to its content view. Showing is skipped while it is already visible,
 * so repeated calls do not reopen or move it.
 */
package com.melnefen.kqclientcar.utils.sound;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 录音提示弹窗
 */
public class PopupWindowFactory {

    private PopupWindow popupWindow;

    public PopupWindowFactory(Context c, View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!popupWindow.isShowing())
            popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
