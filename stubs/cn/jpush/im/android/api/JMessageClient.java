// Stand-in for the JMessage SDK's JMessageClient: the IM cloud (with its sign-in) can't be had, so users
// and conversations live in this process. Callbacks and events arrive on the main thread;
// receiveTextMessage delivers an incoming message.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static String me;

    /** This stand-in shows no notifications, so the mode changes nothing. */
    public static void setNotificationMode(int mode) {
    }

    public static synchronized void register(String userName, String password, BasicCallback callback) {
        if (passwords.containsKey(userName)) {
            answer(callback, 3, "user already registered");
            return;
        }
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName));
        answer(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (!passwords.containsKey(userName)) {
            answer(callback, 1, "user not registered");
        } else if (!passwords.get(userName).equals(password)) {
            answer(callback, 2, "wrong password");
        } else {
            me = userName;
            answer(callback, 0, "Success");
        }
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized void getUserInfo(String userName, final GetUserInfoCallback callback) {
        UserInfo stored = users.get(userName);
        final UserInfo info = stored == null ? null : new UserInfo(stored.getNickname());
        post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    callback.gotResult(1, "user not registered", null);
                } else {
                    callback.gotResult(0, "Success", info);
                }
            }
        });
    }

    /**
     * The field argument is ignored and only the nickname is copied onto the logged-in user,
     * whereas the SDK updates whichever field is named.
     */
    public static synchronized void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (me == null) {
            answer(callback, 4, "not logged in");
            return;
        }
        users.get(me).setNickname(info.getNickname());
        answer(callback, 0, "Success");
    }

    /**
     * The appKey is ignored, and a missing conversation is created and stored on this first
     * lookup, whereas the SDK returns null for a single conversation that does not exist yet.
     */
    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        Conversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    public static synchronized Message createSingleTextMessage(String userName, String appKey, String text) {
        return new Message(userName, me, MessageDirect.send, ContentType.text, new TextContent(text));
    }

    public static synchronized Message createSingleImageMessage(String userName, String appKey, File file)
            throws FileNotFoundException {
        check(file);
        return new Message(userName, me, MessageDirect.send, ContentType.image, new ImageContent(file.getAbsolutePath()));
    }

    public static synchronized Message createSingleVoiceMessage(String userName, String appKey, File file, int duration)
            throws FileNotFoundException {
        check(file);
        return new Message(userName, me, MessageDirect.send, ContentType.voice,
                new VoiceContent(file.getAbsolutePath(), duration));
    }

    /** The message joins its conversation once sent; sending needs a logged-in user. */
    public static synchronized void sendMessage(Message message) {
        if (me == null) {
            answer(message.getOnSendCompleteCallback(), 4, "not logged in");
            return;
        }
        getSingleConversation(message.getTargetID(), null).add(message);
        answer(message.getOnSendCompleteCallback(), 0, "Success");
    }

    /** Delivers a text from fromUser to the logged-in user: it joins the conversation with fromUser and
     * a MessageEvent goes to the receivers. */
    public static synchronized Message receiveTextMessage(String fromUser, String text) {
        Message message = new Message(me, fromUser, MessageDirect.receive, ContentType.text, new TextContent(text));
        getSingleConversation(fromUser, null).add(message);
        postEvent(new MessageEvent(message));
        return message;
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Calls each receiver's public onEvent method that takes this event. */
    private static void postEvent(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!receivers.contains(receiver)) {
                                return;
                            }
                            try {
                                method.invoke(receiver, event);
                            } catch (IllegalAccessException e) {
                                throw new RuntimeException(e);
                            } catch (InvocationTargetException e) {
                                throw new RuntimeException(e.getCause());
                            }
                        }
                    });
                }
            }
        }
    }

    private static void check(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
    }

    private static void answer(final BasicCallback callback, final int code, final String description) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, description);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
