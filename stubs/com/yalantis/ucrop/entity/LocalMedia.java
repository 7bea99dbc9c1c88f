// Stand-in for LocalMedia of the ucrop fork inside PictureSelector 1.x (not served): one picked picture
// (type 1) or video (type 2); compressPath holds a video's thumbnail.
package com.yalantis.ucrop.entity;

public class LocalMedia {
    public String path;
    public String compressPath;
    public long duration;
    public int type;

    public String getPath() {
        return path;
    }
}
