/*
 * Draws the month that contains the creation date as a grid of 7 columns and 8 rows. The grid has
 * a title row, a row of weekday names starting on Sunday, and up to six rows of days. Marked days
 * are keyed by formatted date strings in marks and get their drawable drawn behind white numbers;
 * other days are dark, and today is blue. Both setters store keys and redraw, while the month
 * shown stays fixed after construction.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The current month as a grid (title, week names, days); marked days are drawn on their background drawable.
 */
public class SignCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every key goes through this one format, so keys from either setter compare equal for the
     * same day.
     */
    private final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Map<String, Integer> marks = new HashMap<>();
    private final Date thisday = new Date();
    private final Calendar month = Calendar.getInstance();

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.setTime(thisday);
        // month holds the first day of the month, so its DAY_OF_WEEK gives the column of day 1.
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Marks each day given as "yyyy-MM-dd". */
    public void setCalendarDaysBgColor(List<String> days, int bgRes) {
        for (String day : days) {
            try {
                // Parsing and then formatting turns input with an unpadded month or day into the
                // padded key form; strings that fail to parse are skipped without a mark.
                marks.put(fmt.format(fmt.parse(day)), bgRes);
            } catch (ParseException ignored) {
            }
        }
        invalidate();
    }

    public void setCalendarDayBgColor(Date day, int bgRes) {
        marks.put(fmt.format(day), bgRes);
        invalidate();
    }

    public Date getThisday() {
        return thisday;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (320 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        // Height is eight rows, each 0.8 of a column width; a width of 700 px gives 100 px columns
        // and a 640 px height.
        setMeasuredDimension(w, resolveSize((int) (w / 7f * 0.8f * 8), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, rh = getHeight() / 8f;
        // Text size follows row height, at 38 percent of it.
        paint.setTextSize(rh * 0.38f);
        paint.setColor(Color.parseColor("#333333"));
        text(canvas, month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, rh / 2);
        paint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) text(canvas, WEEK[i], cw * i + cw / 2, rh * 1.5f);
        // Calendar numbers Sunday as 1, so offset is the count of empty cells before day 1, from 0
        // to 6.
        int offset = month.get(Calendar.DAY_OF_WEEK) - 1;
        String today = fmt.format(thisday);
        Calendar c = (Calendar) month.clone();
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            String key = fmt.format(c.getTime());
            // Cell index offset + d - 1 gives the column by mod 7 and the row by division, moved
            // down two rows past the title and weekdays; offset 3 and day 5 give index 7, column
            // 0, row 3.
            float cx = cw * ((offset + d - 1) % 7) + cw / 2, cy = rh * (2 + (offset + d - 1) / 7) + rh / 2;
            Integer bg = marks.get(key);
            if (bg != null) {
                Drawable dr = ContextCompat.getDrawable(getContext(), bg);
                // The drawable is a square with side 0.84 of the smaller cell dimension, centred
                // on the day.
                int r = (int) (Math.min(cw, rh) * 0.42f);
                dr.setBounds((int) cx - r, (int) cy - r, (int) cx + r, (int) cy + r);
                dr.draw(canvas);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(key.equals(today) ? Color.parseColor("#2A8CF0") : Color.parseColor("#333333"));
            }
            text(canvas, String.valueOf(d), cx, cy);
        }
    }

    private void text(Canvas canvas, String s, float x, float cy) {
        // Shifts the baseline so the text is vertically centred on cy; ascent is negative, so
        // subtracting half of descent plus ascent moves the text down by half its glyph height.
        canvas.drawText(s, x, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
