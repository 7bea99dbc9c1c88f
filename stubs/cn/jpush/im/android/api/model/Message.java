// Stand-in for the JMessage SDK's Message (see JMessageClient).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final String targetID;
    private final String fromID;
    private final MessageDirect direct;
    private final ContentType contentType;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    private BasicCallback onSendComplete;

    public Message(String targetID, String fromID, MessageDirect direct, ContentType contentType, MessageContent content) {
        this.targetID = targetID;
        this.fromID = fromID;
        this.direct = direct;
        this.contentType = contentType;
        this.content = content;
    }

    public String getTargetID() {
        return targetID;
    }

    public String getFromID() {
        return fromID;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendComplete;
    }
}
