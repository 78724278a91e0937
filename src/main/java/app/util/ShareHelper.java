/*
 * Shares an AppShareModel to WeChat, WeChat Moments, QQ or QZone through the Umeng share SDK and
 * reports the result to a ShareCallback. shareByChannel stores the callback in the static
 * shareCallback and maps a channel code to a platform. shareToPlatform checks the network, the
 * client install and the model, then picks mini program, text, image or web content. Every share
 * uses shareListener, which shows a toast and passes a result code through reportShareResult and
 * dispatchShareResult to whichever callback was stored last.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.renraria.base_component.R;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import app.core.base.util.NetworkUtils;
import app.share.ShareCallback;
import app.core.base.util.toast.ToastUtils;

public class ShareHelper {

    /**
     * Overwritten by each shareByChannel call and never cleared. The per-platform methods leave it
     * alone, so their results go to the last stored callback, if any.
     */
    public static ShareCallback shareCallback;

    public static void shareToWeixin(Activity activity, AppShareModel model) {
        shareToPlatform(activity, SHARE_MEDIA.WEIXIN, "微信", model);
    }


    public static void shareToWeixinCircle(Activity activity, AppShareModel model) {
        // Moments uses the WeChat client, hence the same client name in the install toast.
        shareToPlatform(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "微信", model);
    }

    public static void shareToQz(Activity activity, AppShareModel model) {
        shareToPlatform(activity, SHARE_MEDIA.QZONE, "QZONE", model);
    }

    public static void shareToQq(Activity activity, AppShareModel model) {
        shareToPlatform(activity, SHARE_MEDIA.QQ, "QQ", model);
    }

    /**
     * The early returns for no network, a missing client or a null model, and any exception caught
     * below, end without calling the listener, so the callback hears nothing in those cases.
     */
    public static void shareToPlatform(Activity activity, SHARE_MEDIA media, String clientName, AppShareModel model) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showText(activity.getResources().getString(R.string.nonetwork_desc));
            return;
        }
        boolean installed = UMShareAPI.get(activity).isInstall(activity, media);
        if (!installed) {
            ToastUtils.showText("您还没有安装\"" + clientName + "\"客户端哦！");
            return;
        }
        if (model == null) {
            return;
        }
        try {
            // Only plain WeChat with a non-empty xcxid shares a mini program; Moments falls
            // through to the image or web branches.
            if (media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(model.xcxid)) {
                String xcxUrl = model.getUrl();
                String xcxIcon = model.icon;
                // xcxicon, when set, replaces icon as the mini program thumbnail.
                if (!TextUtils.isEmpty(model.xcxicon)) {
                    xcxIcon = model.xcxicon;
                }
                UMMin umMin = new UMMin(xcxUrl);
                umMin.setThumb(new UMImage(activity, xcxIcon));
                umMin.setTitle(model.title);
                umMin.setDescription(model.content);
                umMin.setPath(model.xcxurl);
                umMin.setUserName(model.getXcxid());
                new ShareAction(activity)
                        .withMedia(umMin)
                        .setPlatform(media)
                        .setCallback(shareListener)
                        .share();
            } else if (media == SHARE_MEDIA.SINA) {
                ShareAction shareAction = new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                        .withText(model.content + " " + model.getUrl())
                        .withMedia(new UMImage(activity, model.icon));
                shareAction.share();
            } else {
                // Type 3 shares the icon itself as an image. Its thumbnail gets a 260 by 260 size
                // query when the icon URL contains "files.example" and has no query. An empty icon
                // shares nothing.
                if (model.getType() == 3) {
                    UMImage image = new UMImage(activity, model.icon);
                    String url = model.icon;
                    if (!TextUtils.isEmpty(model.icon)) {
                        if (model.icon.contains("files.example") && !url.contains("?")) {
                            url = model.icon + "?imageView2/0/w/" + 260 + "/h/" + 260;
                        }
                        UMImage thumb = new UMImage(activity, url);
                        image.setThumb(thumb);
                        new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                                .withMedia(image)
                                .share();
                    }

                } else {
                    // Any other type shares a web link, with the icon as thumbnail and content as
                    // description.
                    UMWeb web = new UMWeb(model.getUrl());
                    web.setTitle(model.getTitle());
                    web.setThumb(new UMImage(activity, model.getIcon()));
                    web.setDescription(model.content);
                    new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                            .withMedia(web)
                            .share();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Result codes sent to the callback are 1 for success, 2 for error and 3 for cancel.
            reportShareResult(1, share_media);
            ToastUtils.showText(ResourceUtil.getStringById(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            reportShareResult(2, share_media);
            ToastUtils.showText("分享出错");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            reportShareResult(3, share_media);
            ToastUtils.showText("分享取消");
        }
    };

    public static void reportShareResult(int flag, SHARE_MEDIA share_media) {
        dispatchShareResult(flag, share_media);
    }



    public static void shareByChannel(Activity ctx, AppShareModel model, int channelCode, ShareCallback callback) {
        shareCallback = callback;
        // Codes 1 to 4 map to WeChat, Moments, QQ and QZone; any other code stores the callback
        // but shares nothing.
        if (channelCode == 1) {
            shareToWeixin(ctx, model);
        } else if (channelCode == 2) {
            shareToWeixinCircle(ctx, model);
        } else if (channelCode == 3) {
            shareToQq(ctx, model);
        } else if (channelCode == 4) {
            shareToQz(ctx, model);
        }
    }

    public static void dispatchShareResult(int result, SHARE_MEDIA share_platform) {
        if (shareCallback != null) {
            // The platform is passed by its enum name, such as "WEIXIN" or "QZONE".
            shareCallback.callbackShareResult(result, share_platform.name());
        }
    }


}
