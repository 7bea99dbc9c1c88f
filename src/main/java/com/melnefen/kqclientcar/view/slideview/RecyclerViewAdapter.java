/*
 * Turns a list of strings into plain 48dp text rows and turns a tap on a row into a chosen plate
 * abbreviation. onCreateViewHolder builds each row in code, and onBindViewHolder sets its text and
 * click handler. The click cuts out the text between the full-width brackets, stores it under
 * "carNumber" in Base.arguments and finishes the activity given to setActivity, so setActivity has
 * to be called before any row can be tapped.
 */
package com.melnefen.kqclientcar.view.slideview;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnefen.kqclientcar.ui.Base;

import java.util.List;

/**
 * Rows of {@link Data}'s provinces. A tap stores the plate abbreviation (e.g. "渝") under "carNumber" in
 * Base.arguments and closes the activity.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> data;
    private Activity activity;

    public RecyclerViewAdapter(List<String> data) {
        this.data = data;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // The density is cast to int, which truncates it: at density 1.5 this gives 1, so a row is
        // 48 px high; at 3.0 it gives 3, so a row is 144 px.
        int dp = (int) parent.getResources().getDisplayMetrics().density;
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48 * dp));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(16 * dp, 0, 16 * dp, 0);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not taken from the bind, so the row
                // maps to its current item after it has been rebound.
                String s = data.get(holder.getAdapterPosition());
                // Each entry needs both full-width brackets: for "重庆市（渝） " the brackets sit at 3
                // and 5, so substring(4, 5) yields "渝".
                Base.arguments.put("carNumber", s.substring(s.indexOf('（') + 1, s.indexOf('）')));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
