/*
 * Collects its options through setters that return this. showAsDropDown then builds the whole menu
 * at once: a rounded white vertical list with one text row per MenuItem, inside a focusable
 * PopupWindow anchored below a view. Options and items have to be set before that call, because
 * the popup is built only then. A tap on a row dismisses the popup and passes the row's index to
 * the listener. With dimming on, the activity window's alpha is 0.7 while the menu shows and goes
 * back to 1 on dismiss.
 */
package com.melnefen.kqclientcar.view.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down menu in a PopupWindow, configured by chained calls; a tap on an entry reports its position and closes it.
 */
public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * animationStyle stays 0 unless setAnimationStyle is called.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT, animationStyle;
    private boolean showIcon = true, dim = true, animate = true;
    private OnMenuItemClickListener listener;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    public TopRightMenu dimBackground(boolean dim) {
        this.dim = dim;
        return this;
    }

    public TopRightMenu needAnimationStyle(boolean need) {
        animate = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    /**
     * Items are appended, so two calls list both sets in order, with duplicates kept.
     */
    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener l) {
        listener = l;
        return this;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The density is truncated to an int, as in the other views here.
        int dp = (int) activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FFFFFF"));
        bg.setCornerRadius(4 * dp);
        list.setBackgroundDrawable(bg);
        // The last argument makes the popup focusable, so it takes touch and key input while it is
        // shown.
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        for (int i = 0; i < items.size(); i++) {
            // A final copy lets each row's click listener capture its own index.
            final int position = i;
            TextView tv = new TextView(activity);
            tv.setText(items.get(i).text);
            tv.setTextSize(15);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setMinWidth(110 * dp);
            tv.setPadding(16 * dp, 12 * dp, 16 * dp, 12 * dp);
            if (showIcon) {
                // The icon becomes a left compound drawable; 0 for the other sides means none.
                tv.setCompoundDrawablesWithIntrinsicBounds(items.get(i).icon, 0, 0, 0);
                tv.setCompoundDrawablePadding(8 * dp);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the listener gets the row's position.
                    popup.dismiss();
                    if (listener != null) listener.onMenuItemClick(position);
                }
            });
            list.addView(tv);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // A style of 0 means no animation, which also applies when animation is on but no style
        // was set.
        popup.setAnimationStyle(animate ? animationStyle : 0);
        if (dim) {
            // This dims the whole activity window behind the menu; the dismiss listener undoes it.
            setAlpha(0.7f);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAlpha(1f);
                }
            });
        }
        popup.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Writes the alpha back through the window's attributes; both the dimming and its undo go
     * through here.
     */
    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
