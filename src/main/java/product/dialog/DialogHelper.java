/*
 * Static helpers that build and show three dialogs on a given FragmentManager: a clear-search
 * confirmation and a delete confirmation built from the shared common dialog classes with string
 * resources, and a poster-sharing dialog created from a poster value object. Nothing is kept
 * between calls, and each call creates a new dialog instance.
 */
package product.dialog;

import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.dialog.CommonDialogV2;
import com.renraria.product.R;
import com.renraria.product.mvp.bean.ShowCasePosterVO;
import com.renraria.product.mvp.ui.ShareShowCasePosterDialog;

public class DialogHelper {

    public static void showClearSearchDialog(FragmentManager manager, CommonDialogV1.PositiveListener listener) {
        CommonDialogV1.newInstance()
                .setContentText(R.string.clear_search_tip)
                .setNegative(R.string.cancel, null)
                .setPositive(R.string.confirm_title, listener)
                .show(manager);
    }

    public static void showSharePosterDialog(FragmentManager manager, ShowCasePosterVO showCasePosterVO) {
        ShareShowCasePosterDialog shareShowCasePosterDialog = ShareShowCasePosterDialog.newInstance(showCasePosterVO);
        shareShowCasePosterDialog.show(manager, ShareShowCasePosterDialog.class.getSimpleName());
    }

    /**
     * Confirm sits on the left and carries the caller's listener, while the right cancel button
     * gets null, so tapping cancel runs no caller code.
     */
    public static void showConfirmDeleteDialog(FragmentManager manager, CommonDialogV2.LeftClickListener listener) {
        CommonDialogV2.newInstance()
                .setTitleText(R.string.confirm_delete)
                .setLeft(R.string.confirm, listener)
                .setRight(R.string.cancel, null)
                .show(manager, ShareShowCasePosterDialog.class.getSimpleName());

    }
}
