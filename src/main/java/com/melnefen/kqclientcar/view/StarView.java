/*
 * Builds a five-star rating row by inflating a layout, pulling out its five star images and adding
 * the inflated view as this LinearLayout's only child. Each star's selected state lives in a
 * boolean flag that is kept in step with its picture: yellow for on, white for off. Taps change
 * the stars only after setEnalb(true) has attached listeners. setPro lights stars from code, and
 * getPro reads the rating back by counting flags that are set.
 */
package com.melnefen.kqclientcar.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnefen.kqclientcar.R;

/**
 *  五角星评分控件
 */
public class StarView extends LinearLayout {

    /**
     * Kept so that init can inflate the layout after the super constructor has run.
     */
    private Context context;
    ImageView start1;  //5颗星 
    ImageView start2;
    ImageView start3;
    ImageView start4;
    ImageView start5;
    /**
     * Flag k is true when star k shows the yellow image; getPro counts these flags rather than
     * looking at the images.
     */
    boolean isCheck1 = false;  //星是否被选中
    boolean isCheck2 = false;  //星是否被选中
    boolean isCheck3 = false;  //星是否被选中
    boolean isCheck4 = false;  //星是否被选中
    boolean isCheck5 = false;  //星是否被选中

    /**
     * Starts false, so the initListener call in each constructor attaches nothing and a new view
     * ignores taps.
     */
    private boolean isClick = false; //是否可以点击

    /**
     * Root of the inflated star layout; it is both the parent of the five images and the view
     * whose background setBgColor changes.
     */
    View inflate;

    /**
     * Only holds the count that getPro last computed.
     */
    int pro = 0;

    /**
     * Each constructor runs init before initListener because the listeners use the star fields,
     * and adds inflate last, once it exists.
     */
    public StarView(Context context) {
        super(context);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
        initListener();
        addView(inflate);
    }

    /**
     * Inflating with a null parent leaves the view unattached; the constructors attach it by
     * calling addView.
     */
    private void init() {
        inflate = View.inflate(context, R.layout.view_star, null);
        start1 = inflate.findViewById(R.id.iv_star1);
        start2 = inflate.findViewById(R.id.iv_star2);
        start3 = inflate.findViewById(R.id.iv_star3);
        start4 = inflate.findViewById(R.id.iv_star4);
        start5 = inflate.findViewById(R.id.iv_star5);
    }
    //背景颜色设置
    public void setBgColor(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB", "#AARRGGBB" or a colour name, and
        // throws IllegalArgumentException on anything else. The colour goes on the inflated child,
        // not on this layout.
        inflate.setBackgroundColor(Color.parseColor(color));
    }
    //是否可以点击
    public void setEnalb(boolean b) {
        // Passing true attaches the listeners. With false, initListener returns at once, so
        // listeners attached by an earlier true call stay in place.
        this.isClick = b;
        initListener();
    }
    //点击事件的实现
    private void initListener() {
        // Each listener follows one rule: tapping an unselected star k lights stars 1 through k,
        // and tapping a selected star k turns off stars k through 5.
        if (isClick) {
            start1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Star 1 unselected: only star 1 turns on, giving a rating of 1.
                    if (!isCheck1) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck1 = true;
                    } else {
                        // Star 1 already selected: all five stars are cleared, so getPro then
                        // returns 0.
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck1 = false;
                        isCheck2 = false;
                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }

                }
            });
            // Rating is 4; a tap on star 2, which is selected, clears stars 2 to 5 and leaves star
            // 1, so getPro returns 1.
            start2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isCheck2) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        isCheck2 = true;
                        isCheck1 = true;
                    } else {
                        // Star 1 is left as it is, so the lowest result of this branch is a rating
                        // of 1.
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck2 = false;
                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            // Unselected: stars 1 to 3 turn on. Selected: stars 3 to 5 turn off and stars 1 and 2
            // keep their state.
            start3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isCheck3) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));

                        isCheck1 = true;
                        isCheck2 = true;
                        isCheck3 = true;
                    } else {
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));

                        isCheck3 = false;
                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            // Unselected: stars 1 to 4 turn on, and star 5 keeps its state. Selected: stars 4 and
            // 5 turn off.
            start4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isCheck4) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));

                        isCheck1 = true;
                        isCheck3 = true;
                        isCheck4 = true;
                        isCheck2 = true;
                    } else {
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));

                        isCheck4 = false;
                        isCheck5 = false;
                    }
                }
            });
            // Unselected: all five stars turn on, the highest rating.
            start5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isCheck5) {
                        start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));

                        isCheck1 = true;
                        isCheck3 = true;
                        isCheck4 = true;
                        isCheck5 = true;

                        isCheck2 = true;
                    } else {
                        // Star 5 is the last star, so a tap on it when selected clears only
                        // itself, which takes a full rating down to 4.
                        start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white));
                        isCheck5 = false;
                    }
                }
            });
        }
    }
    /**
     * Each case repeats the pattern of lighting a star's image and then setting its flag, so
     * images and flags stay matched.
     */
    public void setPro(int pro){
        // Cases 1 to 5 light stars 1 through pro. Any other value, such as 0, a negative or 6,
        // matches no case and leaves the view unchanged. Stars above pro keep whatever state they
        // had.
        switch(pro){
            case 1:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                break;
            case 2:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                break;
            case 3:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                break;
            case 4:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck4 = true;
                break;
            case 5:
                start1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck1 = true;
                start2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck2 = true;
                start3.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck3 = true;
                start4.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck4 = true;
                start5.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.star_white_yellow));
                isCheck5 = true;
                break;
        }
    }

    /**
     * Counts the selected stars one flag at a time. With flags 1, 2 and 3 set, the count is 3.
     */
    public int getPro() {
        // Reset before counting so that a second call does not add to the total from the first.
        pro = 0;
        if(isCheck1){
            pro++;
        }
        if(isCheck2){
            pro++;
        }
        if(isCheck3){
            pro++;
        }
        if(isCheck4){
            pro++;
        }
        if(isCheck5){
            pro++;
        }
        // The result is always between 0 and 5, because there are five flags and each adds at most
        // one.
        return pro;
    }
}
