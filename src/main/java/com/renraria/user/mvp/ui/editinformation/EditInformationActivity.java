/*
 * Lets the user edit their avatar, background image, nickname, sex and signature. initData asks
 * the presenter for the user info, and the view callback setupUserInfo fills the views. Nickname
 * and signature are edited on routed screens whose results come back through onActivityResult. An
 * image goes from a choice dialog through a runtime permission check, the album or camera, and a
 * Durban crop, and the cropped path then goes to the presenter for an upload ticket; the URL
 * callbacks show the image and send an edit request. mImageOperateType is set on the click and
 * must stay unchanged through that chain, since the crop size and the request field both read it.
 */
package com.renraria.user.mvp.ui.editinformation;

import androidx.core.content.ContextCompat;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.database.bean.user.UserInfo;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.bean.user.UserInfoBean;
import com.renraria.user.mvp.presenter.editInformation.EditInformationPresenter;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapter.BaseViewHolder;
import app.event.bus.LiveEventBusHelper;
import app.widget.ClickThrottle;
import app.ui.dialog.CommonDialogs;
import app.image.ImageLoader3;
import app.launch.AppState;
import app.util.ImageUtils;
import app.util.ScreenUtils;
import app.core.base.util.toast.ToastUtils;
import app.user.dialog.DialogHelper;
import app.user.view.profile.UserInfoView;

import java.util.ArrayList;

/**
 * <p>
 * 编辑资料
 */
@Route(path = "/user6/path_edit_information", extras = 1)
public class EditInformationActivity extends BaseMvpActivity<EditInformationPresenter> implements UserInfoView, View.OnClickListener {

    /**
     * These values are also passed to loadImg as its type, and loadImg treats USER_AVATAR as the
     * avatar.
     */
    public static final int USER_AVATAR = 1;   // 用户头像
    public static final int USER_BG = 2;   // 背景图
    /**
     * Request code for the Durban crop screen; onActivityResult reads a crop result only under
     * this code.
     */
    public static  final  int CROP_IMG_REQUEST_CODE = 1;
    /**
     * Request codes sent with the ARouter navigation to the nickname and signature screens, so
     * onActivityResult can tell their RESULT_OK replies apart.
     */
    public final int NICKNAME_REQUEST_CODE = 111;
    public final int SIGNATURE_REQUEST_CODE = 112;

    public ImageView mIvBack;
    public ImageView mIvHeader;
    public ConstraintLayout mCLNickname;
    public ConstraintLayout mCLSex;
    public ConstraintLayout mCLSignature;
    public TextView mTvNickName;
    public TextView mTvSex;
    public TextView mTvSignature;
    public ImageView mIvBg;
    public String[] mSelectImgItems; //选择图片"拍照"和"从手机相册选择"
    public String[] mSelectSexItems; //"男"和"女"

