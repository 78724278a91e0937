/*
 * Shows the community share dialog for a share model, passing a share type and result listener
 * through to AppCommunityShareDialog. shareCommunity uses share type 3. shareCommunityWithType
 * checks the model before showing the dialog, while shareWithManager shows it on a given
 * FragmentManager without checks and also attaches a status listener.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.renraria.base_component.R;
import com.renraria.base_component.commonmodule.share.AppCommunityShareDialog;
import com.renraria.base_component.mvp.community.AppShareModel;

import app.share.ShareStatusListener;
import app.share.ShareResultListener;
import app.core.base.util.toast.ToastUtils;

public class CommunityShare {

    public static void shareCommunity(Activity activity, AppShareModel shareModel, ShareResultListener shareResultListener) {
        shareCommunityWithType(activity, shareModel, 3, shareResultListener);
    }

    public static void shareCommunityWithType(Activity activity, AppShareModel shareModel, int shareType, ShareResultListener shareResultListener) {
        try {
            // A null model, or an empty url, icon or title, shows the empty-share toast and no
            // dialog.
            if (shareModel == null ||
                    TextUtils.isEmpty(shareModel.getUrl()) ||
                    TextUtils.isEmpty(shareModel.icon) ||
                    TextUtils.isEmpty(shareModel.title)) {
                ToastUtils.show(ResourceUtil.getStringById(R.string.empty_share_info));
                return;
            }

            // The dialog needs a support FragmentManager, so any other Activity type returns with
            // no dialog and no message.
            if (activity instanceof AppCompatActivity) {
                AppCommunityShareDialog.newInstance(shareModel, shareType)
                        .show(((AppCompatActivity) activity).getSupportFragmentManager(), shareResultListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike shareCommunityWithType, this does not check the model; any exception from building or
     * showing the dialog is printed and swallowed.
     */
    public static void shareWithManager(FragmentManager manager, AppShareModel shareModel, int shareType, ShareResultListener shareResultListener, ShareStatusListener shareStatusListener) {
        try {

            AppCommunityShareDialog.newInstance(shareModel, shareType)
                    .setShareOtherBtnClickListener(shareStatusListener)
                    .show(manager, shareResultListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
