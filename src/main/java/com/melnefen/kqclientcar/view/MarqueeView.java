/*
 * Shows a list of notices one at a time in a ViewFlipper, each as a single-line TextView
 * ellipsized at the end. Every 3 seconds the current notice slides up and out while the next
 * slides up from below, over 500 ms. startWithList replaces all earlier notices, and a tap passes
 * the notice's index and TextView to the listener.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Notices rolling up one after another every 3 seconds; a tap reports the notice shown.
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener listener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1));
        setOutAnimation(slide(0));
    }

    private static Animation slide(float fromY) {
        // Moves vertically from fromY to fromY - 1 in units of the view's own height: slide(1)
        // goes from one height below into place, and slide(0) goes from in place to one height
        // above.
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, fromY - 1);
        a.setDuration(500);
        return a;
    }

    public void startWithList(List<String> notices) {
        // Stops the running cycle before the old views are removed.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Each click handler captures its own index, so the listener receives the notice's
            // position in the given list.
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(notices.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // startWithList.
                    if (listener != null) listener.onItemClick(position, tv);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Flips only with two or more notices; one notice stays still, and an empty list leaves
        // the view blank.
        if (notices.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }
}
