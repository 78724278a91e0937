/*
 * Shows a rationale dialog for AndPermission runtime permission requests and lets the user resume
 * or drop the pending request; PermissionRequester attaches it to each request it starts.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.renraria.base_component.R;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * The message is Permission.transformText's list joined one per line. The dialog cannot be cancelled, so either
 * executor.execute() or executor.cancel() is always reached.
 */
public final class PermissionRationaleHandler implements Rationale<List<String>> {

    // 重新请求
    @Override public void  showRationale(Context context, List<String> strings, final RequestExecutor executor) {
        // transformText maps raw permission strings to readable names through the given context,
        // and the joined text is passed as the one format argument of the message resource.
        List<String> permissionNames =Permission. transformText(context, strings);
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, (dialog, which) -> {
                    // Resumes the paused request, so the system permission prompt is shown.
                    executor. execute();
                })
                .setNegativeButton(R.string.app_cancel, (dialog1, which) -> {
                    // Abandons the pending request instead of asking again.
                    executor.cancel();
                })
                .show();
    }
}
