/*
 * Shows the report-or-delete dialog in one call: it builds the dialog, sets its type and click
 * listener, and shows it on the given FragmentManager.
 */
package app.community.dialog;

import android.view.View;

import com.renraria.community.mvp.ui.ReportDeleteDynamicDialog;

import androidx.fragment.app.FragmentManager;

/**
 * 举报删除动态弹框
 */

public class ReportDialogLauncher {

    /**
     * viewId is passed straight to setType, so the dialog's mode depends on which value the caller
     * sends.
     */
    public static void showReportDeleteDialog(FragmentManager fragmentManager, int viewId, View.OnClickListener listener) {
        ReportDeleteDynamicDialog.newInstance()
                .setType(viewId)
                .setListener(listener)
                .show(fragmentManager);
    }

}
