package app.core.base.dialog.helper;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.ui.dialog.CommonDialogs;

/**
 * 常用弹框
 */
public class DialogFragmentUtils {

    /**
     * 权限被永久拒绝时的提示，确认后由 listener 去打开设置
     */
    public static void showSettingPermissionDialog(FragmentManager manager, List<String> permissions, View.OnClickListener listener) {
        CommonDialogs.showSettingPermissionDialog(manager, permissions, listener::onClick);
    }
}
