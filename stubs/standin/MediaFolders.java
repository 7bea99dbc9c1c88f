// Helper shared by the stand-ins for the picture pickers, QR photo reader and video recorder: the
// device's picture or video files, newest first, and small decoded pictures.
package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MediaFolders {
    private static final String[] PICTURES = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final String[] VIDEOS = {".mp4", ".3gp", ".mkv", ".webm"};

    /** Pictures from the Pictures and DCIM folders, or videos from the Movies and DCIM folders. */
    public static List<File> list(boolean videos) {
        List<File> found = new ArrayList<>();
        String[] folders = videos ? new String[]{Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DCIM}
                : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        for (String folder : folders) {
            collect(Environment.getExternalStoragePublicDirectory(folder), videos ? VIDEOS : PICTURES, found);
        }
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return found;
    }

    /** The picture decoded at about size pixels on its longer side, or null. */
    public static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static void collect(File dir, String[] endings, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, endings, found);
            } else {
                for (String ending : endings) {
                    if (file.getName().toLowerCase().endsWith(ending)) {
                        found.add(file);
                        break;
                    }
                }
            }
        }
    }
}
