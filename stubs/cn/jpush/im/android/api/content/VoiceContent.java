// Stand-in for the JMessage SDK's VoiceContent (see JMessageClient).
package cn.jpush.im.android.api.content;

public class VoiceContent extends MessageContent {
    private final String localPath;
    private final int duration;

    public VoiceContent(String localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}
