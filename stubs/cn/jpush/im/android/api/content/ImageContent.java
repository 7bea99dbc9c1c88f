// Stand-in for the JMessage SDK's ImageContent (see JMessageClient); the picture is its own thumbnail.
package cn.jpush.im.android.api.content;

public class ImageContent extends MessageContent {
    private final String localPath;

    public ImageContent(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }
}
