/*
 * Draws the 26 letters A to Z in rows of equal height and maps the y position of a touch to one of
 * them. The field current holds the highlighted row. onTouchEvent updates it, reports each change
 * of letter to the listener and to the prompt box, and calls invalidate so that onDraw repaints
 * the highlight. Lifting or cancelling the touch clears the highlight, the tint and the prompt
 * box.
 */
package com.melnefen.kqclientcar.view.slideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z letter bar: touching or sliding over it reports the letter and shows it in the prompt box.
 */
public class SlideView extends View {

    public interface OnTouchListener {
        void onTouch(String letter);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchListener listener;
    private TextView promptBox;
    /**
     * -1 means no letter is highlighted.
     */
    private int current = -1;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPromptBox(TextView tv) {
        promptBox = tv;
    }

    public void setOnTouchListener(OnTouchListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the row height: a view 780 px tall gives 30 px per row.
        float rh = getHeight() / (float) LETTERS.length();
        // The size is 70% of the smaller of row height and width, so a letter fits its row both
        // ways.
        paint.setTextSize(Math.min(rh * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == current ? Color.parseColor("#2A8CF0") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of descent plus ascent centres the glyph
            // vertically on the middle of its row.
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, rh * i + rh / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (promptBox != null) promptBox.setVisibility(GONE);
        } else {
            // For example, y = 100 on a 780 px view gives 100 / 780 * 26 = 3.33, truncated to row
            // 3, which is "D". The clamp keeps a finger dragged above or below the bar on A or Z.
            int i = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() / getHeight() * LETTERS.length())));
            setBackgroundColor(0x22000000);
            // Only a change of row reports, so sliding within one row does not fire the callback
            // again.
            if (i != current) {
                current = i;
                String letter = LETTERS.substring(i, i + 1);
                if (promptBox != null) {
                    promptBox.setText(letter);
                    promptBox.setVisibility(VISIBLE);
                }
                if (listener != null) listener.onTouch(letter);
            }
        }
        invalidate();
        // Returning true keeps the later move and up events of the gesture coming to this view.
        return true;
    }
}
