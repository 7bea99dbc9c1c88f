// Stand-in for the JMessage SDK's MessageDirect (see JMessageClient).
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
