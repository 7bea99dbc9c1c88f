// Stand-in for the video recorder module's RecMainAct (not in the first commit): the camera recorder
// can't be had, so it takes the newest video of the device's Movies/DCIM folders, sets path, thump (a
// thumbnail picture) and duration (ms), and finishes.
package com.mvideo.record;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import standin.MediaFolders;

public class RecMainAct extends Activity {
    public static String path = "";
    public static String thump = "";
    public static long duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<File> videos = MediaFolders.list(true);
        if (videos.isEmpty()) {
            Toast.makeText(this, "没有找到视频", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File video = videos.get(0);
        Bitmap frame = null;
        long length = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            frame = retriever.getFrameAtTime();
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            length = ms == null ? 0 : Long.parseLong(ms);
            retriever.release();
        } catch (Exception e) {
            // unreadable video: a plain thumbnail and no duration
        }
        if (frame == null) {
            frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xFF333333);
        }
        File picture = new File(getCacheDir(), "rec_" + video.lastModified() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            Toast.makeText(this, "视频读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        path = video.getPath();
        thump = picture.getPath();
        duration = length;
        finish();
    }
}
