/*
 * Handles JPush broadcasts and branches on the intent action. Most actions are only logged. On a
 * tapped notification it parses the extras JSON for an id and a type, then opens a screen chosen
 * by the type. The id goes through the static Base.arguments map rather than an intent extra. When
 * isApplicationBroughtToBackground reports the process is not in the foreground, MainActivity is
 * started before the detail screen. printBundle turns a bundle's extras into text, and it expands
 * the extras JSON into one line per inner key.
 */
package com.melnefen.kqclientcar.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqclientcar.ui.Base;
import com.melnefen.kqclientcar.ui.activity.ExerciseDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.MainActivity;
import com.melnefen.kqclientcar.ui.activity.MessageListActivity;
import com.melnefen.kqclientcar.ui.activity.QuestionDetailsActivity;
import com.melnefen.kqclientcar.ui.activity.ShopDetalActivity;
import com.melnefen.kqclientcar.ui.activity.V1BespokeDetalActivity;
import com.melnefen.kqclientcar.ui.activity.V2CardDiscountActivity;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each action is matched against a JPushInterface constant in turn; the final else covers anything
 * else.
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";


    @Override
    public void onReceive(Context context, Intent intent) {
        // The JPush payload fields are read from these extras with JPushInterface key constants.
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.e("JPush", "---1---");
            // The registration id is only logged here, not stored.
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.e("JPush", "---2---");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.e("JPush", "---3---");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt gives 0 when the notification id extra is absent.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.e("JPush", "---4---");
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            try {
                // getString throws JSONException when id or type is missing, when the extra is
                // missing (read as {}), or when it is not JSON. In that case no activity is started.
                JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA, "{}"));
                // Android's JSONObject.getString turns numbers into text, so
                // {"id":12,"type":"order"} gives id "12" and type "order".
                String id = json.getString("id");
                String type = json.getString("type");
                Log.e("JPush", "服务器给到的数据是："+id +"--------------"+ type);
                // True when the app's process is not in the foreground. In that case the main
                // screen is started first and the detail screen after it; otherwise only the
                // detail screen starts.
                if (isApplicationBroughtToBackground(context)) {
                    //点击通知启动应用
                    Intent launch = new Intent(context, MainActivity.class);
                    launch.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity
                    // context such as a receiver.
                    launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                    // An unknown type starts only MainActivity in this branch, and nothing at all
                    // in the foreground branch.
                    if ("order".equals(type)) {
                        Intent intent1 = new Intent(context, V1BespokeDetalActivity.class);
                        intent1.putExtras(bundle);
                        // With CLEAR_TOP, if this activity is already in the task, the activities
                        // above it are finished and that instance gets the intent.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The key stored in Base.arguments depends on the type: orderId for order,
                        // id for ask and mall, bannerId for activity and information.
                        Base.arguments.put("orderId", id);
                        context.startActivity(intent1);
                    } else if ("ask".equals(type)) {
                        Intent intent1 = new Intent(context, QuestionDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Base.arguments.put("id", id);
                        context.startActivity(intent1);
                    } else if ("expireRemind".equals(type)) {
                        // expireRemind stores nothing in Base.arguments; the screen gets only the
                        // copied bundle.
                        Intent intent1 = new Intent(context, V2CardDiscountActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("activity".equals(type)) {//3 活动
                        // Both activity and information open ExerciseDetailsActivity with the id
                        // stored under bannerId.
                        Base.arguments.put("bannerId", "" + id);
                        Intent intent1 = new Intent(context, ExerciseDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("information".equals(type)) {//2 情报
                        Base.arguments.put("bannerId", "" + id);
                        Intent intent1 = new Intent(context, ExerciseDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("mall".equals(type)) {//4 商城
                        Base.arguments.put("id", "" + id);
                        Intent intent1 = new Intent(context, ShopDetalActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("sys".equals(type)) {//5 系统
                        // sys opens the message list and stores no id.
                        Intent intent1 = new Intent(context, MessageListActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                } else {
                    // Same type-to-screen dispatch as the background branch, without starting
                    // MainActivity first. A new type has to be added to both chains.
                    if ("order".equals(type)) {
                        Intent intent1 = new Intent(context, V1BespokeDetalActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Base.arguments.put("orderId", id);
                        context.startActivity(intent1);
                    } else if ("ask".equals(type)) {
                        Intent intent1 = new Intent(context, QuestionDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Base.arguments.put("id", id);
                        context.startActivity(intent1);
                    } else if ("expireRemind".equals(type)) {
                        Intent intent1 = new Intent(context, V2CardDiscountActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("activity".equals(type)) {//3 活动
                        Base.arguments.put("bannerId", "" + id);
                        Intent intent1 = new Intent(context, ExerciseDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("information".equals(type)) {//2 情报
                        Base.arguments.put("bannerId", "" + id);
                        Intent intent1 = new Intent(context, ExerciseDetailsActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("mall".equals(type)) {//4 商城
                        Base.arguments.put("id", "" + id);
                        Intent intent1 = new Intent(context, ShopDetalActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    } else if ("sys".equals(type)) {//5 系统
                        Intent intent1 = new Intent(context, MessageListActivity.class);
                        intent1.putExtras(bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent1);
                    }
                }
            } catch (JSONException e) {
                // Any missing field or bad JSON ends here: it is logged and no screen is opened.
                Log.e("TAG", "------");
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.e("JPush", "---5---");
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            Log.e("JPush", "---6---");
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.e("JPush", "---7---");
            // Actions not matched above are only logged.
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra: the notification id is read as an int, the connection change
        // as a boolean, and other keys as strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // A missing or empty extras string is skipped with an info log, and the loop goes
                // on to the next key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Expands each inner key. For example, {"id":"7","type":"sys"} gives two
                    // lines, "value: [id - 7]" and "value: [type - sys]", each labelled with the
                    // extras key.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and that key adds no lines; the other keys are
                    // still printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    //检测本应用的进程是否在前台: Android 5.0 起 getRunningTasks 只返回本应用自己的任务, 故查进程的 importance
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This list can be null, which the check below turns into a false result.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches only the process named exactly like the package, so processes with a
                // ":suffix" name are not checked.
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than foreground, such as visible, service or cached,
                    // counts as background and returns true.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // Reached when the list is null or has no matching process; the receiver then takes the
        // foreground path and does not start MainActivity first.
        return false;
    }
}
