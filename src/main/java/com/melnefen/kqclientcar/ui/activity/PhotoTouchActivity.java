/*
 * Full-screen photo viewer. initView turns the comma-separated "pics" argument into a list of URLs
 * and passes it to a PhotoTouchView, with this activity registered as the listener. A single tap
 * on any photo closes the screen, and long presses do nothing.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.WindowManager;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.BaseActivity;

import java.util.ArrayList;

import garrelio.PhotoTouchView;
import garrelio.callback.PhotoListener;

public class PhotoTouchActivity extends BaseActivity implements PhotoListener {
    private PhotoTouchView mTouchView;
    private Toolbar mToolbar;


    private void initToolBar(){

    }

    @Override
    public void photoClick(int position, String url) {
        finish();
    }

    @Override
    public void photoLongClick(int position, String url) {

    }

    @Override
    public int getResID() {
        // The translucent status bar is requested as a side effect of supplying the layout id, so
        // the flag is set each time the layout id is asked for.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
        mTouchView = (PhotoTouchView) findViewById(R.id.photo_view);
        mTouchView.setHideIndicator(true);
        ArrayList<String> list = new ArrayList<>();
        String pics = arguments.get("pics");
        // The whole inherited arguments map is cleared after "pics" is read, so later reads of any
        // key no longer see the earlier values.
        arguments.clear();
        if (!TextUtils.isEmpty(pics)){
            // For example, "a.jpg,b.jpg" gives two entries, and a trailing comma adds none. "a,,b"
            // adds an empty entry. A null or empty value leaves the list empty.
            String[] split = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }
        mTouchView.addListener(this);
        mTouchView.showImages(list);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

}
