/*
 * Stacks a ViewPager under a translucent bar at the bottom that holds a one-line title and a row
 * of dot views. setItems swaps in the list, gives the pager a new adapter that makes an ImageView
 * per page and loads its address with Picasso, rebuilds one dot per item and shows item 0. After
 * that, each page selection calls show to update the title and the dot colours. setAutoRun posts
 * the roll runnable, which moves on one page and posts itself again every 3 seconds until
 * setAutoRun(false) removes it.
 */
package com.melnefen.kqclientcar.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages through the items' images with their title and a dot per item; rolls on by itself
 * every 3 seconds while auto run is on.
 */
public class AutoRollLayout extends FrameLayout {

    private final ViewPager pager;
    private final TextView title;
    private final LinearLayout dots, bar;
    /**
     * The list starts empty, so roll and the adapter can read it before setItems is called.
     */
    private List<? extends IRollItem> items = new ArrayList<>();
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            // Paging wraps around: with 4 items, page 3 goes to (3 + 1) % 4 = 0. With one item or
            // none, no page change happens.
            if (items.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
            // The runnable posts itself again in every case, so the loop runs until
            // removeCallbacks stops it.
            postDelayed(this, 3000);
        }
    };

    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) getResources().getDisplayMetrics().density;
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x55000000);
        bar.setPadding(10 * dp, 5 * dp, 10 * dp, 5 * dp);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // A width of 0 with weight 1 gives the title whatever space the dots leave, and a long
        // title ends in an ellipsis.
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dots = new LinearLayout(context);
        bar.addView(dots);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
    }

    public void setItems(List<? extends IRollItem> list) {
        items = list;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so a view matches only by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setBackgroundColor(Color.parseColor("#E0E0E0"));
                String url = items.get(position).getImageUrl();
                // A null or empty address leaves the grey background as the page.
                if (!TextUtils.isEmpty(url)) Picasso.with(getContext()).load(url).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The old dots are cleared first, so calling setItems again does not stack dots.
        dots.removeAllViews();
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(7 * dp, 7 * dp);
            lp.leftMargin = 5 * dp;
            dots.addView(dot, lp);
        }
        // The bar hides for an empty list. show(0) runs only when the list is not empty, because
        // show reads items.get(position).
        bar.setVisibility(items.isEmpty() ? GONE : VISIBLE);
        if (!items.isEmpty()) show(0);
    }

    private void show(int position) {
        title.setText(items.get(position).getTitle());
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Each call makes a new oval drawable per dot: white for the current page, translucent
            // white for the rest.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    public void setAutoRun(boolean autoRun) {
        // Removing first means repeated calls with true keep a single pending roll, with the first
        // roll 3 s after the latest call.
        removeCallbacks(roll);
        if (autoRun) postDelayed(roll, 3000);
    }
}
