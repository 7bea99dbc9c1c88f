// Stand-in for the JMessage SDK's NotificationClickEvent (see JMessageClient; this stand-in shows no
// notifications, so nothing sends it).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
