/*
 * Shrinks an image file before upload. It reads only the bounds, then picks a power-of-two sample
 * size so the longer side is at most 1280 px. It decodes at that size and writes a JPEG at quality
 * 70 into the app cache directory, returning the new path or the original one on failure.
 */
package com.melnefen.kqclientcar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melnefen.kqclientcar.app.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class PictureUtil {

    private static final int MAX_SIZE = 1280;

    /**
     * 压缩图片到缓存目录, 返回新路径; 失败时返回原路径
     */
    public static String bitmapToPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for a 4000x3000 image the checks see 4000, 2000 and 1000, so sample ends at 4
        // and the decoded bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded gives a null bitmap, and the caller gets the original path
        // back.
        if (bitmap == null)
            return path;
        File out = new File(App.instance.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
            fos.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            // Runs on every exit after a successful decode, including the success return, so the
            // bitmap's pixels are freed either way.
            bitmap.recycle();
        }
    }
}
