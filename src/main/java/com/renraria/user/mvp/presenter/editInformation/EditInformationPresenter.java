/*
 * Drives the edit-profile screen: it loads user info into the view, submits edited fields, and
 * uploads a chosen image in two steps. getQiNiuImageUploadTicket first asks the model for an
 * upload certificate. On success it passes the certificate's token and domain to
 * uploadImageToQiNiu, which sends the local file through a lazily built Qiniu UploadManager. It
 * then hands the domain plus the returned key to the view as the avatar or background URL. Every
 * model call reports back through a PresenterObserver bound to this presenter, and each failure is
 * shown as a toast message.
 */
package com.renraria.user.mvp.presenter.editInformation;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.bean.user.ImageUploadCertificateVO;
import com.renraria.user.mvp.bean.user.UserInfoBean;
import com.qiniu.android.storage.UploadManager;

import app.net.observer.PresenterObserver;
import app.core.base.util.toast.ToastUtils;
import app.util.ImageUtils;
import app.user.view.profile.UserInfoView;
import app.user.presenter.profile.UserInfoPresenter;
import app.net.api.ApiConfig;

import java.io.File;

public class EditInformationPresenter extends BasePresenter<UserInfoView, UserInfoPresenter> {
    /**
     * Built on the first upload and reused for later ones; it is public, so other code can read or
     * replace it.
     */
    public UploadManager uploadManager;

    private void uploadImageToQiNiu(ImageUploadCertificateVO vo, String resultPictureUrl, int imgStatus) {
        if (uploadManager == null) {
            // The upload configuration from ApiConfig is applied only here, when the manager is
            // first built.
            uploadManager = new UploadManager(ApiConfig.uploadConfiguration().build());
        }
        File imgFile = new File(resultPictureUrl);
        // The remote key comes from the local path through ImageUtils.getFileName.
        String newImgName = ImageUtils.getFileName(resultPictureUrl);
        String token = vo.getToken();
        String domain = vo.getDomain();
        // The callback runs when the upload ends; when info.isOK() is false, nothing reaches the
        // view or the user.
        uploadManager.put(imgFile, newImgName, token, (key, info, response) -> {
            if (info.isOK()) {
                try {
                    // 1 为头像，其余为背景图
                    if (imgStatus == 1) {
                        // The URL is the domain joined directly to the key, with no separator
                        // added; for example, domain "D/" and key "k.jpg" give "D/k.jpg".
                        getView().setupHeaderImgUrl(domain + key);
                    } else {
                        getView().setupBgImgUrl(domain + key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, null);
    }

    public void editInformation(EditInformationReq req) {
        // Loading is shown before the call and hidden in both callbacks, so either outcome clears
        // it.
        getView().showLoadingView();
        getModel().editInformation(req, new PresenterObserver<Object>(this) {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                getView().hideLoadingView();
                ToastUtils.showToast(R.string.edit_user_success);
                // editSuccess runs only after the success toast has been shown.
                getView().editSuccess();
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                getView().hideLoadingView();
                ToastUtils.showMessage(errorMsg);
            }
        });
    }

    /**
     * imgStatus is passed through unchanged; 1 selects the avatar, and any other value selects the
     * background.
     */
    public void getQiNiuImageUploadTicket(String resultPictureUrl, int imgStatus) {
        getModel().getUploadCertificate(new PresenterObserver<ImageUploadCertificateVO>(this) {
            @Override
            public void onSuccess(BaseBean<ImageUploadCertificateVO> baseBean) {
                // With null certificate data, nothing is uploaded and no message is shown.
                if (baseBean.getData() != null) {
                    uploadImageToQiNiu(baseBean.getData(), resultPictureUrl,imgStatus);
                }
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                ToastUtils.showMessage(errorMsg);
            }
        });
    }

    public void getUserInfo() {
        getModel().getUserInfo(new PresenterObserver<UserInfoBean>(this) {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> baseBean) {
                // Null user data leaves the view untouched.
                if (baseBean.getData() != null) {
                    getView().setupUserInfo(baseBean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg, int code) {
                ToastUtils.showMessage(errorMsg);
            }
        });
    }
}
