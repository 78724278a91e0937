/*
 * Builds a shareable image from a content layout and shares it through the Umeng ShareAction API.
 * Subclasses supply that layout, which is placed inside a NestedScrollView. onCreateView first
 * runs initView, which finds the views, inflates and adds the content and builds the platform
 * grid, then initData, which fills the content and by default starts the capture. The capture runs
 * as a posted task that draws the scroll view into mBitmap, hides the scroll view and calls
 * setImageWidthAndHeight. setImageWidthHeightRatio is the helper that sizes the ImageView and
 * plays the shrink animation. Tapping a grid item dismisses the dialog and shares mBitmap to the
 * SHARE_MEDIA mapped from its position.
 */
package com.renraria.base_component.commonmodule.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renraria.base_component.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.share.ShareItemAdapter;
import app.share.model.ShareItem;
import app.util.ActivityUtils;
import app.util.ResourceUtil;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;

/**
 * 分享弹窗：把分享的内容生成图片再分享，使用NestedScrollView作为容器生成图片
 * getShareLayout()代表NestedScrollView里面的内容
 */

@SuppressWarnings({"unchecked", "ConstantConditions"})
public abstract class AppShareDialogWithImage extends DialogFragment implements BaseRecyclerAdapter.OnItemClickListener<ShareItem>, View.OnClickListener

{
    // Set from the attach context in onAttach and again from getActivity() in onViewCreated; used
    // for inflation, the network check and the Umeng calls.
    public Activity mActivity;
    public NestedScrollView mScrollView;
    public ImageView mIvShareImage;//分享的图片
    public ConstraintLayout mClBottomLayout;
    public RecyclerView mRvSharePlatform;

    // Null until the posted capture task succeeds; the animation and openShare both read it, so
    // they rely on capture having run first.
    public Bitmap mBitmap;

