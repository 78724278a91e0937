/*
 * Registers the device with the push SDK under a user alias and tags it with the app's version
 * name, while unbindAlias removes the alias. Both calls pass sequence number 1.
 */
package app.integration;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import app.util.SystemUtil;

import java.util.HashSet;
import java.util.Set;

public class PushUtils {


    public static void bindAlias(Context context, String alias) {

        JPushInterface.setAlias(context, 1, alias);

        Set<String> tags = new HashSet<>();
        tags.add(SystemUtil.getVersionName(context));
        JPushInterface.addTags(context, 1, tags);
    }

    public static void unbindAlias(Context context) {

        JPushInterface.deleteAlias(context, 1);
    }

}
