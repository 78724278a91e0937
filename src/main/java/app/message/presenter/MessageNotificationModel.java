/*
 * Fetches pages of notification messages and marks messages as read. Both methods send their
 * request through the ApiManager service on the io scheduler and deliver the result to the
 * caller's observer on the main thread.
 */
package app.message.presenter;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.user.mvp.bean.message.MessageNotificationBean;
import com.renraria.user.mvp.bean.request.MessageNotificationListReq;
import com.renraria.user.mvp.bean.request.MessageReadListReq;

import app.api2.ApiManager;
import app.mvp.base.BasePresenter2;
import app.net.observer.PresenterObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageNotificationModel extends BasePresenter2 {
    /**
     * The observer receives a CommonListBean of MessageNotificationBean entries built from the
     * given request.
     */
    public void getNotificationList(MessageNotificationListReq request, PresenterObserver<CommonListBean<MessageNotificationBean>> observer) {
        ApiManager.getInstance()
                  .getService()
                  .getMessageNotificationList(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }

    /**
     * This calls readMessageList with a MessageReadListReq, not the updateMessageStatus call the
     * other message models use.
     */
    public void markMessagesRead(MessageReadListReq request, PresenterObserver<Object> observer) {
        ApiManager.getInstance()
                  .getService()
                  .readMessageList(request)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(observer);
    }
}
