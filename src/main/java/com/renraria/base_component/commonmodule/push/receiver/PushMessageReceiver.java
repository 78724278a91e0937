/*
 * Receives callbacks from the JPush SDK. Only onNotifyMessageOpened acts: it forwards the tapped
 * notification's extras to the PushRouter singleton for routing. The registration, custom message,
 * arrival, dismissal, connection and command callbacks only build a description string. The
 * multi-action, tag, alias and mobile-number callbacks have empty bodies.
 */
package com.renraria.base_component.commonmodule.push.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.push.PushRouter;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Passes the raw notificationExtras field on unchanged, leaving parsing and navigation to
     * PushRouter. Because the method is final, subclasses cannot change how opened notifications
     * are routed.
     */
    public final void handleNotificationExtras(NotificationMessage message) {
        PushRouter.getInstance().onPushMessage(message.notificationExtras);
    }


    @Override
    public void onRegister(Context context, String registrationId) {
        String log = "[onRegister] registrationId: " + registrationId;
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        String log = "[onMessage] " + customMessage;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        String log = "[onNotifyMessageArrived] " + message;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        String log = "[onNotifyMessageDismiss] " + message;
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String log = "[onNotifyMessageOpened] " + message;
        // Routing starts only when a notification is opened. An arrived notification is not
        // routed, so nothing navigates until the user taps it.
        handleNotificationExtras(message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        String log = "[onConnected] " + connected;
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        String log = "[onCommandResult] " + cmdMessage;
    }


}
