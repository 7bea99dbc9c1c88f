package garrelio;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garrelio.callback.PhotoListener;

/**
 * 图片浏览: 左右滑动切换, 底部显示 "当前/总数"
 */
public class PhotoTouchView extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private final List<PhotoListener> listeners = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    public PhotoTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        addView(pager);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 0, 0, 40);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
    }

    public void setHideIndicator(boolean hide) {
        indicator.setVisibility(hide ? GONE : VISIBLE);
    }

    public void addListener(PhotoListener l) {
        listeners.add(l);
    }

    public void showImages(ArrayList<String> urls) {
        this.urls = urls;
        indicator.setText(urls.isEmpty() ? "" : "1/" + urls.size());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PhotoTouchView.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final String url = PhotoTouchView.this.urls.get(position);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (url.startsWith("http"))
                    Picasso.with(getContext()).load(url).into(iv);
                else
                    Picasso.with(getContext()).load(new File(url)).into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (PhotoListener l : listeners) l.photoClick(position, url);
                    }
                });
                iv.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        for (PhotoListener l : listeners) l.photoLongClick(position, url);
                        return true;
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
