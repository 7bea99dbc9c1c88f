/*
 * Lists the entries filled in by Data.addList in a RecyclerView and lets a SlideView letter bar
 * jump through them. onTouch receives the touched letter and finds the first entry whose leading
 * character's pinyin starts with it. It then scrolls that entry to the top. tv_box is handed to
 * the slide bar as its prompt box.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;
import com.melnefen.kqclientcar.view.slideview.Data;
import com.melnefen.kqclientcar.view.slideview.RecyclerViewAdapter;
import com.melnefen.kqclientcar.view.slideview.SlideView;

import java.util.LinkedList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SelectCarNumberActivity extends BaseActivity implements SlideView.OnTouchListener {


    @Bind(R.id.recycler)
    RecyclerView recycler;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.tv_box)
    TextView tvBox;
    @Bind(R.id.slide)
    SlideView slide;
    private List<String> data;
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getResID() {
        return R.layout.activity_select_car_number;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择车牌号");
        slide.setPromptBox((TextView) findViewById(R.id.tv_box));
        slide.setOnTouchListener(this);
        // The same list backs the adapter and the onTouch scan, so an index found in onTouch is
        // also the adapter position.
        data = new LinkedList<>();
        Data.addList(data);
        RecyclerViewAdapter rv = new RecyclerViewAdapter(data);
        rv.setActivity(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(rv);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }


    @Override
    public void onTouch(String letter) {
        // Scans in list order and stops at the first match, so the earliest entry for a letter
        // wins; if none matches, the list stays put. For example, an entry starting with 北 has the
        // first reading "bei3", which gives the initial "b" and matches the letter "B".
        for (int i = 0; i < data.size(); i++) {
            String initial;
            // Chongqing is filed under "C"
            if ("重庆市（渝） ".equals(data.get(i))) {
                initial = "C";
            } else {
                // Only the first reading of the first character is used. Each entry must begin
                // with a Chinese character for toHanyuPinyinStringArray to return readings.
                initial = PinyinHelper.toHanyuPinyinStringArray(data.get(i).charAt(0))[0].charAt(0) + "";
            }
            if (letter.equals(initial.toUpperCase())) {
                // Offset 0 puts the entry at the top edge, whereas scrollToPosition scrolls only
                // until the entry is visible.
                linearLayoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // Example: with items 3 to 8 visible, n = 5 is child 5 - 3 = 2, and scrolling by that
        // child's top brings it to the top. An n at or before 3, or after 8, falls back to
        // scrollToPosition, which only makes the item visible.
        if (n <= firstItem) {
            recycler.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recycler.getChildAt(n - firstItem).getTop();
            recycler.scrollBy(0, top);
        } else {
            recycler.scrollToPosition(n);
        }
    }

    private void smoothMoveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // Same three cases as moveToPosition, but each scroll is animated.
        if (n <= firstItem) {
            recycler.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recycler.getChildAt(n - firstItem).getTop();
            recycler.smoothScrollBy(0, top);
        } else {
            recycler.smoothScrollToPosition(n);
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
