/*
 * Looks up string resources through the application context; when the id is missing, it prints the
 * error and returns "".
 */
package app.util;

import android.content.res.Resources;

import com.renraria.base_component.application.BaseApplication;

public final class ResourceUtil {

    public static String getStringById(int strId) {
        try {
            return BaseApplication.getAppContext().getResources().getString(strId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getFormattedStringById(int strId, Object formatArgs) {
        try {
            // formatArgs has static type Object, so it is passed as a single format argument, even
            // when it holds an array.
            return BaseApplication.getAppContext().getResources().getString(strId, formatArgs);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
