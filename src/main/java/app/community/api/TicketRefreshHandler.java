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

/**
 * retryWhen handler for video uploads. retryCount is the uploader's own counter array, so
 * increments here end error passing there after 3.
 */
public class TicketRefreshHandler implements Function<Throwable, ObservableSource<?>> {
    public final VideoUploadPresenter presenter;
    public final int[] retryCount;

    /**
     * Constructs a TicketRefreshHandler with the specified presenter and retry count.
     *
     * @param presenter The VideoUploadPresenter used to request a new upload certificate
     * @param retryCount The retry count array
     */
    public TicketRefreshHandler(VideoUploadPresenter presenter, int[] retryCount) {
        this.presenter = presenter;
        this.retryCount = retryCount;
    }

    /**
     * Applies the function to the provided Throwable and returns an ObservableSource.
     *
     * @param throwable The Throwable to apply the function to.
     * @return An ObservableSource.
     * @throws Exception If an exception occurs during the function application.
     */
    @Override
    public ObservableSource<?> apply(Throwable throwable) throws Exception {
        // token过期或者失效
        if (Objects.equals(throwable.getMessage(), "401")) {
            // Only a "401" message, the status code set by the uploader, counts as an expired
            // ticket.
            Logger2.logError("token过期或失效，重新获取");
            ImageUploadCertificateReq req = new ImageUploadCertificateReq("0");
            presenter.requestImageUploadCertificate(req, new PresenterObserver<ImageUploadCertificateVO>(null) {
                @Override
                public void onSuccess(BaseBean<ImageUploadCertificateVO> t) {
                    if (t != null && t.getData() != null) {
                        // The new ticket is cached under the video ticket key. The request is
                        // asynchronous, so it may not be stored yet when apply returns.
                        TicketRefreshHandler.this.presenter.saveVideoUploadTicket(GsonUtils.toJson(t.getData()));
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                    // A failed refresh is ignored, but the counter below is still incremented.
                    return;
                }
            });
            retryCount[0]++;
        }

        return Observable.error(throwable);
    }
}
