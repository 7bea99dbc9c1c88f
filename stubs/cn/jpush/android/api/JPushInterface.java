// Stand-in for the JPush SDK's JPushInterface: there is no push server, so nothing is pushed; the
// intent actions and extras are the SDK's, and the registration id is made once per install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** No push channel exists here, so stopping and resuming change nothing. */
    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Made on first use and kept in preferences; its making is broadcast to the app's receivers. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
            context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(context.getPackageName())
                    .putExtra(EXTRA_REGISTRATION_ID, id));
        }
        return id;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            // The callback runs at once on the caller's thread, always with code 0; JPush answers
            // later, after its server replies.
            callback.gotResult(0, alias, tags);
        }
    }
}
