package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.renraria.base_component.R;

import f.k.e.b;
import f.k.e.k.f_2;
import f.k.e.k.g_2;

import g.a.r.c_2;

import java.util.List;

public class PermissionRequester {

    /**
     * If b.a returns true, the callback gets true at once with no request. Otherwise startRequest
     * runs. Exceptions thrown by the callback are printed and swallowed.
     */
    public static void requestPermissions(final Activity activity, final c_2<Boolean> callback, final String[]... permissionGroups) {
        boolean hasPermissions = b.a(activity, permissionGroups);
        if (!hasPermissions) {
            startRequest(activity, callback, permissionGroups);
        } else {
            try {
                callback.a(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void startRequest(final Activity activity, final c_2<Boolean> callback, final String[]... permissionGroups) {
        g_2 request = b.a(activity).a().a(permissionGroups);
        request.a(new PermissionRationaleHandler());
        request.a(strings -> {
            try {
                callback.a(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // On the denied path, if b.a flags the denied list, the settings dialog is shown and the
        // callback is not called here. Otherwise it gets false.
        request.b(strings -> {
            boolean hasAlwaysDeniedPermission = b.a(activity, strings);
            if (hasAlwaysDeniedPermission) {
                showSettingsDialog(activity, callback, strings);
            } else {
                try {
                    callback.a(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        request.start();
    }

    /**
     * The dialog cannot be cancelled and has only a positive button, so leaving it always goes
     * through openAppSettings.
     */
    public static void showSettingsDialog(final Activity activity, final c_2 callback, final List<String> permissions) {
        List<String> permissionNames = f_2.a(activity.getApplicationContext(), permissions);
        String pn = activity.getApplicationContext().getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(pn)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    PermissionRequester.openAppSettings(activity, callback, permissions);
                })
                .show();
    }

    public static void openAppSettings(final Activity activity, final c_2 callback, final List<String> permissions) {
        // 2012 is the request code passed with this call.
        b.a(activity).a().a().a(2012);
    }
}
