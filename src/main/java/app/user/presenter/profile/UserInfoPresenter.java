/*
 * Sends the profile requests: editing user information, fetching the user info, and getting an
 * image upload certificate. Each method forwards to the ApiManager service on the io scheduler and
 * reports to the caller's observer on the Android main thread. No state is kept.
 */
package app.user.presenter.profile;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.bean.user.ImageUploadCertificateVO;
import com.renraria.user.mvp.bean.user.UserInfoBean;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;

public class UserInfoPresenter extends BasePresenter2 {
    /**
     * The edit request goes out unchanged, and the observer gets a result typed only as Object.
     */
    public void editInformation(EditInformationReq modifyUserInfoRequest, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .editInformation(modifyUserInfoRequest)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This takes no request object. The observer receives a UserInfoBean.
     */
    public void getUserInfo(PresenterObserver<UserInfoBean> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getUserInfo()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This calls getUploadToken, and the result arrives as an ImageUploadCertificateVO.
     */
    public void getUploadCertificate(PresenterObserver<ImageUploadCertificateVO> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getUploadToken()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
