/*
 * Draws a pill-shaped track, blue when on and grey when off, with a white knob at the right or
 * left end; its default size is 50x30 dp. A tap flips the state through setOn and then reports it
 * to the listener. Calling setOn directly only redraws and does not notify.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track (blue when on, grey when off) with a white knob; a tap toggles it.
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOn(!on);
                if (listener != null) listener.onSwitchStateChange(on);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the default size unless the parent demands an exact size or sets a
        // smaller limit.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, which gives round ends when the view is wider than
        // tall.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(on ? Color.parseColor("#2A8CF0") : Color.parseColor("#D5D5D5"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the active end, with a 2 dp gap to the track
        // edge; at 100x60 px on a 2x screen, the on state draws a 26 px radius knob centred at x
        // 70.
        canvas.drawCircle(on ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
