// Stand-in for PictureSelector 1.x's PictureConfig (not served): openPhoto keeps the current selection
// and fills it up to the maximum with the newest pictures (or videos) of the device's folders.
package com.luck.picture.lib.model;

import android.app.Activity;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.MediaFolders;

/**
 * openPhoto opens no screen: unlike the library, which starts its picker Activity, it calls the
 * callback at once on the calling thread.
 */
public class PictureConfig {
    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static final PictureConfig instance = new PictureConfig();
    private FunctionConfig config = new FunctionConfig();

    public static void init(FunctionConfig config) {
        instance.config = config;
    }

    public static PictureConfig getPictureConfig() {
        return instance;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        List<LocalMedia> result = new ArrayList<>(config.selectMedia);
        List<String> chosen = new ArrayList<>();
        for (LocalMedia media : result) {
            chosen.add(media.path);
        }
        for (File file : MediaFolders.list(config.type == 2)) {
            if (result.size() >= config.maxSelectNum) {
                break;
            }
            if (!chosen.contains(file.getPath())) {
                LocalMedia media = new LocalMedia();
                media.path = file.getPath();
                media.type = config.type;
                result.add(media);
            }
        }
        callback.onSelectSuccess(result);
    }
}
