// Stand-in for the JMessage SDK's Conversation: the messages with one peer (see JMessageClient).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Message> messages = new ArrayList<>();

    public synchronized void add(Message message) {
        messages.add(message);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }
}
