// Stand-in for the image-select module's ImageFolderBean (not in the first commit): one picked picture.
package imageselect.bean;

import java.io.Serializable;

public class ImageFolderBean implements Serializable {
    public String path;
}
