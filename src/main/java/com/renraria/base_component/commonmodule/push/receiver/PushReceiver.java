/*
 * Dispatches JPush broadcast intents by their action string and reads action-specific keys from
 * the intent's extras. An intent without extras is dropped before any branch runs. The
 * registration, custom message, notification arrival, rich-push callback and connection branches
 * each read their value into a description string. The message and notification branches then call
 * hook methods that have empty bodies. An opened notification whose extra parses as a JSON object
 * starts navigation to a fixed main route through ARouter. bundleToString formats every extra as
 * text and expands the JSON extra key by key.
 */
package com.renraria.base_component.commonmodule.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Returning here skips every action, including connection changes.
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();
        String log = "[PushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle);

        if ("cn.jpush.android.intent.REGISTRATION".equals(action)) {
            String regId = bundle.getString("cn.jpush.android.intent.REGISTRATION");
            String message = "[PushReceiver] 接收Registration Id : " + regId;

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            String message = "[PushReceiver] 接收到推送下来的自定义消息:  " + bundle.getString("cn.jpush.android.MESSAGE");
            onMessageReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String message = "[PushReceiver] 接收到推送下来的通知的ID: " + notificationId;
            onNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            try {
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                if (extra != null) {
                    String message = "[PushReceiver] 用户点击打开了通知-返回数据：" + extra;
                    // Parsed only so that an invalid payload skips the navigation
                    new JSONObject(extra);
                    // The destination is fixed, and the payload content does not choose it.
                    // greenChannel makes ARouter skip its interceptors for this navigation.
                    ARouter.getInstance().build("/main3/path_main").greenChannel().navigation();
                }
            } catch (Exception e) {
                // Catching Exception covers both the JSONException from an invalid payload and any
                // navigation failure, so this branch does not throw out of onReceive.
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(action)) {
            String message = "[PushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA");

        } else if ("cn.jpush.android.intent.CONNECTION".equals(action)) {
            // Defaults to false when the flag is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            String message = "[PushReceiver]" + intent.getAction() + " connected state change to " + connected;
        }
    }

    public final void onNotificationReceived(Context context, Bundle bundle) {
    }

    public final void onMessageReceived(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is formatted by its expected type: the notification id as an int, the
        // connection flag as a boolean, the extra as JSON, and anything else through the untyped
        // get. For an extra of {"a":"1","b":"2"}, two lines are added:
        // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "key:cn.jpush.android.EXTRA, value: [b
        // - 2]".
        for (String key : bundle.keySet()) {
            switch (key) {
                case "cn.jpush.android.NOTIFICATION_ID":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
                    break;
                case "cn.jpush.android.CONNECTION_CHANGE":
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
                    break;
                case "cn.jpush.android.EXTRA":
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Logger.i("PushReceiver", "This message has no Extra data");
                        // Inside the switch, continue moves the for loop to the next key, so an
                        // empty extra adds no line to the result.
                        continue;
                    }

                    try {
                        String json = bundle.getString("cn.jpush.android.EXTRA");
                        if (json != null) {
                            JSONObject json2 = new JSONObject(json);
                            Iterator<String> it = json2.keys();
                            while (it.hasNext()) {
                                String myKey = it.next();
                                sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json2.optString(myKey)).append("]");
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed JSON extra is logged and adds no lines, because the parse
                        // fails before any key is read. Lines already appended for earlier keys
                        // remain.
                        Logger.e("PushReceiver", "Get message extra JSON error!");
                    }
                    break;
                default:
                    // bundle.get returns an Object, which is appended in its string form; a null
                    // value appears as "null".
                    sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
                    break;
            }
        }
        // An empty bundle yields an empty string. Every other entry begins with a newline, so the
        // result starts with one.
        return sb.toString();
    }

}
