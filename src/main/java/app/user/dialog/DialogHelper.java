package app.user.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.dialog.CommonDialogV2;
import com.renraria.user.R;
import com.renraria.user.mvp.ui.editinformation.SelectImgDialog;
import com.renraria.user.mvp.ui.login.UserPrivacyGuideDialog;
import com.renraria.user.mvp.ui.message.MessageCommentDialog;
import com.renraria.user.mvp.ui.order.KeFuServiceDialog;

import androidx.fragment.app.FragmentManager;

import app.ui.adapter.BaseRecyclerAdapter;

/**
 * Static helpers that build and show the app's dialogs through each dialog's newInstance builder.
 * Callers supply the FragmentManager or activity and the click listeners, and the helper only
 * forwards them, so all button handling belongs to the caller.
 */
public class DialogHelper {
    /**
     * Only the positive button gets the caller's listener. The cancel button is given null.
     */
    public static void showLogoutDialog(FragmentManager fm, CommonDialogV1.PositiveListener positiveListener) {
        CommonDialogV1.newInstance()
                      .setTitleText(R.string.is_logout_title)
                      .setNegative(R.string.cancel, null)
                      .setPositive(R.string.confirm_title, positiveListener)
                      .show(fm);
    }

    /**
     * The images array goes to SelectImgDialog.newInstance. The title is set even when isShowTitle
     * is false.
     */
    public static void showSelectImgDialog(FragmentManager fm, String[] images, String title, boolean isShowTitle, BaseRecyclerAdapter.OnItemClickListener<String> l) {
        SelectImgDialog.newInstance(images).isShowTitle(isShowTitle).setSelectTitle(title).setOnItemClickListener(l).show(fm);
    }

    /**
     * Unlike the other helpers, this one takes the activity and uses its support FragmentManager.
     * It also shows the dialog with the fixed tag "UserPrivacyGuideDialog".
     */
    public static void showUserPrivacyGuideDialog(AppCompatActivity activity, UserPrivacyGuideDialog.PrivacyGuideListener listener) {
        UserPrivacyGuideDialog dialog = UserPrivacyGuideDialog.newInstance();
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "UserPrivacyGuideDialog");
    }

    /**
     * The confirm label goes in the left slot with the caller's listener. The right slot shows
     * cancel with a null listener.
     */
    public static void showCommonDialog(FragmentManager fm, String content, CommonDialogV2.LeftClickListener leftClickListener) {
        CommonDialogV2.newInstance()
                      .setTitleText(content)
                      .setRight(R.string.cancel, null)
                      .setLeft(R.string.confirm, leftClickListener)
                      .show(fm);
    }

    /**
     * The wechat string is handed straight to KeFuServiceDialog.newInstance.
     */
    public static void showKeFuServiceDialog(FragmentManager fm, String wechat) {
        KeFuServiceDialog.newInstance(wechat).show(fm);
    }

    /**
     * Two separate listeners are attached, one for replying to the comment and one for viewing the
     * dynamic.
     */
    public static void showMessageCommentDialog(FragmentManager fm, View.OnClickListener replyListener, View.OnClickListener lookListener) {
        MessageCommentDialog.newInstance()
                            .setOnReplyCommentClickListener(replyListener)
                            .setOnLookDynamicClickListener(lookListener)
                            .show(fm);
    }
}
