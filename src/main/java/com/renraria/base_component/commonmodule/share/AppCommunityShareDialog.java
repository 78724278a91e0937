/*
 * Shows a bottom-sheet dialog with four share targets (WeChat friend, WeChat moments, QQ, QQ zone)
 * and an optional row holding a report or delete action. newInstance stores the share model and a
 * type in the arguments. initData reads them back, fills a default description and chooses which
 * action row to show. Tapping a share target dismisses the dialog and sends the model through the
 * Umeng share API. Umeng's outcome is reported to the ShareCallback as status 1 (success), 2
 * (error) or 3 (cancel); successes also reach the ShareResultListener passed to show. Tapping an
 * action passes its action code to the ShareStatusListener.
 */
package com.renraria.base_component.commonmodule.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.R;
import com.renraria.base_component.dialog.BaseDialogFragment;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.share.ShareCallback;
import app.share.ShareItemAdapter;
import app.share.ShareItemV2Adapter;
import app.share.ShareResultListener;
import app.share.ShareStatusListener;
import app.share.model.ShareItem;
import app.share.model.ShareItemV2;
import app.util.ActivityUtils;
import app.util.ResourceUtil;
import app.core.base.util.toast.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class AppCommunityShareDialog extends BaseDialogFragment implements BaseRecyclerAdapter.OnItemClickListener<ShareItem>, View.OnClickListener {
    /**
     * Assigned from getActivity() in onViewCreated and used as the context for the network check,
     * the Umeng calls and the share images.
     */
    public Activity mContext;

    public RecyclerView mRvOtherAction;
    public View mViewOtherActionLine;
    public View mIvClose;
    /**
     * Read from the arguments in initData. While it is null, every share tap only dismisses the
     * dialog and shares nothing.
     */
    public AppShareModel shareModel;
    public ShareItemAdapter mShareAdapter;
    public ShareItemV2Adapter mOtherActionAdapter;
    public ShareStatusListener otherBtnClickListener;
    public ShareResultListener resultListener;

    public ShareCallback listener;

    /**
     * Values passed as the type to newInstance. POST_USER adds the report action,
     * SHARE_WITH_DELETE adds the delete action, and OTHER or any other value hides the action row.
     */
    public static final int POST_USER = 1;
    public static final int SHARE_WITH_DELETE = 2;
    public static final int OTHER = 3;

    /**
     * Its simple name, ShareType, doubles as the argument key under which newInstance stores the
     * type.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    /**
     * The model and type go into the fragment arguments, keyed by simple class names, so initData
     * can read them again after the fragment is recreated.
     */
    public static AppCommunityShareDialog newInstance(AppShareModel shareModel, @ShareType int type) {
        AppCommunityShareDialog dialog = new AppCommunityShareDialog();
        Bundle args = new Bundle();
        args.putSerializable(AppShareModel.class.getSimpleName(), shareModel);
        args.putInt(ShareType.class.getSimpleName(), type);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_community_share;
    }

    @Override
    public void initView(View view) {
        RecyclerView rvCommunityShare = view.findViewById(R.id.rv_communityShare);
        mRvOtherAction = view.findViewById(R.id.rv_other_action);
        mViewOtherActionLine = view.findViewById(R.id.view_other_action_line);
        mIvClose = view.findViewById(R.id.iv_close);

        // The share items are added in a fixed order, and onItemCLick maps clicks by position.
        // Positions 0 to 3 must therefore stay WeChat, moments, QQ and QQ zone.
        mShareAdapter = new ShareItemAdapter();
        mOtherActionAdapter = new ShareItemV2Adapter();


        ShareItem wechatItem = new ShareItem();
        wechatItem.setId(R.drawable.ic_share_weixin);
        wechatItem.setName(getResources().getString(R.string.wx_friends));
        mShareAdapter.addItem(wechatItem);

        ShareItem momentsItem = new ShareItem();
        momentsItem.setId(R.drawable.ic_share_wexincircle);
        momentsItem.setName(getResources().getString(R.string.wx_circle_of_friends));
        mShareAdapter.addItem(momentsItem);

        ShareItem qqItem = new ShareItem();
        qqItem.setId(R.drawable.ic_share_qq);
        qqItem.setName(getResources().getString(R.string.qq));
        mShareAdapter.addItem(qqItem);

        ShareItem qzoneItem = new ShareItem();
        qzoneItem.setId(R.drawable.ic_share_qqzone);
        qzoneItem.setName(getResources().getString(R.string.qq_zone));
        mShareAdapter.addItem(qzoneItem);
        // Four columns place all four share targets in a single row.
        rvCommunityShare.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCommunityShare.setAdapter(mShareAdapter);


        mRvOtherAction.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvOtherAction.setAdapter(mOtherActionAdapter);
    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            shareModel = (AppShareModel) args.getSerializable(AppShareModel.class.getSimpleName());
            // A missing type falls back to POST_USER, so the report action is shown by default.
            int type = args.getInt(ShareType.class.getSimpleName(), POST_USER);

            if (shareModel != null) {
                // An empty description is replaced by the share_productdetail string before any
                // share reads content. The replacement is written into the model held by this
                // dialog.
                if (TextUtils.isEmpty(shareModel.content)) {
                    shareModel.content = ResourceUtil.getStringById(R.string.share_productdetail);
                }
            }

            if (type == POST_USER) {
                mRvOtherAction.setVisibility(View.VISIBLE);
                mViewOtherActionLine.setVisibility(View.VISIBLE);
                ShareItemV2 reportItem = new ShareItemV2();
                reportItem.setId(R.drawable.ic_share_action_report);
                reportItem.setTitle(getResources().getString(R.string.share_report));
                // Action code 2 marks the report action and reaches otherBtnClickListener.onShareStatus.
                reportItem.setActionCode(2);
                mOtherActionAdapter.addItem(reportItem);

                mOtherActionAdapter.notifyDataSetChanged();
            } else if (type == SHARE_WITH_DELETE) {
                mRvOtherAction.setVisibility(View.VISIBLE);
                mViewOtherActionLine.setVisibility(View.VISIBLE);
                ShareItemV2 deleteItem = new ShareItemV2();
                deleteItem.setId(R.drawable.ic_share_action_delete);
                deleteItem.setTitle(getResources().getString(R.string.community_PostPhotoPreviewDelete));
                // Action code 3 marks the delete action.
                deleteItem.setActionCode(3);
                mOtherActionAdapter.addItem(deleteItem);

                mOtherActionAdapter.notifyDataSetChanged();
            } else {
                mRvOtherAction.setVisibility(View.GONE);
                mViewOtherActionLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initAction() {
        mIvClose.setOnClickListener(this);
        mShareAdapter.setOnItemClickListener2(this);
        //举报等点击
        mOtherActionAdapter.setOnItemClickListener2((viewHolder, position, obj) -> {
            dismissAllowingStateLoss();
            if (otherBtnClickListener != null) {
                otherBtnClickListener.onShareStatus(obj.getActionCode());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissAllowingStateLoss();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException at once if the fragment has no dialog.
        Objects.requireNonNull(getDialog());
        Window window = getDialog().getWindow();
        if (window != null) {
            // Full width, content height and gravity BOTTOM pin the dialog to the bottom edge. The
            // transparent background removes the window's default fill, so only the layout's own
            // drawing shows.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            //设置背景颜色透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog());
        if (getDialog().getWindow() != null) {
            // onViewCreated runs before onStart, so the bottom animation style is in place before
            // the dialog window first appears.
            Objects.requireNonNull(getDialog().getWindow()).getAttributes().windowAnimations = R.style.Animation_Bottom_Dialog;
        }
        mContext = getActivity();
    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat favorite shows the app_collect toast instead of share_success, but both
            // report status 1.
            if ("WEIXIN_FAVORITE".equals(platform.name())) {
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.app_collect));
            } else {
                ToastUtils.showToast(ResourceUtil.getStringById(R.string.share_success));
            }
            callbackShareResult(1, platform.name());
            if (resultListener != null) {
                resultListener.onShareResult(1, platform.name());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors and cancels are reported only to the ShareCallback; the ShareResultListener
            // receives successes only.
            callbackShareResult(2, platform.name());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            callbackShareResult(3, platform.name());
        }
    };

    /**
     * 打开微博，微信，qq分享
     */
    private void openShare(SHARE_MEDIA share_media, String channelName) {
        // The checks run in order, first the network and then the installed client. Either failure
        // shows a toast and returns before any share starts, with no status reported. Moments
        // passes the same WeChat channel name, because it needs the WeChat client.
        if (!ActivityUtils.isNetworkConnected(mContext)) {
            ToastUtils.showToast(mContext.getResources().getString(R.string.nonetwork_desc));
            return;
        }
        if (!UMShareAPI.get(mContext).isInstall(mContext, share_media)) {
            ToastUtils.showToast("您还没有安装\"" + channelName + "\"客户端哦！");
            return;
        }

        try {
            // A WeChat friend share with a non-empty xcxid is sent as a UMMin. Its thumbnail
            // prefers xcxicon and falls back to icon.
            if (share_media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(shareModel.xcxid)) {
                String thumb;
                if (!TextUtils.isEmpty(shareModel.xcxicon)) {
                    thumb = shareModel.xcxicon;
                } else {
                    thumb = shareModel.icon;
                }
                UMMin umMin = new UMMin(shareModel.getUrl());
                umMin.setThumb(new UMImage(mContext, thumb));
                umMin.setTitle(shareModel.title);
                umMin.setDescription(shareModel.content);
                umMin.setPath(shareModel.xcxurl);
                umMin.setUserName(shareModel.getXcxid());
                new ShareAction(mContext).withMedia(umMin).setPlatform(share_media).setCallback(umShareListener).share();
            } else if (share_media == SHARE_MEDIA.SINA) {
                // SINA gets text (the content, a space, then the URL) plus the icon image, instead
                // of a web card.
                new ShareAction(mContext).setPlatform(share_media).setCallback(umShareListener)
                        .withText(shareModel.content + " " + shareModel.getUrl())
                        .withMedia(new UMImage(mContext, shareModel.icon)).share();
            } else {
                // Moments, QQ, QQ zone, and WeChat without an xcxid all share a web card built
                // from the URL, title, description and icon.
                UMWeb umWeb = new UMWeb(shareModel.getUrl());
                umWeb.setTitle(shareModel.title);
                umWeb.setThumb(new UMImage(mContext, shareModel.icon));
                umWeb.setDescription(shareModel.content);

                new ShareAction(mContext).setPlatform(share_media).setCallback(umShareListener).withMedia(umWeb).share();
            }
        } catch (Exception e) {
            // Any exception while building or starting the share is reported as status 2, the same
            // code as a Umeng error.
            e.printStackTrace();
            callbackShareResult(2, share_media.name());
        }
    }

    @Override
    public void onItemCLick(BaseViewHolder viewHolder, int position, ShareItem item) {
        // The dialog closes before sharing, even when shareModel is null and nothing is shared.
        dismissAllowingStateLoss();
        if (shareModel == null)
            return;
        // Positions follow the order in which initView added the items.
        switch (position) {
            case 0://微信
                openShare(SHARE_MEDIA.WEIXIN, "微信");
                break;
            case 1://朋友圈
                openShare(SHARE_MEDIA.WEIXIN_CIRCLE, "微信");
                break;
            case 2://qq
                openShare(SHARE_MEDIA.QQ, "QQ");
                break;
            case 3:// qq空间
                openShare(SHARE_MEDIA.QZONE, "QQ空间");
                break;
        }
    }

    /**
     * Returns this so the call can be chained before show.
     */
    public AppCommunityShareDialog setShareOtherBtnClickListener(ShareStatusListener otherBtnClickListener) {
        this.otherBtnClickListener = otherBtnClickListener;
        return this;
    }

    /**
     * resultListener is stored before the dialog is shown, so it is already set when any share
     * finishes. The fragment tag is the class simple name.
     */
    public void show(FragmentManager manager, ShareResultListener resultListener) {
        this.resultListener = resultListener;
        super.show(manager, AppCommunityShareDialog.class.getSimpleName());
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    /**
     * Status codes are 1 for success, 2 for an error or exception, and 3 for a cancel. Nothing
     * happens when no ShareCallback is set.
     */
    public void callbackShareResult(int shareStatus, String channelName) {
        if (listener != null) {
            listener.callbackShareResult(shareStatus, channelName);
        }
    }
}