    /**
     * 截屏
     */
    public static Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // The height is the sum of the children's heights, so the bitmap covers the whole scrolled
        // content and not just the visible viewport. For example, one 2400 px child in a 1080 px
        // wide view gives a 1080x2400 ARGB_8888 bitmap of about 10 MB (1080*2400*4 bytes).
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // 获取控件的高度
            h += scrollView.getChildAt(i).getHeight();
        }
        // createBitmap throws when the width or the summed height is 0, for example when no
        // content was added; screenCapture catches that.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // 画图片
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 分享布局初始化
     */
    private void initSharePlatformLayout() {
        // Item order matters: onItemCLick maps positions 0 to 3 to SHARE_MEDIA values by index, so
        // reordering or inserting items here means changing that switch too. setId stores the
        // icon's drawable resource id.
        BaseRecyclerAdapter<ShareItem> adapter = new ShareItemAdapter();
        ShareItem shareItemWX = new ShareItem();
        shareItemWX.setId(R.drawable.ic_share_weixin);
        shareItemWX.setName(getResources().getString(R.string.wx_friends));
        adapter.addItem(shareItemWX);
        ShareItem shareItemPYQ = new ShareItem();
        shareItemPYQ.setId(R.drawable.ic_share_wexincircle);
        shareItemPYQ.setName(getResources().getString(R.string.wx_circle_of_friends));
        adapter.addItem(shareItemPYQ);
        ShareItem shareItemQQ = new ShareItem();
        shareItemQQ.setId(R.drawable.ic_share_qq);
        shareItemQQ.setName(getResources().getString(R.string.qq));
        adapter.addItem(shareItemQQ);
        ShareItem shareItemSina = new ShareItem();
        shareItemSina.setId(R.drawable.ic_share_sina);
        shareItemSina.setName(getResources().getString(R.string.sina_weibo));
        adapter.addItem(shareItemSina);

        // Four columns put all four platform items in one row.
        mRvSharePlatform.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRvSharePlatform.setAdapter(adapter);
        adapter.setOnItemClickListener2(this);
    }

    // Only onResult and onError act; start and cancel are ignored. onResult passes the enum name
    // of the platform to shareSuccess, for example "QQ" for SHARE_MEDIA.QQ.
    public UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(ResourceUtil.getStringById(R.string.share_success));
            shareSuccess(share_media.name());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            shareFailure();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    // Empty hooks that subclasses override to react to the share outcome.
    public void shareSuccess(String sharePlatformName) {
    }

    public void shareFailure() {
    }

    /**
     * 打开分享
     */
    private void openShare(SHARE_MEDIA shareMedia, String appName) {
        // With no network the method toasts and returns before the install check, so nothing is
        // shared.
        if (!ActivityUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showToast(mActivity.getResources().getString(R.string.nonetwork_desc));
            return;
        }
        // The share only goes ahead when the client for this platform is installed; appName is
        // used only in the toast shown otherwise.
        if (UMShareAPI.get(mActivity).isInstall(mActivity, shareMedia)) {
            // The same captured bitmap serves as both the shared image and its thumbnail.
            UMImage image = new UMImage(mActivity, mBitmap);//bitmap文件
            image.setThumb(new UMImage(mActivity, mBitmap));

            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
            image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
            new ShareAction(getActivity())
                    .setPlatform(shareMedia)//传入平台
                    .setCallback(mUMShareListener)//设置监听器
                    .withMedia(image)
                    .share();
        } else {
            ToastUtils.showToast("您还没有安装\"" + appName + "\"客户端哦！");
        }
    }

    /**
     * 分享内容的布局，返回0时不添加
     */
    public abstract int getShareLayout();

    /**
     * 初始化分享内容的布局
     */
    public abstract void initShareContentView(View v);

    /**
     * 返回true时在initData中直接截屏
     */
    public boolean preScreenCapture() {
        return true;
    }


    /**
     *
     * @param widthFloat  图片的目标宽度
     * @param heightFloat 图片的目标高度，超过可用高度时等比例缩小
     */
    private void startShareAnimation(float widthFloat, float heightFloat) {
        // Available height is the visible screen height minus the bottom panel, and a 30 px margin
        // is kept below that. Example: visible 2000 and panel 500 give available 1500 and max
        // 1470. A 1080x2400 target is at least 1470 tall, so it becomes 661.5x1470.
        float availableHeight = ScreenUtils.getVisibleHeight(mActivity) - mClBottomLayout.getHeight();
        float maxHeight = availableHeight - 30;
        if (heightFloat >= maxHeight) {
            widthFloat = widthFloat * maxHeight / heightFloat; //宽度等比例缩小
            heightFloat = maxHeight;
        }
        // The pivot is the horizontal centre of the bitmap width, which equals the view width set
        // in setImageWidthHeightRatio, at the top edge. The image therefore shrinks toward its top
        // centre, and translationY moves it down by half the unused height, (1500-1470)/2 = 15 in
        // the example.
        mIvShareImage.setPivotX(mBitmap.getWidth() / 2.0f);
        mIvShareImage.setPivotY(0.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mIvShareImage,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, widthFloat / mBitmap.getWidth()),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, heightFloat / mBitmap.getHeight()),
                PropertyValuesHolder.ofFloat("translationY", (availableHeight - heightFloat) / 2.0f));
        // The bottom panel slides up from twice its own height below its place to 0 while the
        // image scales, because playTogether starts both animators at once.
        ObjectAnimator objectAnimatorClBottomLayout = ObjectAnimator.ofFloat(mClBottomLayout, "translationY", mClBottomLayout.getHeight() * 2, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, objectAnimatorClBottomLayout);
        animatorSet.start();
    }

    public void initView(View view) {
        mScrollView = (NestedScrollView) view.findViewById(R.id.scrollView);
        mIvShareImage = view.findViewById(R.id.iv_share_image);
        mClBottomLayout = view.findViewById(R.id.cl_bottom_layout);
        mRvSharePlatform = view.findViewById(R.id.rv_share_platform);

        TextView cancelTextView = view.findViewById(R.id.iv_cancel);
        cancelTextView.setOnClickListener(this);
        // Errors from inflating or initialising the subclass layout are only printed. The scroll
        // view is then left empty, its summed height is 0, and the later capture fails and
        // dismisses the dialog.
        try {
            if (getShareLayout() != 0) {
                // attachToRoot is false so the layout params come from mScrollView, and the view
                // is added explicitly before the subclass initialises it.
                View contentView = LayoutInflater.from(mActivity).inflate(getShareLayout(), mScrollView, false);
                if (contentView != null) {
                    mScrollView.addView(contentView);
                    initShareContentView(contentView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initSharePlatformLayout();

    }

    public void initData() {
        // showData runs before the capture so the content is filled in before it is drawn into the
        // bitmap.
        showData();
        if (preScreenCapture()) {
            screenCapture();
        }

    }

    public abstract void showData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to an Activity context.
        this.mActivity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            dismissAllowingStateLoss();
        }
    }

    //截图方法
    public void screenCapture() {
        // Even a zero delay posts the task, so the capture waits until the view is attached and
        // laid out; before layout getHeight returns 0.
        screenCapture(0);
    }

    public void screenCapture(long delayMillis) {
        mScrollView.postDelayed(() -> {
            try {
                mBitmap = getScrollViewBitmap(mScrollView);
            } catch (Throwable throwable) {
                ToastUtils.showToast("生成图片失败！");
                dismissAllowingStateLoss();
                return;
            }
            if (mBitmap != null) {
                showShareLayout();
            } else {
                ToastUtils.showToast("生成图片失败！");
                dismissAllowingStateLoss();
            }
        }, delayMillis);
    }

    public abstract void setImageWidthAndHeight(Bitmap bitmap);

    /**
     * 按截图大小显示图片，并执行缩放动画
     */
    public void setImageWidthHeightRatio(float widthFloat, float heightFloat) {
        // The ImageView is laid out at the bitmap's full pixel size, so the animation's scale
        // factors are target size divided by bitmap size. If the view has no layout params, its
        // size is left unchanged.
        ViewGroup.LayoutParams layoutParams = mIvShareImage.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = mBitmap.getWidth();
            layoutParams.height = mBitmap.getHeight();
            mIvShareImage.setLayoutParams(layoutParams);
        }
        mIvShareImage.setVisibility(View.VISIBLE);
        mIvShareImage.setImageBitmap(mBitmap);
        startShareAnimation(widthFloat, heightFloat);
    }

    /**
     * 隐藏分享内容，显示截图
     */
    public void showShareLayout(){
        // The live content is hidden once captured, so the user sees the bitmap copy in
        // mIvShareImage instead.
        mScrollView.setVisibility(View.GONE);
        setImageWidthAndHeight(mBitmap);//设置mIvShareImage的宽高
        mIvShareImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied in onStart because the dialog's window exists by then. The
        // dialog fills the screen, is anchored at the bottom, uses the share enter/exit animation
        // style, and has a transparent background so the layout's own background shows.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                params.windowAnimations = R.style.shareScreenCaptureAnimBottom;
                window.setAttributes(params);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 as the theme keeps the default dialog theme and only removes the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_share_image,container);
        // initView and initData run before the view is returned; only the posted capture waits for
        // layout.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onItemCLick(BaseViewHolder baseViewHolder, int position, ShareItem o) {
        // The dialog is dismissed before the share starts. Both position 0 and position 1 report
        // the same app name because the toast names the client app. Positions beyond 3 only
        // dismiss.
        dismissAllowingStateLoss();
        switch (position) {
            case 0://微信
                openShare(SHARE_MEDIA.WEIXIN,"微信");
                break;
            case 1://朋友圈
                openShare(SHARE_MEDIA.WEIXIN_CIRCLE,"微信");
                break;
            case 2://qq
                openShare(SHARE_MEDIA.QQ,"QQ");
                break;
            case 3://sina
                openShare(SHARE_MEDIA.SINA,"新浪微博");
        }

    }
}
