/*
 * Reacts to upload errors for VideoUploadPresenter. When the error message is exactly "401", it
 * asks for a new image upload certificate, has the presenter save it as JSON on success, and
 * raises a shared retry counter. Every throwable, a 401 included, is returned as an error source.
 */
package app.community.api;

import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.community.mvp.bean.ImageUploadCertificateVO;
import com.renraria.community.mvp.bean.request.ImageUploadCertificateReq;

import app.integration.GsonUtils;
import app.net.observer.PresenterObserver;
import app.util.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Objects;

public class TokenRetryHandler implements Function<Throwable, ObservableSource<?>> {
    public final VideoUploadPresenter presenter;
    /**
     * The caller owns this single-element array, so the count it reads elsewhere reflects the
     * increments made here.
     */
    public final int[] retryCount;

    public TokenRetryHandler(VideoUploadPresenter presenter, int[] retryCount) {
        this.presenter = presenter;
        this.retryCount = retryCount;
    }

    @Override
    public ObservableSource<?> apply(Throwable throwable) throws Exception {
        if (Objects.equals(throwable.getMessage(), "401")) {
            Logger2.logError("token" + "过" + "期" + "或" + "失" + "效" + "，" + "重" + "新" + "获" + "取");
            ImageUploadCertificateReq certificateReq = new ImageUploadCertificateReq("0");
            // The request is asynchronous; apply returns before the new certificate is saved.
            presenter.requestImageUploadCertificate(certificateReq,
                    new PresenterObserver<ImageUploadCertificateVO>(null) {
                        @Override
                        public void onSuccess(BaseBean<ImageUploadCertificateVO> response) {
                            if (response != null && response.getData() != null) {
                                TokenRetryHandler.this.presenter.saveImageUploadTicket(GsonUtils.toJson(response.getData()));
                            }
                        }

                        @Override
                        public void onFailure(String error, int code) {

                        }
                    });
            // Counts only 401 errors. Other errors leave the count unchanged.
            retryCount[0]++;
        }
        // The original throwable is passed on unchanged in every case.
        return Observable.error(throwable);
    }
}
