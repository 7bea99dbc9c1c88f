// Stand-in for jaygoo's RangeSeekBar (not served): a one-thumb slider over 0..10; a tap or drag sets the
// value and tells the listener (isFromUser true); the progress description is drawn above the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    private final float min = 0;
    private final float max = 10;
    private float value;
    private String description = "";
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    /**
     * The XML attributes go only to View, so the range stays 0..10, whereas the library reads its
     * own range and styling attributes from the layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, this.value, max, false);
        }
    }

    public void setProgressDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return 10 * dp;
    }

    private float thumbX() {
        float left = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingRight() - radius() - left;
        return left + width * (value - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (44 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - radius() - 2 * dp;
        float left = getPaddingLeft() + radius();
        float right = getWidth() - getPaddingRight() - radius();
        float x = thumbX();
        paint.setStrokeWidth(4 * dp);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(0xFF2F8CF5);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, radius(), paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, y, radius() - 3 * dp, paint);
        paint.setColor(0xFF333333);
        canvas.drawText(description, x, y - radius() - 4 * dp, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the touch point sets the value
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float left = getPaddingLeft() + radius();
                float width = getWidth() - getPaddingRight() - radius() - left;
                float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (event.getX() - left) / width));
                value = min + fraction * (max - min);
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, value, max, true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
        }
        return true;
    }
}
