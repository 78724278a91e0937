/*
 * Static helpers that build the community module's dialog fragments and show them on the given
 * activity's support FragmentManager. Each method builds its own dialog and hands the caller's
 * listeners straight to it, so there is no shared state and no required call order. Two methods
 * configure CommunityConfirmDialogFragment through its Builder. The others use each dialog's
 * newInstance factory and chained setters.
 */
package community.media;

import android.view.View;

import com.renraria.base_component.dialog.AttitudeNewDialog;
import com.renraria.community.R;
import com.renraria.community.mvp.ui.CommunityConfirmDialogFragment;
import com.renraria.community.mvp.ui.CommunityOutPutCircleDialog;
import com.renraria.community.mvp.ui.CommunityPostsDeleteDialog;
import com.renraria.community.mvp.ui.ReleaseEditImageDialog;
import com.renraria.community.mvp.ui.VideoCommentListDialogFragment;

/**
 * 社区对话框
 */
public class CommunityDialogs {
    /**
     * attitudeStatus is passed unchanged to the dialog factory, and the fixed tag
     * "AttitudeNewDialog" identifies the fragment in the manager.
     */
    public static void showAttitudeDialog(androidx.appcompat.app.AppCompatActivity activity, int attitudeStatus){
        AttitudeNewDialog.newInstance(attitudeStatus).show(activity.getSupportFragmentManager(), "AttitudeNewDialog");
    }

    public static void showPhotoChoiceExcessiveDialog(androidx.appcompat.app.AppCompatActivity activity, int allowSelectedCount) {
        CommunityConfirmDialogFragment.Builder builder = new CommunityConfirmDialogFragment.Builder();
        // The resource string is used as a String.format pattern with allowSelectedCount as its
        // only argument. It must therefore hold one specifier that accepts an int, or format
        // throws at runtime.
        builder.setTitle(String.format(activity.getResources().getString(R.string.community_PhotoChoiceExcessiveNotice), allowSelectedCount));
        builder.setPositiveTitle(activity.getResources().getString(R.string.community_PhotoChoicePositiveDialog));
        builder.setPositiveTextColor(R.color.white);
        // The background setter is given a drawable resource id rather than a color id, unlike the
        // text color setter above.
        builder.setPositiveBgColor(R.drawable.shape_fa2337_bg_2dp);
        CommunityConfirmDialogFragment dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * This method takes a FragmentActivity rather than an AppCompatActivity, so any fragment host
     * can show the delete dialog.
     */
    public static void showDeletePostsDialog(androidx.fragment.app.FragmentActivity activity, View.OnClickListener listener){
        CommunityPostsDeleteDialog.newInstance()
                .setListener(listener)
                .show(activity.getSupportFragmentManager(), "CommunityPostsDeleteDialog");
    }

    public static void showSaveEditDialog(androidx.appcompat.app.AppCompatActivity activity, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        CommunityConfirmDialogFragment.Builder builder = new CommunityConfirmDialogFragment.Builder();
        builder.setTitle(activity.getResources().getString(R.string.community_PhotoSaveEditContentNotice));
        builder.setPositiveTitle(activity.getResources().getString(R.string.community_PhotoSaveExitDialog));
        builder.setPositiveTextColor(R.color.white);
        builder.setPositiveBgColor(R.drawable.shape_fa2337_2dp_bg);
        // The positive button runs positiveListener and the negative button runs negativeListener.
        // Neither listener is checked here, so a null is passed on to the dialog as is.
        builder.setPositiveOnClickListener(positiveListener);
        builder.setNegativeTitle(activity.getResources().getString(R.string.community_PhotoNotSaveExitDialog));
        builder.setNegativeTextColor(R.color.color_fa2337);
        builder.setNegativeBgColor(R.drawable.shape_border_calendar_fa2337_2dp);
        builder.setNegativeOnClickListener(negativeListener);
        CommunityConfirmDialogFragment dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "");
    }

    public static void showVideoCommentDialog(androidx.appcompat.app.AppCompatActivity activity, String detailId, int detailType, int commentCount, VideoCommentListDialogFragment.DismissListener listener){
        // The factory takes detailType before detailId, the reverse of this method's parameter
        // order.
        VideoCommentListDialogFragment dialogFragment = VideoCommentListDialogFragment.newInstance(detailType, detailId, commentCount);
        dialogFragment.setDismissListener(listener);
        // The tag is the fragment class's simple name, so a lookup by that name finds this dialog.
        dialogFragment.show(activity.getSupportFragmentManager(), VideoCommentListDialogFragment.class.getSimpleName());
    }

    public static void showOutPutCircleDialog(androidx.appcompat.app.AppCompatActivity activity, View.OnClickListener listener){
        CommunityOutPutCircleDialog.newInstance()
                .setListener(listener)
                .show(activity.getSupportFragmentManager(), "CommunityOutPutCircleDialog");
    }

    /**
     * uploadLayoutVisible is forwarded to setShowUpload before the listener is attached and the
     * dialog is shown.
     */
    public static void showReleaseEditImageDialog(androidx.appcompat.app.AppCompatActivity activity, boolean uploadLayoutVisible, ReleaseEditImageDialog.EditImageListener listener){
        ReleaseEditImageDialog.newInstance()
                .setShowUpload(uploadLayoutVisible)
                .setOnEditImageDialogListener(listener)
                .show(activity.getSupportFragmentManager(), ReleaseEditImageDialog.class.getSimpleName());
    }
}
