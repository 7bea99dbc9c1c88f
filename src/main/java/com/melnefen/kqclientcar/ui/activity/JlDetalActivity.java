/*
 * Shows the details of one record passed in through the shared arguments map. initData copies the
 * name, number, car, time, address and note into text views, keeps the comma-separated media
 * string, clears the map and then builds the media list. showPicList adds one row per entry,
 * loading images with Picasso and building video thumbnails with createVideoThumbnail on a
 * background thread before setting them on the UI thread. Tapping a row plays a video full screen
 * or hands the image URL to PhotoTouchActivity through Base.arguments.
 */
package com.melnefen.kqclientcar.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnefen.kqclientcar.R;
import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.BaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.squareup.picasso.Picasso;

import java.util.Hashtable;

public class JlDetalActivity extends BaseActivity {
    @Bind(R.id.ib_close)
    ImageButton ibClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;
    @Bind(R.id.tv_bz)
    TextView tv_bz;

    @Override
    public int getResID() {
        return R.layout.activity_jl_detal;
    }

    @Override
    public void initView() {
        tvTitle.setText("记录详情");
    }

    /**
     * Comma-separated list of image or video locations from the "pic" argument; an empty value
     * means no media rows are built.
     */
    String pics = "";

    @Override
    public void initData() {
        tvName.setText(arguments.get("name"));
        tvNumber.setText(arguments.get("number"));
        tvCar.setText(arguments.get("carType"));
        tvCarNumber.setText(arguments.get("carNumber"));
        tvTime.setText(arguments.get("time"));
        tvAddress.setText(arguments.get("address"));
        pics = arguments.get("pic");
        tv_bz.setText(arguments.get("bz"));
        // Clearing the shared map after reading keeps these values from carrying over to the next
        // screen that reads arguments.
        arguments.clear();
        showPicList();

    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    /**
     * Create a thumbnail for a video file.  If the file does not exist or
     * is not a video file, then return null.
     *
     * @param file the path of video file
     * @param kind could be MINI_KIND or MICRO_KIND
     * @return Bitmap, or null if not available.
     */
    public Bitmap createVideoThumbnail(String file, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network URLs use the overload that takes a header map, given an empty one here;
            // anything else is treated as a local path.
            if (file.startsWith("http://")
                    || file.startsWith("https://")
                    || file.startsWith("widevine://")) {
                retriever.setDataSource(file, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(file);
            }
            // OPTION_CLOSEST_SYNC selects the closest sync frame to time 0.
            bitmap = retriever.getFrameAtTime(0,MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // release runs in finally so the retriever's native resources are freed even when
                // reading failed.
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;
        // MINI_KIND scales the frame down so its longest side is at most 512. For example, 1920x1080
        // gives a scale of 0.2667 and a result of 512x288.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {// 按比例缩小到最长边不超过512
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512.0f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // MICRO_KIND center-crops to a 96x96 square and recycles the source frame; any other
            // kind returns the frame unscaled.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    /**
     * Guards showPicList so rows are not added to llPic a second time once a non-empty list has
     * been built.
     */
    public boolean isPicShow = false;

    private void showPicList() {
        if (!isPicShow && !TextUtils.isEmpty(pics)) {
            // String.split drops trailing empty entries, so "a.jpg,b.mp4," gives two rows. An
            // empty middle entry still gets a row, but no image is loaded for it.
            String[] split = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                View inflate = View.inflate(this, R.layout.item_img, null);
                ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
                ImageView iv_auto = (ImageView) inflate.findViewById(R.id.iv_auto);
                // temp captures the loop index for the thread and the click listener, which run
                // after the loop has moved on.
                final int temp = i;
                // Entries ending in mp4 or MP4 are treated as video. The thumbnail is decoded off
                // the main thread because the retriever may read from the network, and the play
                // overlay is shown at once.
                if (split[i].endsWith("mp4") || split[i].endsWith("MP4")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Bitmap videoThumbnail = createVideoThumbnail(split[temp], MediaStore.Images.Thumbnails.MINI_KIND);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    iv1.setImageBitmap(videoThumbnail);
                                }
                            });
                        }
                    }).start();
                    iv_auto.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(split[i])) {
                        Picasso.with(this).load(split[i]).fit().into(iv1);
                    }
                }
                iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (split[temp].endsWith("mp4") || split[temp].endsWith("MP4")) {
                            JCVideoPlayerStandard.startFullscreen(JlDetalActivity.this, JCVideoPlayerStandard.class, split[temp], "");
                        } else {

                            // The tapped image URL is handed to PhotoTouchActivity through the
                            // shared Base.arguments map under "pics".
                            Base.arguments.put("pics", split[temp]);
                            Intent intent = new Intent(JlDetalActivity.this, PhotoTouchActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                llPic.addView(inflate);
            }
            isPicShow = true;
        }

    }
}
