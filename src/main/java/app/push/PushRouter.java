/*
 * Holds one pending push payload and routes it to an app screen. onPushMessage stores the payload.
 * If the main screen cannot open yet, it opens the splash and the payload stays stored until
 * handlePendingMessage is called; otherwise the payload is handled at once. handlePendingMessage
 * reads pagetype from the JSON, opens the matching page and clears the payload, so each stored
 * payload is acted on at most once. State lives in the singleton's pushMsg, so a newer push
 * replaces one that is still unhandled.
 */
package app.push;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.service.JNotifyActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.util.ActivityStack;
import app.util.cache.CacheStore;
import app.util.Logger2;
import app.util.ObjectUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRouter {
    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class.
     */
    public static class SingletonHolder {
        public static PushRouter instance = new PushRouter();
    }
    /**
     * 待处理的推送消息
     */
    public String pushMsg;

    public static PushRouter getInstance() {
        return SingletonHolder.instance;
    }

    public void onPushMessage(String msg) {
        pushMsg = msg;
        Logger2.logInfo("pushMsg-------" + msg);
        if (!AppState.canOpenMain()) {
            AppState.openSplash();
        } else {
            handlePendingMessage();
        }
    }

    /**
     * 处理待处理的推送消息
     */
    public void handlePendingMessage() {
        if (ObjectUtils.isNotEmpty(pushMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(pushMsg);
                // getInt throws when pagetype is missing or not numeric, and then no page opens;
                // for example {"pagetype":3} opens the fan list.
                int pageType = jsonObject.getInt("pagetype");
                openPage(pageType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Cleared even after a parse failure, so a bad payload is not tried again.
            pushMsg = null;
        }
    }

    public final void openPage(int pageType) {
        // JNotifyActivity is started over the top activity only when one exists and is not
        // destroyed; routing below runs either way.
        Activity top = ActivityStack.getInstance().peek();
        if (top != null && !top.isDestroyed()) {
            Intent i = new Intent(top, JNotifyActivity.class);
            top.startActivity(i);
        }
        // Types 1 and 2 open the same notification route with notification_type equal to the type;
        // 3 to 5 open list routes; 6 goes to main; any other value opens nothing beyond
        // JNotifyActivity.
        switch (pageType) {
            case 1:
                ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 1)
                        .navigation();
                break;
            case 2:
                ARouter.getInstance().build("/message5/path_message_notification").withInt("notification_type", 2)
                        .navigation();
                break;
            case 3:
                ARouter.getInstance().build("/message2/path_message_fan_list").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/message3/path_message_like_list").navigation();
                break;
            case 5:
                ARouter.getInstance().build("/message4/path_message_comment_list").navigation();
                break;
            case 6:
                // The stack call for the main route runs first, then the page code is posted on
                // the main_key channel and the tab-selection flag is cached.
                ActivityStack.getInstance().finishUntilRoute("/main3/path_main", true);
                LiveEventBusHelper.getInstance().getChannel("main_key")
                        .post(PageCode.goodPricePage);
                CacheStore.putBoolean("select_good_price_news_tab", true);
                break;
        }
    }
}