    /**
     * Which image is being changed, USER_AVATAR or USER_BG; the click sets it, and cropImage,
     * onActivityResult and requestUploadImgData read it later.
     */
    public int mImageOperateType;  // 图片操作类型
    /**
     * Time of the last accepted click, passed back to ClickThrottle.throttle in onClick.
     */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_information;
    }

    @Override
    public void initView() {
        setStatusBarMode(false);
        mIvBack = findViewById(R.id.iv_back);
        mIvHeader = findViewById(R.id.iv_header);
        mCLNickname = findViewById(R.id.cl_nickname);
        mCLSex = findViewById(R.id.cl_sex);
        mCLSignature = findViewById(R.id.cl_signature);
        mTvNickName = findViewById(R.id.tv_nickname);
        mTvSex = findViewById(R.id.tv_sex);
        mTvSignature = findViewById(R.id.tv_signature);
        mIvBg = findViewById(R.id.iv_bg);
    }

    @Override
    public void initData() {
        // Order matters here: index 0 (camera) and index 1 (album) are the positions that
        // handlerPhotoChooseEvent and option act on.
        mSelectImgItems = new String[]{getResources().getString(R.string.camara), getResources().getString(R.string.photo_album)};
        // The sex dialog passes back the chosen label, and requestSexData compares it with the
        // female string, so these labels must come from the same resources.
        mSelectSexItems = new String[]{getResources().getString(R.string.sex_male), getResources().getString(R.string.sex_female)};
        getPresenter().getUserInfo();
    }

    @Override
    public void initAction() {
        mIvBack.setOnClickListener(this);
        mIvHeader.setOnClickListener(this);
        mCLNickname.setOnClickListener(this);
        mCLSex.setOnClickListener(this);
        mCLSignature.setOnClickListener(this);
        mIvBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click counts only when throttle returns a value other than the stored one, and that
        // value becomes the new last click time; otherwise the whole handler is skipped.
        long currentTimeMillis = ClickThrottle.throttle(lastClickTime);
        if (lastClickTime == currentTimeMillis) {
            return;
        }
        lastClickTime = currentTimeMillis;
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_header) {
            // Set before the dialog opens, because the later crop and upload steps read this field
            // and take no parameter for it.
            mImageOperateType = USER_AVATAR;
            DialogHelper.showSelectImgDialog(getSupportFragmentManager(), mSelectImgItems, null, false, (BaseViewHolder holder, int position, String value) -> {
                handlerPhotoChooseEvent(position);
            });
        } else if (id == R.id.cl_nickname) {
            // The current nickname text is sent as the nick_name extra; ModifyNickNameActivity
            // reads that key and returns the new value under it.
            jumpEditNickNameSignature("/user5/path_modify_nick_name", "nick_name", mTvNickName, NICKNAME_REQUEST_CODE);
        } else if (id == R.id.cl_sex) {
            DialogHelper.showSelectImgDialog(getSupportFragmentManager(), mSelectSexItems, getString(R.string.select_sex), true, (BaseViewHolder holder, int position, String value) -> {
                onSexChosen(holder, position, value);
            });
        } else if (id == R.id.cl_signature) {
            jumpEditNickNameSignature("/user7/path_edit_signature", "signature", mTvSignature, SIGNATURE_REQUEST_CODE);
        } else if (id == R.id.iv_bg) {
            mImageOperateType = USER_BG;
            DialogHelper.showSelectImgDialog(getSupportFragmentManager(), mSelectImgItems, null, false, (BaseViewHolder holder, int position, String value) -> {
                handlerPhotoChooseEvent(position);
            });
        }
    }

    @Override
    public boolean isShowTitleBar() {
        return false;
    }

    @Override
    public boolean isSetFitSystemWindow() {
        return false;
    }

    @SuppressLint("WrongConstant")
    public void handlerPhotoChooseEvent(int position) {
        // Position 0 needs the camera group and position 1 the storage group; any other position
        // stops here with no request.
        String[] permissions = null;
        if (position == 0) {
            permissions = Permission.Group.CAMERA;
        } else if (position == 1) {
            permissions = Permission.Group.STORAGE;
        }
        if (null == permissions) {
            return;
        }
        // Permissions are requested at runtime only from M upward; older versions go straight to
        // option. On denial, the settings dialog appears only when AndPermission.hasAlwaysDeniedPermission(mActivity, perms) is
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequest request = AndPermission.with(mActivity)
                    .runtime()
                    .permission(permissions);
            // Once the permission is granted, option runs with the same position.
            request.onGranted(perms -> option(position));
            request.onDenied(perms -> {
                if (AndPermission.hasAlwaysDeniedPermission(mActivity, perms)) {
                    CommonDialogs.showSettingPermissionDialog(getSupportFragmentManager(), perms, v -> openPermission((FragmentActivity) mActivity));
                }
            });
            request.start();
        } else {
            option(position);
        }
    }

    /**
     * 相机或相册操作
     *
     * @param position 0：表示相机 1：表示相册
     */
    private void option(int position) {
        // Any position other than 0 opens the album; handlerPhotoChooseEvent only lets 0 and 1
        // through.
        if (position == 0) {
            openCamera();
        } else {
            openAlbum();
        }
    }

    private void jumpEditNickNameSignature(String path, String innerExtrasName, TextView valueView, int requestCode) {
        // The trimmed text of valueView goes under innerExtrasName, and navigating with
        // requestCode brings the edited value back to onActivityResult.
        ARouter.getInstance().build(path).withString(innerExtrasName, valueView.getText().toString().trim()).navigation(this, requestCode);
    }

    private void loadImg(String url, ImageView imageView, int type) {
        // The avatar uses a sized load with the default avatar placeholder; any other type uses
        // the background placeholder.
        if (type == USER_AVATAR) {
            ImageLoader3.getInstance().displayImageWithSize(mActivity, url, imageView, R.drawable.icon_default_avatar);
        } else {
            ImageLoader3.getInstance().showImagePlaceholder(mActivity, url, imageView, R.drawable.pic_bg);
        }
    }

    private void onSexChosen(BaseViewHolder holder, int position, String sexLabel) {
        // The label is shown at once, before the edit request answers.
        mTvSex.setText(sexLabel);
        requestSexData(sexLabel);
    }

    private void requestSexData(String data) {
        EditInformationReq editInformationReq = new EditInformationReq();
        // The female label maps to 0 and every other label to 1, the same mapping setupUserInfo
        // reads back; choosing the female label sends 0.
        editInformationReq.setSex(data.equals(getString(R.string.sex_female)) ? 0 : 1);
        getPresenter().editInformation(editInformationReq);
    }

    //request net upload image data
    private void requestUploadImgData(String data) {
        EditInformationReq editInformationReq = new EditInformationReq();
        // The field is chosen by mImageOperateType at the time the URL arrives, not by which setup
        // callback called this method.
        if (mImageOperateType == USER_AVATAR) {
            editInformationReq.setImage(data);
        } else {
            editInformationReq.setBgimage(data);
        }
        getPresenter().editInformation(editInformationReq);
    }

    /**
     * Avatar URL from the latest avatar upload, which editSuccess writes into the locally stored
     * user; nothing here clears it, so later successful edits on this screen write it again.
     */
    public String headerUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK falls through with no change.
        if (resultCode == RESULT_OK) {

            if (requestCode == NICKNAME_REQUEST_CODE) {
                if (data != null) {
                    String nickName = data.getStringExtra("nick_name");
                    mTvNickName.setText(nickName);
                    // RESULT_OK comes only from the nickname screen's modifySuccess, so the edit
                    // has already succeeded; the same mine_key post as in editSuccess follows.
                    LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
                }
            } else if (requestCode == SIGNATURE_REQUEST_CODE) {
                if (data != null) {
                    String signature = data.getStringExtra("signature");
                    mTvSignature.setText(signature);
                    LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
                }
            } else if (requestCode == CROP_IMG_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                // Only the first cropped path is uploaded, sent with mImageOperateType; a missing
                // intent or an empty list ends here.
                ArrayList<String> result = Durban.parseResult(data);
                if (null == result || result.size() <= 0) {
                    return;
                }
                getPresenter().getQiNiuImageUploadTicket(result.get(0), mImageOperateType);
            }
        }
    }

    @Override
    public void editSuccess() {
        // Posts 1 on the mine_key channel after every successful edit request from this screen,
        // whatever field it changed.
        LiveEventBusHelper.getInstance().getChannel("mine_key").post(1);
        if (!TextUtils.isEmpty(headerUrl)) {
            // The locally stored user gets the avatar URL only when headerUrl has been set.
            UserInfo userInfo = AppState.getCurrentUser();
            userInfo.setImage(headerUrl);
            DbUtil.saveOrUpdateNativeUser(userInfo);
        }
    }

    @Override
    public void setupUserInfo(UserInfoBean data) {
        loadImg(data.getImage(), mIvHeader, USER_AVATAR);
        loadImg(data.getBgimage(), mIvBg, USER_BG);
        mTvNickName.setText(data.getNickname());
        // Sex 0 shows the female label, and any other value shows the male label.
        mTvSex.setText(getString(data.getSex() == 0 ? R.string.sex_female : R.string.sex_male));
        mTvSignature.setText(data.getSignature());
    }

    @Override
    public void setupHeaderImgUrl(String url) {
        // The URL is stored for editSuccess, shown right away, and then sent as an edit request.
        headerUrl = url;
        ImageLoader3.getInstance().displayImage(mActivity, url, mIvHeader);
        requestUploadImgData(url);
    }

    @Override
    public void setupBgImgUrl(String url) {
        // Unlike the avatar URL, the background URL is not kept for the local user record.
        ImageLoader3.getInstance().showImage(mActivity, url, mIvBg);
        requestUploadImgData(url);
    }

    public void openAlbum() {
        Widget.Builder widgetBuilder = Widget.newDarkBuilder(mActivity);
        widgetBuilder.title(getResources().getString(R.string.select_img));
        Album.image(mActivity)
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .filterMimeType((Filter<String>) mimeType -> {
                    if (null == mimeType) {
                        return false;
                    }
                    return mimeType.contains("video");
                })
                .widget(widgetBuilder.build())
                .onResult((Action<ArrayList<AlbumFile>>) result -> {
                    // Only a first result whose getMediaType() is 1 is cropped; any other shows the
                    // unsupported-image toast.
                    if (result.get(0).getMediaType() == 1) {
                        cropImage(result.get(0).getPath());
                    } else {
                        ToastUtils.show(getResources().getString(R.string.mine_imageNoSupportHint));
                    }
                })
                .start();
    }

    public void openCamera() {
        // The captured image path goes straight to cropImage, with no media type check.
        Album.camera(mActivity)
                .image()
                .onResult((Action<String>) result -> cropImage(result))
                .start();
    }

    public void cropImage(String path) {
        int compressPercent = 100;

        int targetWidth;
        int targetHeight;
        int aspectRatioX = 2;
        int aspectRatioY = 1;
        if (mImageOperateType == USER_BG) {
            int baseScreenWidth = 375;
            int baseScreenHeight = 180;
            targetWidth = ScreenUtils.getScreenWidth();
            // The background box keeps a 375:180 share of the screen width; multiplying before
            // dividing limits truncation, so a width of 1080 gives 1080*180/375 = 518.
            targetHeight = targetWidth * baseScreenHeight / baseScreenWidth;
        } else {
            //头像
            int baseScreenWidth = 375;
            int baseScreenHeight = 130;
            // The avatar side is 130/375 of the screen width, so 1080 gives 1080*130/375 = 374
            // after integer division; the same value is used for both sides, with a 1:1 ratio.
            targetWidth = ScreenUtils.getScreenWidth() * baseScreenHeight / baseScreenWidth;
            targetHeight = targetWidth;
            aspectRatioX = 1;
        }
        Durban cropBuilder = Durban.with(mActivity);
        cropBuilder.title(getResources().getString(R.string.crop_img));
        cropBuilder.statusBarColor(ContextCompat.getColor(mActivity, R.color.main_color));
        cropBuilder.toolBarColor(ContextCompat.getColor(mActivity, R.color.main_color));
        cropBuilder.inputImagePaths(new String[]{path});
        cropBuilder.outputDirectory(ImageUtils.getStorageDir(mActivity).getAbsolutePath());
        // maxWidthHeight caps the output at the computed box, while aspectRatio fixes the crop
        // frame at 2:1 for the background and 1:1 for the avatar.
        cropBuilder.maxWidthHeight(targetWidth, targetHeight);
        cropBuilder.aspectRatio((float) aspectRatioX, (float) aspectRatioY);
        cropBuilder.compressFormat(0);
        cropBuilder.compressQuality(compressPercent);
        cropBuilder.gesture(3);
        //-------------剪裁界面设置-----------
        Controller.Builder cropOptionsBuilder = Controller.newBuilder();
        cropOptionsBuilder.enable(true);
        cropOptionsBuilder.rotation(true);
        cropOptionsBuilder.rotationTitle(true);
        cropOptionsBuilder.scale(true);
        cropOptionsBuilder.scaleTitle(true);
        cropBuilder.controller(cropOptionsBuilder.build());
        // The crop result comes back to onActivityResult under CROP_IMG_REQUEST_CODE.
        cropBuilder.requestCode(CROP_IMG_REQUEST_CODE);
        cropBuilder.start();
    }

    /**
     * Static, so it works with any FragmentActivity; the caller here casts mActivity, so mActivity
     * must be a FragmentActivity.
     */
    public static void openPermission(FragmentActivity mActivity) {
        // Opens this app's details screen in system settings.
        mActivity.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", mActivity.getPackageName(), null)));
    }
}
