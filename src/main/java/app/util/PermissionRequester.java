/*
 * Requests runtime permissions through AndPermission and reports the outcome to an RxJava
 * Consumer. requestPermissions skips the request when everything is already granted. startRequest
 * attaches PermissionRationaleHandler, forwards a grant as true and an ordinary denial as false,
 * and sends a permanent denial to a settings dialog that leads to openAppSettings. On that last
 * path the Consumer receives nothing.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.renraria.base_component.R;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PermissionRequester {

    /**
     * If AndPermission.hasPermissions returns true, the callback gets true at once with no request. Otherwise startRequest
     * runs. Exceptions thrown by the callback are printed and swallowed.
     */
    public static void requestPermissions(final Activity activity, final Consumer<Boolean> callback, final String[]... permissionGroups) {
        // Every permission in every group must already be granted for the request to be skipped.
        boolean hasPermissions = AndPermission.hasPermissions(activity, permissionGroups);
        if (!hasPermissions) {
            startRequest(activity, callback, permissionGroups);
        } else {
            try {
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void startRequest(final Activity activity, final Consumer<Boolean> callback, final String[]... permissionGroups) {
        // All groups go into one request, so a single granted or denied result covers them all.
        PermissionRequest request = AndPermission.with(activity).runtime().permission(permissionGroups);
        request.rationale(new PermissionRationaleHandler());
        request.onGranted(strings -> {
            try {
                callback.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // On the denied path, if AndPermission.hasAlwaysDeniedPermission flags the denied list, the settings dialog is shown and the
        // callback is not called here. Otherwise it gets false.
        request.onDenied(strings -> {
            boolean hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(activity, strings);
            if (hasAlwaysDeniedPermission) {
                showSettingsDialog(activity, callback, strings);
            } else {
                try {
                    callback.accept(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The handlers are set before start() because start() begins the request.
        request.start();
    }

    /**
     * The dialog cannot be dismissed and has only a settings button, so the user can leave it only
     * by opening app settings.
     */
    public static void showSettingsDialog(final Activity activity, final Consumer callback, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(activity.getApplicationContext(), permissions);
        String message = activity.getApplicationContext().getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    PermissionRequester.openAppSettings(activity, callback, permissions);
                })
                .show();
    }

    public static void openAppSettings(final Activity activity, final Consumer callback, final List<String> permissions) {
        // Opens the app's system settings page with request code 2012. No result from there
        // reaches the callback, so any follow-up must key on that code in the launching activity.
        AndPermission.with(activity).runtime().setting().start(2012);
    }
}
