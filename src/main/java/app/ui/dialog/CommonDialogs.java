/*
 * Static helpers that build the app's standard dialogs from shared string resources and listeners
 * supplied by callers. Most methods configure a dialog and show it at once through the given
 * activity's support fragment manager or the given fragment manager; showUpdateDialog only returns
 * the configured dialog.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.application.BaseApplication;
import com.renraria.base_component.dialog.AppUpdateDialog;
import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.dialog.CommonDialogV2;
import com.renraria.base_component.dialog.GraphicVerifyCodeDialog;
import com.renraria.base_component.net.bean.other.CheckUpdateBean;

import app.util.ResourceUtil;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class CommonDialogs {

    /**
     * 检查更新
     */
    public static AppUpdateDialog showUpdateDialog(CheckUpdateBean checkUpdateBean) {
        // The dialog is configured but not shown here; the caller has to show it.
        return AppUpdateDialog.newInstance().setCheckUpdateBean(checkUpdateBean);
    }

    public static void showWifiReminder(FragmentActivity activity, CommonDialogV1.PositiveListener confirmListener) {
        // The cancel button gets a null listener, so only confirm runs caller code.
        CommonDialogV1.newInstance().setTitleText(com.renraria.base_component.R.string.reminder).setContentText(
            com.renraria.base_component.R.string.not_wifi_tip)
                      .setNegative(com.renraria.base_component.R.string.cancel_title, null).setPositive(
                com.renraria.base_component.R.string.confirm_title, confirmListener).show(activity.getSupportFragmentManager());
    }

    public static void showInstallPermissionDialog(FragmentActivity activity, CommonDialogV1.PositiveListener okListener) {
        // Same layout as the Wi-Fi reminder: a cancel button with a null listener and a confirm
        // button that runs okListener.
        CommonDialogV1.newInstance().setTitleText(com.renraria.base_component.R.string.install_permission).setContentText(
            com.renraria.base_component.R.string.open_install_permission_desc).setNegative(com.renraria.base_component.R.string.cancel, null)
                      .setPositive(com.renraria.base_component.R.string.confirm_title, okListener).show(activity.getSupportFragmentManager());
    }

    public static void showSettingPermissionDialog(FragmentManager fragmentManager, List<String> permissions, CommonDialogV1.PositiveListener okListener) {

        String prompt = ResourceUtil.getStringById(com.renraria.base_component.R.string.set_permission);

        // Permission.transformText from AndPermission turns the raw permission names into display
        // texts, which are joined one per line.
        String permissionGroupName = TextUtils.join("\n", Permission.transformText(BaseApplication.getAppContext(), permissions));

        String format = "%s\n%s";
        // Example: prompt P and texts [Camera, Storage] give a message of P, then Camera and
        // Storage, each on its own line.
        String msg = String.format(format, prompt, permissionGroupName);

        // Only a positive button is set here, and it leads to the settings action through
        // okListener.
        CommonDialogV1.newInstance().setTitleText(com.renraria.base_component.R.string.tip).setContentText(msg).setPositive(
            com.renraria.base_component.R.string.settting, okListener).show(fragmentManager);
    }

    public static void showGraphicVerifyCode(FragmentManager fragmentManager, GraphicVerifyCodeDialog.OnConfirmListener onConfirmListener) {
        GraphicVerifyCodeDialog.newInstance().setOnClickConfirmListener(onConfirmListener).show(fragmentManager);
    }

    public static void showGiveUpPayDialog(FragmentManager fragmentManager, CommonDialogV2.LeftClickListener onConfirmListener) {
        // Leaving the payment is the left button and runs onConfirmListener; the right button
        // continues paying with no listener attached.
        CommonDialogV2.newInstance().setTitleText(com.renraria.base_component.R.string.giveUpToPay).setContentText(
            com.renraria.base_component.R.string.giveUpToPayExplain).setLeft(com.renraria.base_component.R.string.confirm_leave,
                                                                               onConfirmListener).setRight(
            com.renraria.base_component.R.string.goOn_pay, null).show(fragmentManager);
    }
}
