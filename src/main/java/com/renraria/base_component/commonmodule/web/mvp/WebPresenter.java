/*
 * Uploads a saved share image in two steps. A request through the model returns an upload token
 * and domain, the file is then sent to Qiniu under its file name, and on success the view receives
 * domain plus key as the image address. Failures in the first step show a toast.
 */
package com.renraria.base_component.commonmodule.web.mvp;

import com.renraria.base_component.commonmodule.bean.web.UploadBase64ResultBean;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.qiniu.android.storage.UploadManager;

import app.net.observer.PresenterObserver;
import app.util.ImageUtils;
import app.core.base.util.toast.ToastUtils;
import app.share.web.Base64ShareView;
import app.share.web.Base64UploadPresenter;
import app.net.api.ApiConfig;

import java.io.File;

public class WebPresenter extends BasePresenter<Base64ShareView, Base64UploadPresenter> {

    /**
     * Created on first upload and reused for later ones.
     */
    public UploadManager uploadManager;

    public void uploadBase64Image(AppShareModel model, String filePath) {
        // The request carries no file; its result only supplies the token and domain for the Qiniu
        // upload.
        getModel().uploadBase64(new PresenterObserver<UploadBase64ResultBean>(this) {
            @Override
            public void onSuccess(BaseBean<UploadBase64ResultBean> baseBean) {
                UploadBase64ResultBean resultBean = baseBean.getData();
                // A success without data stops here, and nothing is shown.
                if (resultBean != null) {
                    uploadImageToQiNiu(model, resultBean, filePath);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void uploadImageToQiNiu(AppShareModel model, UploadBase64ResultBean resultBean, String filePath) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiConfig.uploadConfiguration().build());
        }
        File file = new File(filePath);
        String key = ImageUtils.getFileName(filePath);
        String token = resultBean.getToken();
        String domain = resultBean.getDomain();
        uploadManager.put(file, key, token, (iKey, info, response) -> {
            if (info.isOK()) {
                try {
                    getView().showBase64Image(model, domain + iKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }
}
