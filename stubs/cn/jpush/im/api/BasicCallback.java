// Stand-in for the JMessage SDK's BasicCallback (the IM cloud can't be had; see JMessageClient).
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
