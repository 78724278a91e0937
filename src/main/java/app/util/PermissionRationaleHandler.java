package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.renraria.base_component.R;

import f.k.e.d_2;
import f.k.e.e_2;
import f.k.e.k.f_2;

import java.util.List;

/**
 * The message is f_2.a's list joined one per line. The dialog cannot be cancelled, so either
 * executor.S() or executor.cancel() is always reached.
 */
public final class PermissionRationaleHandler implements d_2<List<String>> {

    // 重新请求
    @Override public void  a(Context context, List<String> strings, final e_2 executor) {
        List<String> permissionNames =f_2. a(context, strings);
        String pn = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(pn)
                .setPositiveButton(R.string.resume, (dialog, which) -> {
                    executor. S();
                })
                .setNegativeButton(R.string.app_cancel, (dialog1, which) -> {
                    executor.cancel();
                })
                .show();
    }
}
