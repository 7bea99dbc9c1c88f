// Stand-in for the JMessage SDK's ContentType (see JMessageClient).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    /**
     * JMessage's ContentType has more kinds, such as location and custom.
     */
    text, image, voice
}
