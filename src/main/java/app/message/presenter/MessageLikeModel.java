/*
 * Fetches pages of like notices and updates their message status. Both requests go through the
 * ApiManager service on the io scheduler and report to the observer on the Android main thread.
 */
package app.message.presenter;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.user.mvp.bean.message.MessageLikeBean;
import com.renraria.user.mvp.bean.request.MessageLikeListReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageLikeModel extends BasePresenter2 {
    /**
     * The observer gets a CommonListBean of MessageLikeBean items. Paging values come from the
     * request as given.
     */
    public void getLikeList(MessageLikeListReq request, PresenterObserver<CommonListBean<MessageLikeBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageLikeList(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This shares the updateMessageStatus endpoint with the comment and fan models. The result is
     * typed only as Object, so only success or failure matters.
     */
    public void updateLikeStatus(MessageUpdateMessageStatusRequest request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .updateMessageStatus(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
