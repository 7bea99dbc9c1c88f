// Stand-in for the JMessage SDK's MessageContent (see JMessageClient).
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
