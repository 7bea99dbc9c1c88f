/*
 * Builds a horizontal minus, number field and plus control in code. Every change, from a button or
 * from typing, passes through the field's TextWatcher. The watcher parses the text, caps it at the
 * stock, stores it in amount and notifies the listener. The buttons and setGoods_storage only
 * write new text through show.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity picker: − / amount / +. The amount stays between 1 and the stock (0 when there is no stock).
 */
public class AmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private final EditText etAmount;
    /**
     * amount mirrors the last accepted field value; the stock has no limit until setGoods_storage
     * is called.
     */
    private int amount = 1, storage = Integer.MAX_VALUE;
    private OnAmountChangeListener listener;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        TextView minus = button(context, "−"), plus = button(context, "+");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // At most six digits, so the parsed value stays far below int overflow.
        etAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setBackgroundColor(Color.parseColor("#F2F2F2"));
        etAmount.setPadding(0, 0, 0, 0);
        // Set before the watcher is added, so it does not pass through afterTextChanged; it only
        // matches the initial amount of 1.
        etAmount.setText("1");
        addView(minus, new LayoutParams(30 * dp, 30 * dp));
        addView(etAmount, new LayoutParams(44 * dp, 30 * dp));
        addView(plus, new LayoutParams(30 * dp, 30 * dp));
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, though clearing the field still gives 0.
                if (amount > 1) show(amount - 1);
            }
        });
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at the stock; the new text goes through the watcher, which updates
                // amount and notifies.
                if (amount < storage) show(amount + 1);
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0 instead of being parsed.
                int n = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                // Too large: rewrite the text as the stock. That setText re-enters this watcher
                // with the capped value, which then updates amount and notifies, so the listener
                // does not see the oversized number. Example: with stock 5, typing 8 shows 5 and
                // reports 5.
                if (n > storage) {
                    show(storage);
                    return;
                }
                amount = n;
                if (listener != null) listener.onAmountChange(AmountView.this, amount);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.parseColor("#E4E4E4"));
        return tv;
    }

    private void show(int n) {
        etAmount.setText(String.valueOf(n));
        // Moves the cursor to the end so further typing appends to the number.
        etAmount.setSelection(etAmount.length());
    }

    public String getAmount() {
        // Returns the last accepted value, which is 0 while the field is empty.
        return String.valueOf(amount);
    }

    public void setGoods_storage(int goodsStorage) {
        storage = goodsStorage;
        // Lowering the stock below the current amount rewrites the field, and the watcher then
        // reports the capped value; a stock of 0 gives 0.
        if (amount > storage) show(storage);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener l) {
        listener = l;
    }
}
