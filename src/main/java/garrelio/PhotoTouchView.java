/*
 * A black frame that holds a ViewPager. showImages gives the pager a new adapter over the list of
 * strings, where each page is an ImageView that Picasso fills either from a web address or from a
 * local file path. A tap on a page passes its position and string to the listener set by
 * addListener.
 */
package garrelio;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import garrelio.callback.PhotoListener;

/**
 * 图片浏览: 左右滑动切换, 点击图片回调
 */
public class PhotoTouchView extends FrameLayout {

    private final ViewPager pager;
    private PhotoListener listener;

    public PhotoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager);
    }

    /** 不显示页码 */
    public void setHideIndicator(boolean hide) {
    }

    public void addListener(PhotoListener l) {
        listener = l;
    }

    /**
     * The list is read each time the pager asks for a count or a page, not copied here.
     */
    public void showImages(final ArrayList<String> urls) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Both values are final so that the click listener captures this page's position
                // and string.
                final String url = urls.get(position);
                ImageView iv = new ImageView(getContext());
                // FIT_CENTER shows the whole image scaled inside the page, with bars on the black
                // background.
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Any string starting with "http" (so "https" too) loads as a URL; anything else,
                // such as "/sdcard/a.jpg", loads as a file.
                if (url.startsWith("http"))
                    Picasso.with(getContext()).load(url).into(iv);
                else
                    Picasso.with(getContext()).load(new File(url)).into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.photoClick(position, url);
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page's view when the pager drops it from its set of kept pages.
                container.removeView((View) object);
            }
        });
    }
}
