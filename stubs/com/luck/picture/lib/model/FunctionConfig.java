// Stand-in for PictureSelector 1.x's FunctionConfig (not served). Only the type, the maximum and the
// current selection matter here: there is no camera, preview, crop, compression or theming.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Only setType, setMaxSelectNum and setSelectMedia keep their value; every other setter has an
 * empty body, so options that the library's picker applies, such as crop or compression, change
 * nothing here.
 */
public class FunctionConfig {
    int type = 1;
    int maxSelectNum = 9;
    List<LocalMedia> selectMedia = new ArrayList<>();

    /** 1 pictures, 2 videos. */
    public void setType(int type) {
        this.type = type;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia;
    }

    public void setCopyMode(int mode) {
    }

    public void setCompress(boolean compress) {
    }

    public void setEnablePixelCompress(boolean enable) {
    }

    public void setEnableQualityCompress(boolean enable) {
    }

    public void setSelectMode(int mode) {
    }

    public void setShowCamera(boolean show) {
    }

    public void setEnablePreview(boolean enable) {
    }

    public void setEnableCrop(boolean enable) {
    }

    public void setPreviewVideo(boolean preview) {
    }

    public void setRecordVideoDefinition(int definition) {
    }

    public void setRecordVideoSecond(int seconds) {
    }

    public void setCropW(int width) {
    }

    public void setCropH(int height) {
    }

    public void setCheckNumMode(boolean checkNum) {
    }

    public void setCompressQuality(int quality) {
    }

    public void setImageSpanCount(int count) {
    }

    public void setCompressFlag(int flag) {
    }

    public void setCompressW(int width) {
    }

    public void setCompressH(int height) {
    }

    public void setThemeStyle(int color) {
    }
}
