/*
 * Lays out the full text in a StaticLayout at the known width. When the text needs more than three
 * lines, it shows either the full text with a collapse label or a cut version with an expand
 * label, and a tap flips between them. updateForRecyclerView sets text, state and width and
 * redraws; when no width is given, onSizeChanged re-runs the layout once the view has a size.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView that shows a long text cut to 3 lines with "…展开"; a tap expands it (with "收起") and back.
 */
public class ExpandableTextView extends TextView {

    private static final int LINES = 3;
    private CharSequence full = "";
    private boolean expanded;
    private int width;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                apply();
            }
        });
        // setOnClickListener makes the view clickable, so this resets it; apply turns clicks back
        // on only when the text overflows.
        setClickable(false);
    }

    /** state: 0 collapsed, 1 expanded; width: the view's width when known, else 0. */
    public void updateForRecyclerView(String text, int width, int state) {
        full = text == null ? "" : text;
        expanded = state == 1;
        this.width = width;
        apply();
    }

    private void apply() {
        // Example: before layout, with width 0 and getWidth() 0, w is not positive, no layout is
        // built and the full text is shown until a size arrives.
        int w = (width > 0 ? width : getWidth()) - getPaddingLeft() - getPaddingRight();
        Layout l = w > 0 ? new StaticLayout(full, getPaint(), w, Layout.Alignment.ALIGN_NORMAL, 1, 0, true) : null;
        boolean overflow = l != null && l.getLineCount() > LINES;
        setClickable(overflow);
        // The short form cuts the text at the end of the third line, less four characters to make
        // room for the label, and never below index 0; a third line ending at index 120 keeps
        // characters 0 to 115.
        if (!overflow) setText(full);
        else if (expanded) setText(full + "  收起");
        else setText(full.subSequence(0, Math.max(0, l.getLineEnd(LINES - 1) - 4)) + "…展开");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only when the caller gave no width and the width actually changed; posting runs setText
        // after the current layout pass instead of inside it.
        if (width <= 0 && w != oldw) post(new Runnable() {
            @Override
            public void run() {
                apply();
            }
        });
    }
}
